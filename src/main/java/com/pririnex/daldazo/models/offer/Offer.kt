/*
 * Gson model of a promotional offer built on Discount.
 */
package com.pririnex.daldazo.models.offer

import com.google.gson.annotations.SerializedName

/**
 * equals and hashCode compare only these four properties.
 */
data class Offer(
    val expire: String?,
    @field:SerializedName("promocode")
    val promoCode: String?,
    @field:SerializedName("short_title")
    val shortTitle: String?,
    @field:SerializedName("useravaillimit")
    val userAvailLimit: Int?
) : Discount()
