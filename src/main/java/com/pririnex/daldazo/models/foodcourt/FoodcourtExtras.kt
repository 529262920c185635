/*
 * Holds one foodcourt's settings as read from JSON with Gson. Each @SerializedName maps a
 * snake_case key onto a camelCase property, and unannotated properties use their own names as
 * keys. Properties declared var, such as ordering, slots and the preorder date lists, can be
 * reassigned after parsing.
 */
package com.pririnex.daldazo.models.foodcourt

import com.google.gson.annotations.SerializedName

/**
 * Kotlin applies a default value only when the constructor is called without that argument. The
 * generated equals and hashCode compare searchTerms by array reference, not by its contents.
 */
data class FoodcourtExtras(
    val location: String,
    var ordering: Boolean,
    val ordertypes: Ordertypes,
    var slots: Boolean,
    val thumbnail: String,
    @SerializedName(value = "category_name")
    val categoryName: String?,
    @SerializedName(value = "search_terms")
    val searchTerms: Array<String>,
    val enable_multi_rest_orders: Boolean?,
    var preorder_dates: List<PreOrderDate>?,
    var restaurant_wise_slots: Boolean = false,
    val seats: Boolean? = false,
    @SerializedName(value = "smartcashname")
    val smartCashName: String?,
    @SerializedName(value = "enable_slots_preorder")
    val enableSlotsPreOrder: Boolean = true,
    @SerializedName(value = "slots_preorder_dates")
    var slotsPreorderDates: List<PreOrderDate>? = null,
    @SerializedName(value = "enable_dynamic_pass_booking")
    val enableDynamicPassBooking: Boolean = false,
    @SerializedName(value = "ads_timestamp")
    val adsTimestamp: String? = null,
    @SerializedName(value = "ads_url")
    val adsUrl: String? = null,
    @SerializedName(value = "enable_preorder_time")
    val enablePreOrderTime: Boolean = false,
    @SerializedName(value = "hide_view_menu")
    val hideViewMenu: Boolean? = null,
    @SerializedName(value = "session_timings")
    val sessionTimings: Map<String, Sessions>? = null,
    @SerializedName(value = "alertsAndNotifications")
    val alertsAndNotifications: AlertsAndNotifications?,
    @SerializedName(value = "weekend_off")
    val preOrderWeekendOff: Boolean = false
)
