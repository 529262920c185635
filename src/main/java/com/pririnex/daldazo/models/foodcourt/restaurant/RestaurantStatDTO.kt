/*
 * Wraps the restaurant_stats JSON object as a map from string keys to RestaurantStat entries.
 */
package com.pririnex.daldazo.models.foodcourt.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantStatDTO(

    @SerializedName("restaurant_stats")
    val restaurantStats: HashMap<String, RestaurantStat>

) {


}
