/*
 * Holds the body of a failed order placement; every field is nullable, and the key repeated_order
 * maps to repeatedOrder.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class PlaceOrderFailResponse(
    val devinfo: String? = "",
    val message: String? = "",
    val result: String? = "",
    val extras: String? = "",
    @SerializedName("repeated_order")
    val repeatedOrder: Boolean?
)
