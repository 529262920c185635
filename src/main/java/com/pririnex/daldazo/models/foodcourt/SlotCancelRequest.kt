/*
 * Wraps only the slot pass identifier sent to cancel a booking.
 */
package com.pririnex.daldazo.models.foodcourt

data class SlotCancelRequest(
    val slotpassid: String
)
