/*
 * Carries option settings, with the JSON key data read into defaultAddress and api_call defaulting
 * to false when omitted.
 */
package com.pririnex.daldazo.models.menu

import com.pririnex.daldazo.models.Address

import com.google.gson.annotations.SerializedName

data class OptionExtras(
    val hide_label : Boolean?,
    val api_call: Boolean = false,
    @SerializedName("data")
    var defaultAddress: Address?
)
