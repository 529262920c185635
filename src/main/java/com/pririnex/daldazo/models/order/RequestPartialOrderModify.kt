package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * orderItems is annotated with items, not orderItems, so renaming the property leaves that string
 * unchanged.
 */
data class RequestPartialOrderModify(
    @b_2("orderid")
    val orderId: String,
    @b_2("items")
    val orderItems: List<PartialOrderItems>
)
