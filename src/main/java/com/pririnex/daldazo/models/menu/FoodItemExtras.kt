/*
 * Holds optional extra details for a menu item, read from JSON through Gson with each field bound
 * to a snake_case key.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; item_count 10
 * pairs with its display text.
 */
data class FoodItemExtras(
    @SerializedName("type_of_reward")
    val typeOfReward: String? = null,
    @SerializedName("food_type")
    val food_type: String? = "",
    @SerializedName("item_count")
    val item_count: Int? = 10,
    @SerializedName("item_count_displaytext")
    val item_count_displaytext: String? = "10 unit(s) left",
    @SerializedName("app_preptime_array")
    val appPreptimeArray: ArrayList<PrepParams>? = null
)
