/*
 * Holds one seating slot's booking state and derives display values from its raw times and seat
 * counts. It is Serializable, and date, user_booked, qrcode and seatDetails are var, so they can
 * change after construction.
 */
package com.pririnex.daldazo.models.foodcourt

import com.pririnex.daldazo.models.ordersandslots.SeatDetails
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.AppUtils

data class Slot(
    val booked: Int,
    var date: String,
    val end_time: String,
    val max_seats: Int,
    val session: String,
    val start_time: String,
    var user_booked: Boolean,
    val exit_by: String,
    val slot_id: String,
    var qrcode: String,
    val slot_stats_id: String? = null,
    var seatDetails: SeatDetails? = null
) : Serializable {

    // Exit time converted from 24-hour "HH:mm" to upper-case 12-hour form; the raw value on parse failure.
    val exitBy: String
        get() {
            val exitBy: String
            try {
                // Both formatters use the default locale, so "14:30" becomes "02:30 pm" and then
                // "02:30 PM" in an English locale.
                val outputFormat = SimpleDateFormat("HH:mm")
                val outputDate = outputFormat.parse(exit_by)

                val outputFormatter = SimpleDateFormat("hh:mm aaa")
                exitBy = outputFormatter.format(outputDate!!).uppercase(Locale.getDefault())

            } catch (e: ParseException) {
                e.printStackTrace()
                // The fallback is the raw text upper-cased.
                return exit_by.uppercase(Locale.getDefault())
            }
            return exitBy
        }

    /**
     * This is not clamped at zero, so booked 12 against max_seats 10 yields -2.
     */
    val available: Int
        get() = max_seats - booked

    /**
     * Each time goes through AppUtils.formatTime, and the two results are joined with a dash.
     */
    val entryTime: String
        get() = "${AppUtils.formatTime(start_time)} - ${AppUtils.formatTime(end_time)}"
}
