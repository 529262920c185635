/*
 * Holds the seat booking options from a seat listing as OptionsItem entries.
 */
package com.pririnex.daldazo.models.seatbooking

import com.pririnex.daldazo.models.menu.OptionsItem
import java.util.ArrayList

data class SeatListingResult(
    val seatbooking: ArrayList<OptionsItem>?
)
