/*
 * Pairs a display name with a payment ID for one entry.
 */
package com.pririnex.daldazo.models

data class CostCenterInfo(
    val name: String,
    val paymentid: String
)
