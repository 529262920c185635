/*
 * Carries devinfo, message and qrcode strings, the same fields SlotBooked holds.
 */
package com.pririnex.daldazo.models.foodcourt

data class SlotBookDTO(
    val devinfo: String,
    val message: String,
    val qrcode: String
)
