/*
 * Request body naming the flow, food court and location, with optional string cart details.
 */
package com.pririnex.daldazo.models

data class UnifiedOfferRequest(
    val flowid: String,
    val foodcourtid: String,
    val locationid: String,
    val cartdetails: HashMap<String, String>? = HashMap()
) : BaseRequest()
