package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName

/**
 * Extra details of an order: the preparation time ("H:MM"), whether dates are shown without their
 * time part, the ETA text and a custom label for the invoice button.
 */
data class Otherdetails(
    @SerializedName("eta_min") val etaMin: String? = null,
    @SerializedName("hide_time") val hide_time: Boolean = false,
    @SerializedName("orderETA") val orderETA: String? = null,
    @SerializedName("invoiceBtnLabel") val invoiceBtnLabel: String? = null
)
