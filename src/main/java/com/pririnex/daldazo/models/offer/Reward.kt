/*
 * Gson model of a reward; only rewardAdded can change after parsing.
 */
package com.pririnex.daldazo.models.offer

import com.google.gson.annotations.SerializedName

data class Reward(
    @field:SerializedName("reward_added")
    var rewardAdded: Boolean?,
    @field:SerializedName("burn_points")
    val burnPoints: Int,
    val code: String
) : Discount()
