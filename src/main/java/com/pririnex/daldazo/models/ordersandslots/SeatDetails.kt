package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The seat booked with a slot ("seat_details" of a slot): the seat's title, shown on the cafe pass,
 * and its uid.
 */
data class SeatDetails(
        @SerializedName("label") val label: String?,
        @SerializedName("uid") val uid: String?
) : Serializable
