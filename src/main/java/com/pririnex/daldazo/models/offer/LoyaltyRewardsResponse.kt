/*
 * Gson response with the loyalty point count read from "loyalty_points" and the list of rewards.
 */
package com.pririnex.daldazo.models.offer

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LoyaltyRewardsResponse(
        @SerializedName("loyalty_points")
        val loyaltyPoints : Int,
        val rewards : ArrayList<Reward>,
)
