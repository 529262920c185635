package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName

/**
 * The food orders part of the unified history reply.
 */
data class Orders(
        @SerializedName("orders") val orders: ArrayList<Order> = ArrayList()
)
