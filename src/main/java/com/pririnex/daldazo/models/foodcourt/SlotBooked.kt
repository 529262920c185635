/*
 * Gson maps the JSON keys devinfo and qrcode onto the camel-case properties devInfo and qrCode.
 */
package com.pririnex.daldazo.models.foodcourt

import com.google.gson.annotations.SerializedName

data class SlotBooked(
    @SerializedName("devinfo")
    val devInfo: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("qrcode")
    val qrCode: String
)
