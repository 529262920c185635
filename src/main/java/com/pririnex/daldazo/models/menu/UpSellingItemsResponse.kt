/*
 * Gson response with optional upsell food items and optional submenus keyed by string, read from
 * the "menu_data" field.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

data class UpSellingItemsResponse(
        val items : ArrayList<FoodItem>? ,
        @SerializedName("menu_data")
        val menuData  : HashMap<String, SubMenu> ?
)
