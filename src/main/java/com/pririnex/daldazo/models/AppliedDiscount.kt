/*
 * Describes a bill after discounts are applied, as Gson reads it from JSON: amounts, tax
 * breakdown, loyalty points, menu data, sales and credit lists, and extras.
 */
package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.menu.MenuItemResponse

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

/**
 * Properties without SerializedName, such as details, discount, title and tax, use their own names
 * as JSON keys. tax is the only non-null property, details the only var, and appliedDiscounts
 * stays a raw JsonArray.
 */
data class AppliedDiscount(
    @field:SerializedName("cashback_message")
    val cashBackMessage: String?,
    @field:SerializedName("selecteddiscountcode")
    val selectedDiscountCode: String?,
    var details: String?,
    @field:SerializedName("billamount")
    val billAmount: Double?,
    val discount: Double?,
    @field:SerializedName("discounted_billamount")
    val discountedBillAmount: Double?,
    val title: String?,
    @field:SerializedName("loyalty_points")
    val loyaltyPoints: Int?,
    @field:SerializedName("menu_data")
    val menuData: MenuItemResponse?,
    @field:SerializedName("sub_total")
    val subTotal: Double?,
    @field:SerializedName("total_tax")
    val totalTax: Double?,
    @field:SerializedName("total")
    val total: Double?,
    val tax: HashMap<String, Double>,
    @field:SerializedName("sales_data")
    val salesData: ArrayList<SalesCreditsData>?,
    @field:SerializedName("credits_data")
    val creditsData: ArrayList<SalesCreditsData>?,
    @field:SerializedName("applied_discounts")
    val appliedDiscounts: JsonArray?,
    @field:SerializedName("extras")
    val extras: AppliedDiscountExtras?
)
