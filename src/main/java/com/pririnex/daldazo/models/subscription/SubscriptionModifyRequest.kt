/*
 * Request body pairing a user subscription id with nested string-keyed maps of untyped values.
 */
package com.pririnex.daldazo.models.subscription

import com.pririnex.daldazo.models.BaseRequest

data class SubscriptionModifyRequest(
    val usersubscriptionid: String,
    val subscriptiondetails: Map<String, Map<String, Any>>
) : BaseRequest()
