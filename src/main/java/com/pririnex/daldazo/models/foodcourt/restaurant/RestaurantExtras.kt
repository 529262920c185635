/*
 * Holds a restaurant's display and ordering settings, read from JSON with Gson, where
 * @SerializedName maps snake_case keys such as menu_view_only onto some properties. Every property
 * is nullable, so readers must handle null. Defaults apply only when Kotlin code calls the
 * constructor and leaves an argument out. subscription_options and deleveryConvenienceFee have no
 * default, so callers must always pass them.
 */
package com.pririnex.daldazo.models.foodcourt.restaurant

import com.pririnex.daldazo.models.location.Currency
import com.pririnex.daldazo.models.subscription.SubscriptionOption
import com.google.gson.annotations.SerializedName

/**
 * The fee and the item_count properties are vars, so they can be changed after construction; the
 * rest are read-only. The item_count colours are hex strings such as "#209139", and the threshold
 * defaults to 0.
 */
data class RestaurantExtras(
    val delservingtime: String? = "",
    val description: String? = "",

    @SerializedName("menu_view_only")
    val menuViewOnly: Boolean? = false,

    val hidePrice: Boolean? = false,
    val hidePaymentMode: Boolean? = false,
    val hide_rating: Boolean? = false,
    val hide_share: Boolean? = false,
    val hidenotetokitchen: Boolean? = false,
    val preorder: Boolean? = false,
    val isbuffet: Boolean? = false,
    val restNameChange: Boolean? = false,
    val restauranttimezone: String? = "",

    @SerializedName("rest_na_message")
    val restNotAvailableMessage: String? = "",

    val sessionlist: List<String>? = ArrayList(),
    val subscription_options: ArrayList<SubscriptionOption>?,

    @SerializedName("del_conveniencefee")
    var deleveryConvenienceFee: Double?,

    @SerializedName("item_count_colour")
    var item_count_colour: String? = "#209139",

    @SerializedName("item_count_font_size")
    var item_count_font_size: Int? = 12,

    @SerializedName("item_count_show")
    var item_count_show: Boolean? = true,

    @SerializedName("item_count_threshold")
    var item_count_threshold: Int? = 0,

    @SerializedName("item_count_threshold_colour")
    var item_count_threshold_colour: String? = "#C62929",

    val currency: Currency? = null,

    )
{

}
