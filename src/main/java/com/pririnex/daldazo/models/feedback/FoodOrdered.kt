package com.pririnex.daldazo.models.feedback

import com.pririnex.daldazo.models.location.Currency

import k8.b_2

/**
 * Defaults describe one item named "Food" at zero cost. itemTotalCost is stored as given, not
 * derived from price and quantity.
 */
data class FoodOrdered (
    @b_2("foodname")
    val foodName: String = "Food",
    @b_2("item_total_cost")
    val itemTotalCost: Double = 0.0,
    @b_2("price")
    val price: Double = 0.0,
    @b_2("quantity")
    val quantity: Double = 1.0,
    var currency: Currency?
)
