/*
 * Gson model holding one optional image URL, read from the "imageurl" key.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

data class WellBeingImage(
    @SerializedName("imageurl")
    val imageurl: String?
)
