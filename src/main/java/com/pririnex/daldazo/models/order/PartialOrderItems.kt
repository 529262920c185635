/*
 * Gson model of one item line in a partial order change, read from the keys foodid, quantity and
 * sequence_id.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class PartialOrderItems (
    @SerializedName("foodid")
    val foodId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("sequence_id")
    val sequenceId: String
)
