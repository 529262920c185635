/*
 * Pairs a foodcourt's id, name, description and hide flag with its settings and an optional offer
 * list.
 */
package com.pririnex.daldazo.models.foodcourt

import com.pririnex.daldazo.models.offer.Offer
import java.util.ArrayList

data class Foodcourts(
    val extras: FoodcourtExtras,
    val hidefoodcourt: Boolean,
    val id: String,
    val name: String,
    val description: String? = "",
    val offer: ArrayList<Offer>?
)
