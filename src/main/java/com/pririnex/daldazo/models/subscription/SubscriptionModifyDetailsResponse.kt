/*
 * Serializable reply pairing a user subscription id with its list of SubscriptionDetails entries.
 */
package com.pririnex.daldazo.models.subscription

import java.io.Serializable

data class SubscriptionModifyDetailsResponse(
    val subscriptiondetails: ArrayList<SubscriptionDetails>,
    val usersubscriptionid: String
) : Serializable
