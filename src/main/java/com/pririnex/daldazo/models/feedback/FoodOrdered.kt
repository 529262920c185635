/*
 * One ordered dish with its name, unit price, quantity, line total and a reassignable currency.
 */
package com.pririnex.daldazo.models.feedback

import com.pririnex.daldazo.models.location.Currency

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor here, so defaults like quantity 1.0 apply only to Kotlin-built
 * instances.
 */
data class FoodOrdered (
    @SerializedName("foodname")
    val foodName: String = "Food",
    @SerializedName("item_total_cost")
    val itemTotalCost: Double = 0.0,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("quantity")
    val quantity: Double = 1.0,
    var currency: Currency?
)
