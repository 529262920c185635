/*
 * Gson maps the order history filter's enabled flag and filter limit, and both are nullable.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

data class OrderHistoryFilter(
    @SerializedName("enabled")
    val enabled: Boolean?=null,

    @SerializedName("filter_limit")
    val filterLimit: Int? = null
)
