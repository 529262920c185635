package com.pririnex.daldazo.models.dynamiclanding

import k8.b_2

/**
 * Both fields default to null, so callers must handle a missing flag and limit.
 */
data class OrderHistoryFilter(
    @b_2("enabled")
    val enabled: Boolean?=null,

    @b_2("filter_limit")
    val filterLimit: Int? = null
)
