package com.pririnex.daldazo.models.payment

import com.google.gson.annotations.SerializedName

/**
 * The meal-card (Sodexo) payment option of the payment info reply: whether the user's card is
 * linked, and the name to show.
 */
data class SodexoOption(
    @SerializedName("linked") var linked: Boolean = false,
    @SerializedName("name") val name: String? = null
)
