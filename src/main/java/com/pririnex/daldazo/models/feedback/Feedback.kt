/*
 * Describes one order awaiting feedback as Gson parses it: restaurant, bill total, ordered items,
 * display texts, link and currency. The orderid key holds a list of ids, not one value.
 */
package com.pririnex.daldazo.models.feedback

import com.pririnex.daldazo.models.location.Currency

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so billAmount and hidePrice defaults do not
 * apply; missing keys leave fields zero, false or null.
 */
data class Feedback (
    @SerializedName("billamount")
    val billAmount:Double = 0.0,
    @SerializedName("display_extras")
    val displayExtras: DisplayExtras?,
    @SerializedName("foodorderedlist")
    val foodOrderedList: List<FoodOrdered>?,
    @SerializedName("hideprice")
    val hidePrice:Boolean = false,
    @SerializedName("orderid")
    val orderIdList: List<String>,
    @SerializedName("restaurantname")
    val restaurantName:String,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("type")
    val type:String,
    @SerializedName("url") val url: String?,
    val currency: Currency?
)
