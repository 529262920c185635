package com.pririnex.daldazo.models.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gateway page of a payment: the page to open and the URL it returns to when done. */
data class PGParams(
    @SerializedName("pgurl") val pgurl: String? = null,
    @SerializedName("pgresponseurl") val pgresponseurl: String? = null
) : Serializable
