/*
 * Builds the cart request body from the bill amount, items and preferred ids, plus a nested
 * restaurant menu request. Its defaults are read from the session and cart singletons when the
 * object is constructed.
 */
package com.pririnex.daldazo.models

import app.AppSession
import app.cart.CartManager2
import com.pririnex.daldazo.models.menu.MenuRequest
import com.pririnex.daldazo.models.menu.PreferredItems
import com.pririnex.daldazo.models.menu.UpsellingItem

data class UnifiedCartRequest(
    val code:String?,
    val billamount:Double,
    val flowid:String?,
    val preordertimestamp: String?,
    val items : ArrayList<UpsellingItem>,
    val preferred_itemids: ArrayList<PreferredItems>,
    val restaurantid: MutableList<String>?,
    val foodcourtid: String? = AppSession.session.selectedFoodCourt,
    val locationid: String? = AppSession.session.location?.locationid?:"",
    val menu_request: MenuRequest = MenuRequest().apply {
        action = "restaurantmenu"
        /**
         * Reuses the restaurantid argument passed earlier in the same constructor call.
         */
        restaurantidlist = restaurantid
        preorder = AppSession.session.isPreorder() || CartManager2.instance.hasPendingOrder
        /**
         * Here this. targets the MenuRequest field, not the constructor's preordertimestamp. It
         * gets the delivery note only under the same condition that sets preorder.
         */
        this.preordertimestamp = if (AppSession.session.isPreorder() || CartManager2.instance.hasPendingOrder) {
            CartManager2.instance.deliveryNote
        }else{
            null
        }
    },
    var slots_preorder_date: String? = CartManager2.instance.preBookingDate?.id
) : BaseRequest()
