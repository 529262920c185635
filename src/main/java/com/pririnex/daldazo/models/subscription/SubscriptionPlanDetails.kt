/*
 * Bundles a plan name, start date, week count and meals per week with its SubscriptionOption, and
 * implements Serializable.
 */
package com.pririnex.daldazo.models.subscription

import java.io.Serializable

data class SubscriptionPlanDetails(
    val mealsperweek: Int,
    val plan: String,
    val startdate: String,
    val subscription_option: SubscriptionOption,
    val weeks: Int
): Serializable
