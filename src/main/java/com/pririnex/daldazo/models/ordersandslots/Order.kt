package com.pririnex.daldazo.models.ordersandslots

import app.AppUtils
import com.pririnex.daldazo.models.ExtraCartOption
import com.pririnex.daldazo.models.FormattedOrderID
import com.pririnex.daldazo.models.SalesCreditsData
import com.pririnex.daldazo.models.account.Feedbackdetails
import com.pririnex.daldazo.models.account.Foodorderlist
import com.pririnex.daldazo.models.account.Preorderdetails
import com.pririnex.daldazo.models.menu.Dietaryinfo
import com.pririnex.daldazo.models.menu.Labels
import com.pririnex.daldazo.models.payment.BillDetails
import k8.b_2

/**
 * Only constructor properties count in equals, hashCode, toString and copy, so extras and
 * needHelpExtras are ignored there. status, labels, otherdetails and billDetails are var, so
 * changing one changes hashCode; don't mutate an Order while it is a key in a hash-based
 * collection.
 */
data class Order (
        val can_cancel: Boolean,
        @b_2(value = "can_modify_order") val canModifyOrder: Boolean,
        val dietaryinfo: HashMap<String, Dietaryinfo>,
        val feedbackdetails: Feedbackdetails,
        val foodorderlist: ArrayList<Foodorderlist>,
        val orderid: String,
        val ordertype: String,
        val preorderdetails: Preorderdetails,
        var status: String, /// not final
        val timestamp: String,
        val title: String,
        val orderbill: Double = 0.0,
        val currentstate: String,
        val states: List<String>,
        val receipt: Boolean,
        val feedback: Boolean? = true,
        val invoice: Boolean? = false,
        val hideprice: Boolean,
        val restaurant: OrderRestaurant,
        val tax: HashMap<String, Double>?,
        val cartoptions: HashMap<String, OrderCartOption>?,
        var labels: Labels?=null,
        var otherdetails: Otherdetails?,
        val codes: ArrayList<QRCode>,
        @b_2("billdetails") var billDetails: BillDetails?,
        @b_2("extra_cartoptions") val extraCartOptions: ArrayList<ExtraCartOption>?,
        @b_2("formatted_orderid") val formattedOrderID: FormattedOrderID? = null,
        @b_2("enable_help") val enableHelp: Boolean? = false,
        @b_2("help_url") val helpUrl: String? = null,
        @b_2("sales_data") val salesData: ArrayList<SalesCreditsData>?,
        @b_2("credits_data") val creditsData: ArrayList<SalesCreditsData>?,
        @b_2("payments_data") val paymentsData: ArrayList<SalesCreditsData>?

        ) {

    // Only Order can assign this; it starts null, so readers must handle absence.
    var extras: OrderExtras? = null
        private set
    // Same rule as extras: assignable only inside Order and null by default.
    @b_2("need_help_extras") var needHelpExtras: NeedHelpExtras? = null
        private set

    fun getDateAndTime(): String{
        return AppUtils.formatTimestamp(timestamp)
    }

    // Falls back to title when the restaurant name is null or empty.
    fun getOrderName(): String{
        if (restaurant.name.isNullOrEmpty()) return this.title
        return this.restaurant.name
    }
}
