/*
 * Pairs an optional compact menu item with an optional restaurant; either may be null.
 */
package com.pririnex.daldazo.models.global_search

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem

data class Category(
    val compactMenuItem: CompactMenuItem?,
    val restaurant: Restaurant?
)
