/*
 * Serializable bundle of one subscription's cart settings; only the collection-location map is
 * nullable.
 */
package com.pririnex.daldazo.models.subscription

import java.io.Serializable

data class SubscriptionCartOption(
    val collectionlocation: Map<String, String>?,
    val mode: String,
    val subscriptiondays: Map<String, String>,
    val subscriptiontiming: SubscriptionTiming
) : Serializable
