package com.pririnex.daldazo.models.order

import com.pririnex.daldazo.models.account.Foodorderlist
import app.discount.r_2
import k8.b_2

/**
 * Property names mix snake_case and camelCase, so keep each annotation string unchanged when
 * renaming. refund_details uses r_2, not RefundDetails.
 */
data class ResponsePartialOrderModify(
    @b_2("refund_details")
    val refund_details: r_2,
    @b_2("refunded_paymentsplit")
    val refundPaymentSplit: RefundPaymentSplit,
    @b_2("total_refunded")
    val total_refunded: Double,
    @b_2("refunded_foodorderedlist")
    val foodOrderedList: List<Foodorderlist>,
    @b_2("opening_balance")
    val openingBalance: RefundBalance,
    @b_2("closing_balance")
    val closing_balance: RefundBalance,
    @b_2("is_success")
    val isSuccess: Boolean
)
