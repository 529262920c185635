package com.pririnex.daldazo.models.offer

import k8.b_2

/**
 * Carries only a loyaltyPoints count, which can never be null.
 */
data class RewardAddResponse(@field:b_2("loyalty_points") val loyaltyPoints: Int)
