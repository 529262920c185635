/*
 * Describes one Serializable timing slot with an id, a label, timings text and an integer
 * capacity.
 */
package com.pririnex.daldazo.models.subscription

import java.io.Serializable

data class SubscriptionTiming(
    val capacity: Int,
    val id: String,
    val label: String,
    val timings: String
): Serializable
