/*
 * Holds the server's reply to the cart request, mapped by Gson from snake_case JSON keys: offer
 * and reward switches, discounts, upselling items, loyalty points and cart option ids.
 */
package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.menu.UpSellingItemsResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson can build this without calling the constructor, so a missing key may leave a field null
 * instead of its default.
 */
data class UnifiedCartResponse(
    @SerializedName("offers_enabled")
    val offersEnabled: Boolean,
    @SerializedName("rewards_enabled")
    val rewardsEnabled: Boolean,
    @SerializedName("offers_freetext_enabled")
    val offersFreeTextEnabled: Boolean?,
    @SerializedName("available_discounts")
    val availableDiscounts: AvailableDiscounts?,
    @SerializedName("applied_discount")
    val appliedDiscount: AppliedDiscount?,
    val upselling: UpSellingItemsResponse?,
    @SerializedName("loyalty_points")
    val loyaltyPoints: Int? = 0,
    @SerializedName("cartoptionids")
    val cartOptionIds: List<String>?,
    @SerializedName("offer_disclaimer")
    val offerDisclaimer: String? = null,
)
