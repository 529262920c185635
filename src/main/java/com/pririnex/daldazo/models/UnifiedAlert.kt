/*
 * Gson-mapped alert: whether to show it, its type, and optional title, subtitle, icon and positive
 * button text under snake_case keys.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName

data class UnifiedAlert(
    @SerializedName("showalert")
    val showAlert: Boolean?,
    val type: String,
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    val icon: String? = null,
    @SerializedName("positive_button_title")
    val positiveButtonTitle: String? = null,
)
