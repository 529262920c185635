/*
 * Request body naming the order by the key orderid and listing PartialOrderItems under the key
 * items.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class RequestPartialOrderModify(
    @SerializedName("orderid")
    val orderId: String,
    @SerializedName("items")
    val orderItems: List<PartialOrderItems>
)
