package com.pririnex.daldazo.models

import k8.b_2

/**
 * Type is the only field without a default, and it cannot be null.
 */
data class UnifiedAlert(
    @b_2("showalert")
    val showAlert: Boolean?,
    val type: String,
    val title: String? = null,
    @b_2("subtitle")
    val subTitle: String? = null,
    val icon: String? = null,
    @b_2("positive_button_title")
    val positiveButtonTitle: String? = null,
)
