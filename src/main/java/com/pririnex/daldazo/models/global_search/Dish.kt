/*
 * Pairs an optional compact menu item and restaurant with a non-null integer quantity.
 */
package com.pririnex.daldazo.models.global_search

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem

data class Dish(
    val compactMenuItem: CompactMenuItem?,
    val restaurant: Restaurant?,
    val quantity: Int
)
