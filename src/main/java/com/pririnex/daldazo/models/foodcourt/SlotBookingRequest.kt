/*
 * Holds one slot booking's date, start and end times, foodcourt, slot id and chosen SlotOption;
 * extras may be null.
 */
package com.pririnex.daldazo.models.foodcourt

data class SlotBookingRequest(
    val date: String,
    val end_time: String,
    val foodcourt: String,
    val slot_id: String,
    val start_time: String,
    val type_of_slot: SlotOption,
    val extras: Map<String, Any>? = null
)
