/*
 * Pairs a preorder date identifier with its display label.
 */
package com.pririnex.daldazo.models.foodcourt

data class PreOrderDate(
    val id: String,
    val label: String
)
