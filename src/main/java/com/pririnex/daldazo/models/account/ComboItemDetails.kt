/*
 * Holds one food entry's index, id, name, price, subcategory and quantity, read from lowercase
 * JSON keys.
 */
package com.pririnex.daldazo.models.account

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, quantity carries no SerializedName key.
 */
data class ComboItemDetails (
    @SerializedName("foodindexval")
    val foodIndexVal: Int,

    @SerializedName("foodid")
    val foodId: String,

    @SerializedName("foodname")
    val foodName: String,

    @SerializedName("price")
    val price: Double,

    @SerializedName("subitemcategory")
    val subItemCategory: String,

    val quantity: Int,

)
