/*
 * Describes a payment-info request carrying cart items, cart options and discount, billing,
 * meal-plan, delivery and pre-booking fields. Several defaults and both flow fields are read from
 * the CartManager2 and AppSession singletons at construction, so cart and session state must be
 * current before building one.
 */
package com.pririnex.daldazo.models.payment

import app.AppSession
import app.cart.CartManager2
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.order.CartOrderItem
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Defaults are evaluated per instance; credit_codes keeps only the non-blank codes from the
 * applied discount's credits, and is null when no discount is applied.
 */
data class PaymentInfoRequest(
    val cookie: String?,
    val paymentid: Any?,
    val foodcourtid: String?,
    val canuseupi: Boolean,
    val foodcart: ArrayList<CartOrderItem>,
    val cartoption: HashMap<String, Any?>,

    var code: String? = null,
    var applied_discounts: JsonArray? = null,
    var billamount: Double? = null,
    var applicableon: String? = null,
    var restaurantid: List<String>? = null,
    var mealsperweek: Int? = null,
    var meal_price: Double? = null,
    var weeks: Int? = null,
    var minimumdeliveryamount_number: Double? = null,
    var del_conveniencefee: Double? = null,
    var credit_codes: List<String>? = CartManager2.instance.appliedDiscount?.creditsData
        ?.filter { it.code.isNullOrBlank().not() }
        ?.map { it.code!! },
    val configured_cartoption_id: String? = CartManager2.instance.configuredCartOptionId,

    var delivery_price: Double? = 0.0,

    // pre-booking
    var slots_preorder_date: String? = CartManager2.instance.preBookingDate?.id,
    var selected_session: String? = AppSession.session.savedLabel,
    var update_user_mobile: Boolean? = null
) : BaseRequest() {
    @field:SerializedName("flowid")
    val flowid: String? = AppSession.session.flow?.id
    var flow_extras: String? = AppSession.session.flow?.extras

    // Fixes the inherited action to "get".
    init {
        action = "get"
    }
}
