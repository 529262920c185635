/*
 * Splits a refunded sum across the stripe, wallet and wcredits keys, the last read into wCredits.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class RefundPaymentSplit(
    @SerializedName("stripe")
    val stripe: Double,
    @SerializedName("wallet")
    val wallet: Double,
    @SerializedName("wcredits")
    val wCredits: Double
)
