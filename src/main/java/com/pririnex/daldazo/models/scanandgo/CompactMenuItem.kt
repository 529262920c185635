/*
 * One menu item as parsed by Gson, where @SerializedName maps lowercase JSON keys such as foodname
 * and hideprice onto camelCase properties and other fields use their own names.
 */
package com.pririnex.daldazo.models.scanandgo

import com.pririnex.daldazo.models.location.Currency
import com.pririnex.daldazo.models.menu.FoodItemExtras
import com.pririnex.daldazo.models.menu.Rating

import com.google.gson.annotations.SerializedName

/**
 * Only foodid has a non-null type, but Gson does not enforce Kotlin nullability, so a missing key
 * can still leave it null.
 */
data class CompactMenuItem(@SerializedName("articlenumber") val articleNumber: String?,
                           val category: String?,
                           val foodid: String,
                           @SerializedName("foodname") val foodName: String?,
                           val label: String?,
                           val price: Double?,
                           @SerializedName("vegflag") val vegFlag: String?,
                           val barcode: String?,
                           val imageurl: String?,
                           @SerializedName("hideprice") val hidePrice: Boolean?,
                           @SerializedName("hiderating") val hideRating: Boolean?,
                           var isAvailable: Boolean?,
                           var currency: Currency?,
                           var rating: Rating?,
                           @SerializedName("shortdescription") var description: String?,
                           @SerializedName("extras") var extras: FoodItemExtras? = null)
