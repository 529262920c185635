package com.pririnex.daldazo.models.foodcourt

import k8.b_2

/**
 * Two instances with equal searchTerms contents still compare unequal unless they share the same
 * array, because data-class equality checks arrays by reference. The var fields can change after
 * construction, which also changes equals and hashCode. Defaults apply only when a constructor
 * call omits those arguments.
 */
data class FoodcourtExtras(
    val location: String,
    var ordering: Boolean,
    val ordertypes: Ordertypes,
    var slots: Boolean,
    val thumbnail: String,
    @b_2(value = "category_name")
    val categoryName: String?,
    @b_2(value = "search_terms")
    val searchTerms: Array<String>,
    val enable_multi_rest_orders: Boolean?,
    var preorder_dates: List<PreOrderDate>?,
    var restaurant_wise_slots: Boolean = false,
    val seats: Boolean? = false,
    @b_2(value = "smartcashname")
    val smartCashName: String?,
    @b_2(value = "enable_slots_preorder")
    val enableSlotsPreOrder: Boolean = true,
    @b_2(value = "slots_preorder_dates")
    var slotsPreorderDates: List<PreOrderDate>? = null,
    @b_2(value = "enable_dynamic_pass_booking")
    val enableDynamicPassBooking: Boolean = false,
    @b_2(value = "ads_timestamp")
    val adsTimestamp: String? = null,
    @b_2(value = "ads_url")
    val adsUrl: String? = null,
    @b_2(value = "enable_preorder_time")
    val enablePreOrderTime: Boolean = false,
    @b_2(value = "hide_view_menu")
    val hideViewMenu: Boolean? = null,
    @b_2(value = "session_timings")
    val sessionTimings: Map<String, Sessions>? = null,
    @b_2(value = "alertsAndNotifications")
    val alertsAndNotifications: AlertsAndNotifications?,
    @b_2(value = "weekend_off")
    val preOrderWeekendOff: Boolean = false
)
