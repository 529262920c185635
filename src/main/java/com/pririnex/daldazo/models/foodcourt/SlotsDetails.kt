/*
 * Holds the list of Slot entries; Slot resolves from this package.
 */
package com.pririnex.daldazo.models.foodcourt

data class SlotsDetails(
    val slot_list: List<Slot>
)
