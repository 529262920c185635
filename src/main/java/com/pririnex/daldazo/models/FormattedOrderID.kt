/*
 * Maps the short_orderid and reference_id JSON keys onto two nullable identifier strings.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName

data class FormattedOrderID(
    @SerializedName("short_orderid")
    val shortOrderID: String?,
    @SerializedName("reference_id")
    val referenceID: String?
)
