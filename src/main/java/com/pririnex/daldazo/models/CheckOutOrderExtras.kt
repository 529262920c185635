package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.ordersandslots.QRCode
import com.pririnex.daldazo.models.payment.BillDetails
import k8.b_2

/**
 * Every field is nullable, so readers must handle absence. Only showCafePass, restaurantID and
 * multiPreorderCurrentDate have defaults; all others must be passed. The var fields count toward
 * equals and hashCode, so changing one after use as a map key breaks lookup.
 */
data class CheckOutOrderExtras(
    var billdetails: BillDetails?,
    var orderstatus: String?,
    var successmsg: String?,
    var notetokitchen: String?,
    val orderdetails: HashMap<String, CheckOutOrderDetail>?,
    val orderids: ArrayList<String>?,
    val codes: ArrayList<QRCode>?,
    val paymentid: ArrayList<String>?,
    @b_2("show_cafe_pass")
    val showCafePass: Boolean? = false,
    @b_2("sodexo_paymentid")
    val sodexoPaymentID: String?,
    val alert: UnifiedAlert?,
    val sodexoparams: HashMap<String, String>?,
    val pgparams: HashMap<String, String>?,
    var paymentparams: HashMap<String, String>?,
    @b_2("extra_cartoptions")
    val extraCartOptions: ArrayList<ExtraCartOption>?,
    @b_2("restaurantid")
    var restaurantID: String? = null,
    @b_2("sales_data")
    val salesData: ArrayList<SalesCreditsData>?,
    @b_2("credits_data")
    val creditsData: ArrayList<SalesCreditsData>?,
    @b_2("payments_data")
    val paymentsData: ArrayList<SalesCreditsData>?,
    @b_2("multi_preorder_current_date")
    val multiPreorderCurrentDate: String? = null,
)
