/*
 * Holds an offer result: a status flag, a message, and price, discount and bill amounts, each of
 * which may be null.
 */
package com.pririnex.daldazo.models.subscription

data class SubscriptionOffersResponse(
    val status: Boolean?,
    val discount_price: Double?,
    val actual_billamount: Double?,
    val discount: Double?,
    val discounted_billamount: Double?,
    val message: String?
)
