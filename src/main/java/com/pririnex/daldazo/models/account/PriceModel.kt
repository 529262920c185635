/*
 * Selectable price entry whose mutable isSelected flag starts false.
 */
package com.pririnex.daldazo.models.account

data class PriceModel(
    var isSelected: Boolean = false,
    val price: Int
)
