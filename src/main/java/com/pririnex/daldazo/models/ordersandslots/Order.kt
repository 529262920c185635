/*
 * Holds one order as read from JSON through Gson, with @SerializedName mapping snake_case keys
 * onto camelCase properties. The two properties in the class body have private setters and are not
 * assigned anywhere in the class. The two methods derive display text from the stored fields: a
 * formatted date from the raw timestamp, and a name taken from the restaurant, or from the title
 * when the restaurant has none.
 */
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
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode, toString and copy cover only these constructor properties,
 * so the body properties extras and needHelpExtras are ignored by comparisons and are not carried
 * over by copy.
 */
data class Order (
        val can_cancel: Boolean,
        @SerializedName(value = "can_modify_order") val canModifyOrder: Boolean,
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
        @SerializedName("billdetails") var billDetails: BillDetails?,
        @SerializedName("extra_cartoptions") val extraCartOptions: ArrayList<ExtraCartOption>?,
        @SerializedName("formatted_orderid") val formattedOrderID: FormattedOrderID? = null,
        @SerializedName("enable_help") val enableHelp: Boolean? = false,
        @SerializedName("help_url") val helpUrl: String? = null,
        @SerializedName("sales_data") val salesData: ArrayList<SalesCreditsData>?,
        @SerializedName("credits_data") val creditsData: ArrayList<SalesCreditsData>?,
        @SerializedName("payments_data") val paymentsData: ArrayList<SalesCreditsData>?

        ) {

    // Nothing in the class assigns this, so it stays null unless a value is written into the field
    // reflectively, as Gson does during deserialization.
    var extras: OrderExtras? = null
        private set
    // Filled from the JSON key need_help_extras; like extras, it is null unless deserialization
    // supplies it.
    @SerializedName("need_help_extras") var needHelpExtras: NeedHelpExtras? = null
        private set

    // Passes the raw timestamp string unchanged to AppUtils.formatTimestamp, so the output format
    // depends entirely on that helper.
    fun getDateAndTime(): String{
        return AppUtils.formatTimestamp(timestamp)
    }

    // Falls back to title when the restaurant name is null or empty; for example, a name of ""
    // with title "Lunch" returns "Lunch".
    fun getOrderName(): String{
        if (restaurant.name.isNullOrEmpty()) return this.title
        return this.restaurant.name
    }
}
