package com.pririnex.daldazo.models.order

import com.pririnex.daldazo.models.account.Foodorderlist
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Property names mix snake_case and camelCase, so keep each annotation string unchanged when
 * renaming. refund_details uses JsonObject, not RefundDetails.
 */
data class ResponsePartialOrderModify(
    @SerializedName("refund_details")
    val refund_details: JsonObject,
    @SerializedName("refunded_paymentsplit")
    val refundPaymentSplit: RefundPaymentSplit,
    @SerializedName("total_refunded")
    val total_refunded: Double,
    @SerializedName("refunded_foodorderedlist")
    val foodOrderedList: List<Foodorderlist>,
    @SerializedName("opening_balance")
    val openingBalance: RefundBalance,
    @SerializedName("closing_balance")
    val closing_balance: RefundBalance,
    @SerializedName("is_success")
    val isSuccess: Boolean
)
