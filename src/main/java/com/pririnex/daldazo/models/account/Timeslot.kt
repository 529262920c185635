/*
 * Time window with from, to and a day offset, all kept as strings.
 */
package com.pririnex.daldazo.models.account

data class Timeslot(
    val daysoffset: String,
    val from: String,
    val to: String
)
