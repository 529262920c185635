/*
 * Time window with from and to strings and a day offset string.
 */
package com.pririnex.daldazo.models.prebooking

data class Timeslot(val from: String, val to: String, val daysoffset: String)
