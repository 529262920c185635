/*
 * Holds one booked slot read from JSON through Gson, whose field names follow the snake_case keys
 * except seatDetails. It also builds a display range from the slot's start and end times.
 */
package com.pririnex.daldazo.models.ordersandslots

import app.AppUtils
import com.pririnex.daldazo.models.foodcourt.SlotOption
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * status is the only mutable field and starts as null; seatDetails stays null when the
 * seat_details key is missing.
 */
data class SlotsItem(
        val can_cancel: Boolean = false,
        val end_time: String,
        val foodcourt: String,
        val exit_by: String,
        val foodcourt_id: String,
        var status: String? = null,
        val id: String,
        val qrcode: String,
        val session: String,
        val start_time: String,
        val timestamp: String,
        val type_of_slot: SlotOption,
        @SerializedName("seat_details")
        val seatDetails :SeatDetails?

) : Serializable {
    // Formatted "start - end" range of the slot
    val entryTime: String
        get() {
            // This is recomputed on every read and never stored.
            return AppUtils.formatTime(start_time) + " - " + AppUtils.formatTime(end_time)
        }
}
