/*
 * Derives seat availability from the booked and capacity counts, and availableSeats reads
 * isAvailable, so both follow one rule.
 */
package com.pririnex.daldazo.models.foodcourt.restaurant

data class RestaurantStat(
    val booked : Int,
    val capacity : Int
){
    // Recomputed and cached on every read
    var isAvailable : Boolean = false
        get() {
            field = ( capacity - booked ) > 0
            return field
        }

    var availableSeats : Int = 0
        get() {
            // Overbooking is clamped: capacity 10 and booked 12 give 0, not -2.
            field = if(isAvailable) capacity - booked else 0
            return field
        }
}
