/*
 * Pairs the slot_booked result with the slot_info details from one response.
 */
package com.pririnex.daldazo.models.foodcourt

import com.google.gson.annotations.SerializedName

data class BookDynamicSlotResponse(
    @SerializedName("slot_booked")
    val slotBooked: SlotBooked,
    @SerializedName("slot_info")
    val slotInfo: Slot
)
