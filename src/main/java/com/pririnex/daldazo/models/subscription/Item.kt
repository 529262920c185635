package com.pririnex.daldazo.models.subscription

import java.io.Serializable

/** One food line of a subscription delivery. */
data class Item(
    val foodid: String?,
    val foodname: String,
    val quantity: Int
) : Serializable
