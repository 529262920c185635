package com.pririnex.daldazo.models.ordersandslots

/**
 * One chosen cart option of a past order (Order.cartoptions, keyed by option key such as
 * "mobileno"): id is the option's title, label the chosen value as shown.
 */
data class OrderCartOption(
    val id: String?,
    val label: String
)
