/*
 * Gson model holding a single loyalty_points integer from a response.
 */
package com.pririnex.daldazo.models.offer

import com.google.gson.annotations.SerializedName

data class RewardAddResponse(@field:SerializedName("loyalty_points") val loyaltyPoints: Int)
