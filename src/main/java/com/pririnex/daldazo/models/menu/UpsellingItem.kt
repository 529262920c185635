/*
 * Upsell or cart line carrying food id, quantity, optional submenu choices, price, promo code and
 * linked subitems grouped by string key.
 */
package com.pririnex.daldazo.models.menu

import java.util.ArrayList
import java.util.HashMap

data class UpsellingItem (
        val foodid : String ,
        val quantity : Int ,
        val submenu  : ArrayList<LinkedSubItems>?,
        val price : Double?,
        val promocode : String? = null ,
        val linked_subitems:HashMap<String,ArrayList<LinkedSubItems>>? = null)
