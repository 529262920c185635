/*
 * Describes a linked sub-item where only name is required, and items nests further LinkedSubItems
 * to any depth.
 */
package com.pririnex.daldazo.models.menu

import java.util.ArrayList

data class LinkedSubItems(
    val name : String,
    val foodid: String?,
    val foodobj : FoodItem? = null,
    val type : String? = null,
    var quantity : Int? = null ,
    var items : ArrayList<LinkedSubItems>? = null,
)
