package com.pririnex.daldazo.models.dynamiclanding

import k8.b_2

/**
 * Both fields default to null, so an empty instance is valid.
 */
data class LoginCheckKey(
    @b_2("label")
    val label: String? =null,

    @b_2("action")
    val action: String? = null
)
