/*
 * Bundles food courts, string-keyed restaurant lists and slot details, locations and optional
 * extras.
 */
package com.pririnex.daldazo.models.foodcourt

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.location.LocationDTO
import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields must keep names identical to their JSON keys for Gson.
 */
data class FoodCourtList(
    val foodcourts_list: List<Foodcourts>,
    val restuarant_details: HashMap<String, ArrayList<Restaurant>>,
    val slots_details: HashMap<String, SlotsDetails>,
    val locations: LocationDTO,
    @SerializedName("extras")
    val extras: Extras?
)
