package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * The wCredits property carries the string wcredits; the other two strings match their property
 * names.
 */
data class RefundPaymentSplit(
    @b_2("stripe")
    val stripe: Double,
    @b_2("wallet")
    val wallet: Double,
    @b_2("wcredits")
    val wCredits: Double
)
