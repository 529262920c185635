/*
 * Request payload of subscription, bill and meal details for a discount calculation.
 */
package com.pririnex.daldazo.models.payment

import com.pririnex.daldazo.models.BaseRequest

data class SubscriptionOfferInfoRequest(
    val code: String,
    val foodcourtid: String?,
    val billamount: Double,
    val applicableon: String,
    val restaurantids: ArrayList<String>?,
    val week: Int,
    val mealsperweek: Int,
    val meal_price: Double
) : BaseRequest() {
    /**
     * Assigned in init, so every instance carries this action without callers setting it.
     */
    init {
        action = "calculatediscount"
    }
}
