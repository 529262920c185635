package com.pririnex.daldazo.models.account

/**
 * Feedback state of a past order (Order.feedbackdetails): whether the user already gave feedback.
 */
data class Feedbackdetails(
    val given: Boolean = false
)
