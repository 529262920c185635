/*
 * Request body sent when an item code is scanned in a food court.
 */
package com.pririnex.daldazo.models.scanandgo

import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.menu.MenuExtras
import app.cart.CartManager2
import com.google.gson.annotations.SerializedName

/**
 * The preordertimestamp default reads the cart's preOrderDate id at construction time, or null
 * when it is unset.
 */
data class ScanItemRequest(
    val foodcourtid: String?,
    val itemcode: String?,
    @SerializedName("foodid")
    val foodID: String?,
    val preorder: String? = null,
    val preordertimestamp:String? = CartManager2.instance.preOrderDate?.id,
    var extras: MenuExtras? = MenuExtras()
) : BaseRequest()
