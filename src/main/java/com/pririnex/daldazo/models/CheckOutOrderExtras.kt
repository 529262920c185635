/*
 * Holds the data returned for a checkout: bill details, status and messages, order details keyed
 * by string, order IDs, QR codes, payment IDs, gateway parameter maps, extra cart options, and
 * lists of sales, credits and payments.
 */
package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.ordersandslots.QRCode
import com.pririnex.daldazo.models.payment.BillDetails
import com.google.gson.annotations.SerializedName

data class CheckOutOrderExtras(
    var billdetails: BillDetails?,
    var orderstatus: String?,
    var successmsg: String?,
    var notetokitchen: String?,
    val orderdetails: HashMap<String, CheckOutOrderDetail>?,
    val orderids: ArrayList<String>?,
    val codes: ArrayList<QRCode>?,
    val paymentid: ArrayList<String>?,
    @SerializedName("show_cafe_pass")
    val showCafePass: Boolean? = false,
    @SerializedName("sodexo_paymentid")
    val sodexoPaymentID: String?,
    val alert: UnifiedAlert?,
    val sodexoparams: HashMap<String, String>?,
    val pgparams: HashMap<String, String>?,
    var paymentparams: HashMap<String, String>?,
    @SerializedName("extra_cartoptions")
    val extraCartOptions: ArrayList<ExtraCartOption>?,
    @SerializedName("restaurantid")
    var restaurantID: String? = null,
    @SerializedName("sales_data")
    val salesData: ArrayList<SalesCreditsData>?,
    @SerializedName("credits_data")
    val creditsData: ArrayList<SalesCreditsData>?,
    @SerializedName("payments_data")
    val paymentsData: ArrayList<SalesCreditsData>?,
    @SerializedName("multi_preorder_current_date")
    val multiPreorderCurrentDate: String? = null,
)
