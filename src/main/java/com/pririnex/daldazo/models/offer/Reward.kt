package com.pririnex.daldazo.models.offer

import k8.b_2

/**
 * rewardAdded is the only mutable field; burnPoints and code are required.
 */
data class Reward(
    @field:b_2("reward_added")
    var rewardAdded: Boolean?,
    @field:b_2("burn_points")
    val burnPoints: Int,
    val code: String
) : Discount()
