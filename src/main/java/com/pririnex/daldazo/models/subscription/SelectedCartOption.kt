package com.pririnex.daldazo.models.subscription

import java.io.Serializable

/** A cart option chosen for a subscription delivery date. */
data class SelectedCartOption(
    val label: String,
    val value: String?
) : Serializable
