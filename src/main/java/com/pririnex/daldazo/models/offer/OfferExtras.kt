/*
 * Gson model pairing terms-and-conditions text with an image string, Java-serializable.
 */
package com.pririnex.daldazo.models.offer

import com.google.gson.annotations.SerializedName

data class OfferExtras(
    @field:SerializedName("terms_and_condition")
    val termsAndCondition: String?,
    val image: String?
) : java.io.Serializable
