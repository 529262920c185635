package com.pririnex.daldazo.models.menu

import k8.b_2

/**
 * Each page's list may be null, so check it before iterating.
 */
data class Disclaimer(
        @b_2("cart_summary_page")
        val cartSummaryPage: ArrayList<DisclaimerItem>?,
        @b_2("order_success_page")
        val orderSuccessPage: ArrayList<DisclaimerItem>?,
        @b_2("order_history_page")
        val orderHistoryPage: ArrayList<DisclaimerItem>?)
