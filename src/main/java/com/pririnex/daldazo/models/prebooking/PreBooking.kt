/*
 * One pre-booking entry with its display details, pickup locations, session, optional timeslot,
 * collection window and closed state.
 */
package com.pririnex.daldazo.models.prebooking

data class PreBooking(
    var description: String,
    var imageurl: String,
    var name: String,
    var pickuplocationlist: List<String>,
    var session: String,
    var timeslot: Timeslot?,
    var collectiontime: CollectionTime,
    var closed_message: String,
    var disabled: Boolean,
)
