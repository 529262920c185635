package com.pririnex.daldazo.models.foodcourt.restaurant

import k8.b_2

/**
 * Looking up an absent key returns null, so callers must handle a missing stat.
 */
data class RestaurantStatDTO(

    @b_2("restaurant_stats")
    val restaurantStats: HashMap<String, RestaurantStat>

) {


}
