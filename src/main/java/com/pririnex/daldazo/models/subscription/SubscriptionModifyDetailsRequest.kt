/*
 * Request body carrying one user subscription id on top of BaseRequest.
 */
package com.pririnex.daldazo.models.subscription

import com.pririnex.daldazo.models.BaseRequest

data class SubscriptionModifyDetailsRequest(
    val usersubscriptionid: String
) : BaseRequest()
