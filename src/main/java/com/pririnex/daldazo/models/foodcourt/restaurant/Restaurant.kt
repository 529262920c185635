/*
 * Restaurant data with delivery, dine-in, timing, thumbnail and offer fields, mapped from JSON
 * through a Gson annotation.
 */
package com.pririnex.daldazo.models.foodcourt.restaurant

import com.pririnex.daldazo.models.offer.Offer

import com.google.gson.annotations.SerializedName

/**
 * Gson reads minimumDeliveryAmountNumber from the key minimumdeliveryamount_number; isAvailabe,
 * key and that amount have defaults, and the var fields can change after creation.
 */
data class Restaurant(
    val deliveredin: String?,
    val extras: RestaurantExtras,
    val hasdelivery: Boolean,
    val hasdinein: Boolean,
    val name: String,
    val phonenumber: String?,
    val servingtime: String,
    val thumbnail: String,
    var isAvailabe: Boolean = true,
    var uniqid: String,
    var key: String? = null,
    @field:SerializedName("minimumdeliveryamount_number") var minimumDeliveryAmountNumber : Double? = 0.0,
    val offer: ArrayList<Offer>?
)
