package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName

/**
 * Reply of `v2/app/unified/history`: the food orders, the slot passes, and whether each tab is
 * shown for the location.
 */
data class OrdersDTO(
        @SerializedName("orders") val orders: Orders = Orders(),
        @SerializedName("slots") val slots: ArrayList<SlotsItem> = ArrayList(),
        @SerializedName("showfoodorders") val showfoodorders: Boolean? = null,
        @SerializedName("showslotpasses") val showslotpasses: Boolean? = null
)
