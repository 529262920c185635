package com.pririnex.daldazo.models.ordersandslots

/**
 * The restaurant of a past order. id is the restaurant's uniqid, "foodcourtid:restaurantid", so
 * a reorder finds the food court from its first part; name may be missing (Order.getTitle falls
 * back to the order title).
 */
data class OrderRestaurant(
    val id: String?,
    val name: String?
)
