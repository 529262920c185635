package com.pririnex.daldazo.models.menu

import k8.b_2

/**
 * max and min have no default and cannot be null, unlike maxQuantity and minQuantity; freeQuantity
 * falls back to 0.
 */
data class Attribute (
    @b_2("description") var description: String? = "",
    @b_2("default") var defaultName: String? = "",
    @b_2("ismand") var ismand : Boolean? = false,
    @b_2("multiple") var multiple : Boolean? = false,
    @b_2("max") var max: Int,
    @b_2("min") var min: Int,
    @b_2("free_quantity") val freeQuantity: Int = 0,
    @b_2("max_quantity") val maxQuantity: Int?,
    @b_2("min_quantity") val minQuantity:Int?,
    @b_2("display") val display: String?,
    @b_2("list") val list :  List<String>?)
