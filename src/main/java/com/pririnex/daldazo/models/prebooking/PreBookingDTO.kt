/*
 * Response wrapper whose result field holds the list of pre-bookings.
 */
package com.pririnex.daldazo.models.prebooking

data class PreBookingDTO(
    val result: List<PreBooking>
)
