package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * Shared by the openingBalance and closing_balance fields of ResponsePartialOrderModify.
 */
data class RefundBalance(
    @b_2("credits")
    val credits: Double,
    @b_2("wallet")
    val wallet: Double
)
