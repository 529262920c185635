package com.pririnex.daldazo.models.offer

import k8.b_2

import java.util.ArrayList

/**
 * Points and rewards are non-null types, unlike the nullable menu response fields.
 */
data class LoyaltyRewardsResponse(
        @b_2("loyalty_points")
        val loyaltyPoints : Int,
        val rewards : ArrayList<Reward>,
)
