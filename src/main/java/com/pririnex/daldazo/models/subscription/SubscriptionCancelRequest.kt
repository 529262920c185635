/*
 * Request body carrying one subscription id, layered on the shared BaseRequest type.
 */
package com.pririnex.daldazo.models.subscription

import com.pririnex.daldazo.models.BaseRequest

data class SubscriptionCancelRequest(
    val subscriptionid: String
) : BaseRequest()
