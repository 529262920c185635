/*
 * Top-level seat listing reply, whose nullable result holds the seat booking options.
 */
package com.pririnex.daldazo.models.seatbooking

data class SeatsListingResponse(val result: SeatListingResult?)
