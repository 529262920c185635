/*
 * Gson model holding only a food id, read from the key foodid.
 */
package com.pririnex.daldazo.models.order

import com.google.gson.annotations.SerializedName

data class PartialOrderLinkedSubItems (
    @SerializedName("foodid")
    val foodId: String
)
