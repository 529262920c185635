/*
 * Builds the body of a discount calculation request. The caller supplies the bill amount, code,
 * category, flow id, restaurant ids and items. Default arguments fill in the food court, location,
 * cart options, configured session, delivery note and applied discounts from the AppSession and
 * CartManager2 singletons. These defaults are read when the object is constructed. A missing
 * location sends an empty location id rather than null.
 */
package com.pririnex.daldazo.models.offer

import app.AppSession
import app.cart.CartManager2
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.menu.MenuRequest
import com.pririnex.daldazo.models.menu.UpsellingItem
import com.google.gson.JsonArray

import java.util.ArrayList

data class CalculateDiscountRequest(
    val billamount: Double,
    val code: String?,
    var category: String?,
    val flowid: String?,
    val restaurantid: List<String>,
    val items: ArrayList<UpsellingItem>,
    val foodcourtid: String? = AppSession.session.selectedFoodCourt,
    val locationid : String? = AppSession.session.location?.locationid ?: "",
    val cartoption: Map<String?, Any?>? = CartManager2.instance.cartOptionsParams,
    val configured_session: String?=CartManager2.instance.configuredCartOptionId,
    val preordertimestamp: String? = CartManager2.instance.deliveryNote,
    // By default, builds the menu request for the given restaurants from the current session and cart
    val menu_request: MenuRequest = MenuRequest().apply {
        this.action = "restaurantmenu"
        /**
         * The menu lookup reuses the same restaurant list passed for the discount.
         */
        this.restaurantidlist = restaurantid
        /**
         * True when the session is a preorder or the cart already has a pending order.
         */
        this.preorder =
                AppSession.session.isPreorder() || CartManager2.instance.hasPendingOrder
        /**
         * Only a preorder session sends the timestamp. A pending order alone gives preorder true
         * with a null timestamp.
         */
        this.preordertimestamp =
                if (AppSession.session.isPreorder()) CartManager2.instance.deliveryNote
                else null
    },
    val credit_codes: List<String>? = null,
    val applied_discounts : JsonArray? = CartManager2.instance.appliedDiscount?.appliedDiscounts
) : BaseRequest()
