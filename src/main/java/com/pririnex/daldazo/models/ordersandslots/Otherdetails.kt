package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName

/**
 * Display details of an order: the preparation time ("H:MM", counted from the order time), whether
 * the order time is hidden, an ETA text to show instead of the order id, and the invoice button's
 * label (the default label is used when it is missing).
 */
data class Otherdetails(
    @SerializedName("eta_min") val etaMin: String? = null,
    val hide_time: Boolean = false,
    @SerializedName("order_eta") val orderETA: String? = null,
    @SerializedName("invoice_btn_label") val invoiceBtnLabel: String? = null
)
