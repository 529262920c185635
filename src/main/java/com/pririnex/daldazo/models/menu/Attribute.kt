/*
 * Holds one menu attribute's settings, each field mapped by Gson from the JSON key in its
 * annotation.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

/**
 * max and min are non-null with no default, and freeQuantity defaults to 0. description and
 * defaultName default to empty, ismand and multiple to false, and the rest may be null; these
 * defaults apply when the class is built in Kotlin.
 */
data class Attribute (
    @SerializedName("description") var description: String? = "",
    @SerializedName("default") var defaultName: String? = "",
    @SerializedName("ismand") var ismand : Boolean? = false,
    @SerializedName("multiple") var multiple : Boolean? = false,
    @SerializedName("max") var max: Int,
    @SerializedName("min") var min: Int,
    @SerializedName("free_quantity") val freeQuantity: Int = 0,
    @SerializedName("max_quantity") val maxQuantity: Int?,
    @SerializedName("min_quantity") val minQuantity:Int?,
    @SerializedName("display") val display: String?,
    @SerializedName("list") val list :  List<String>?)
