package com.pririnex.daldazo.models.feedback

import com.pririnex.daldazo.models.location.Currency

import k8.b_2

/**
 * Only billAmount and hidePrice have defaults, so nullable fields must still be passed explicitly.
 * currency alone has no b_2 annotation.
 */
data class Feedback (
    @b_2("billamount")
    val billAmount:Double = 0.0,
    @b_2("display_extras")
    val displayExtras: DisplayExtras?,
    @b_2("foodorderedlist")
    val foodOrderedList: List<FoodOrdered>?,
    @b_2("hideprice")
    val hidePrice:Boolean = false,
    @b_2("orderid")
    val orderIdList: List<String>,
    @b_2("restaurantname")
    val restaurantName:String,
    @b_2("timestamp")
    val timestamp: String?,
    @b_2("type")
    val type:String,
    @b_2("url") val url: String?,
    val currency: Currency?
)
