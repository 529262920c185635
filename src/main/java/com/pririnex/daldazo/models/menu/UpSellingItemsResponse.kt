package com.pririnex.daldazo.models.menu

import k8.b_2

import java.util.ArrayList
import java.util.HashMap

/**
 * Both fields are nullable, so a response may carry no items or no menu data.
 */
data class UpSellingItemsResponse(
        val items : ArrayList<FoodItem>? ,
        @b_2("menu_data")
        val menuData  : HashMap<String, SubMenu> ?
)
