/*
 * Holds the credits and wallet amounts of a refund balance as Double values.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class RefundBalance(
    @SerializedName("credits")
    val credits: Double,
    @SerializedName("wallet")
    val wallet: Double
)
