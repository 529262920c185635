package com.pririnex.daldazo.models.ordersandslots

/**
 * The restaurant an order was placed with. id is the restaurant id ("<foodcourt>:<restaurant>"),
 * whose first part OrderPlacer reads; name may be missing, and Order.getOrderName falls back to
 * the order title then.
 */
data class OrderRestaurant(
    val id: String?,
    val name: String?
)
