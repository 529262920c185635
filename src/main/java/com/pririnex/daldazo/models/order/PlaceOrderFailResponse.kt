package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * String fields default to empty, but repeatedOrder has no default, so callers must pass it.
 */
data class PlaceOrderFailResponse(
    val devinfo: String? = "",
    val message: String? = "",
    val result: String? = "",
    val extras: String? = "",
    @b_2("repeated_order")
    val repeatedOrder: Boolean?
)
