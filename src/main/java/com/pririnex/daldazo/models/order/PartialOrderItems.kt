package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * Element of RequestPartialOrderModify.orderItems; all three fields are non-null and have no
 * defaults.
 */
data class PartialOrderItems (
    @b_2("foodid")
    val foodId: String,
    @b_2("quantity")
    val quantity: Int,
    @b_2("sequence_id")
    val sequenceId: String
)
