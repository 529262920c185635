package com.pririnex.daldazo.models

import k8.b_2

/**
 * Both IDs are nullable, and equality compares both fields.
 */
data class FormattedOrderID(
    @b_2("short_orderid")
    val shortOrderID: String?,
    @b_2("reference_id")
    val referenceID: String?
)
