/*
 * Groups disclaimer items by page: cart summary, order success and order history, each list mapped
 * from its JSON key and possibly null.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

data class Disclaimer(
        @SerializedName("cart_summary_page")
        val cartSummaryPage: ArrayList<DisclaimerItem>?,
        @SerializedName("order_success_page")
        val orderSuccessPage: ArrayList<DisclaimerItem>?,
        @SerializedName("order_history_page")
        val orderHistoryPage: ArrayList<DisclaimerItem>?)
