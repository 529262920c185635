package com.pririnex.daldazo.models.account

import k8.b_2

/**
 * Every field is non-nullable, so each must be supplied on construction.
 */
data class ComboItemDetails (
    @b_2("foodindexval")
    val foodIndexVal: Int,

    @b_2("foodid")
    val foodId: String,

    @b_2("foodname")
    val foodName: String,

    @b_2("price")
    val price: Double,

    @b_2("subitemcategory")
    val subItemCategory: String,

    val quantity: Int,

)
