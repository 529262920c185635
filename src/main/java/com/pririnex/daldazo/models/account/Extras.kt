/*
 * Holds one item's details as a value type: price with separate tax amounts, nutrition and dietary
 * flags, image and session data, and Foodorderlist entries; only reviewed_status may be omitted,
 * defaulting to null.
 */
package com.pririnex.daldazo.models.account

import androidx.annotation.Keep

/**
 * Keeps the class and its property names from being stripped or renamed by code shrinking, so
 * reflection-based lookups by name still match.
 */
@Keep
data class Extras(
    val articlenumber: String,
    val barcode: String,
    val calories: Double,
    val cesstax: Double,
    val cgsttax: Double,
    val dietarynote: String,
    val enable_subscription: Boolean,
    val healthflag: String,
    val hideitem: Boolean,
    val hsncode: String,
    val imagename: String,
    val imagesource: String,
    val ingredients: List<Any>,
    val is_beverage: Boolean,
    val nutritionInfo: NutritionInfo,
    val price: Double,
    val session_list: List<String>,
    val sgsttax: Double,
    val subsidyamount: Double,
    val ugsttax: Double,
    val vegflag: String,
    val reviewed_status: String? = null,
    val modified_foodorderlist: ArrayList<Foodorderlist>
)
