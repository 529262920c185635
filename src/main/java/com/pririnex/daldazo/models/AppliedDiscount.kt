package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.menu.MenuItemResponse

import app.discount.l_2
import k8.b_2

import java.util.ArrayList
import java.util.HashMap

/**
 * details, discount, title and tax carry no b_2 key. Of all the fields, tax alone is non-nullable
 * and details alone is reassignable.
 */
data class AppliedDiscount(
    @field:b_2("cashback_message")
    val cashBackMessage: String?,
    @field:b_2("selecteddiscountcode")
    val selectedDiscountCode: String?,
    var details: String?,
    @field:b_2("billamount")
    val billAmount: Double?,
    val discount: Double?,
    @field:b_2("discounted_billamount")
    val discountedBillAmount: Double?,
    val title: String?,
    @field:b_2("loyalty_points")
    val loyaltyPoints: Int?,
    @field:b_2("menu_data")
    val menuData: MenuItemResponse?,
    @field:b_2("sub_total")
    val subTotal: Double?,
    @field:b_2("total_tax")
    val totalTax: Double?,
    @field:b_2("total")
    val total: Double?,
    val tax: HashMap<String, Double>,
    @field:b_2("sales_data")
    val salesData: ArrayList<SalesCreditsData>?,
    @field:b_2("credits_data")
    val creditsData: ArrayList<SalesCreditsData>?,
    @field:b_2("applied_discounts")
    val appliedDiscounts: l_2?,
    @field:b_2("extras")
    val extras: AppliedDiscountExtras?
)
