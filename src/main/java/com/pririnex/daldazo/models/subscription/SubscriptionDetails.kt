/*
 * Serializable record of one dated subscription slot, pairing its available OptionsItem choices
 * with the chosen options keyed by string.
 */
package com.pririnex.daldazo.models.subscription

import com.pririnex.daldazo.models.menu.OptionsItem
import java.io.Serializable

data class SubscriptionDetails(
    val cartoptions: ArrayList<OptionsItem>,
    val date: String,
    val disable: Boolean,
    val label: String,
    val selected_cartoptions: Map<String, SelectedCartOption>
) : Serializable
