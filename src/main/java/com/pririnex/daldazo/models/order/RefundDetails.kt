/*
 * Title and amount pair, both text; with no annotations, the JSON keys match the property names.
 */
package com.pririnex.daldazo.models.order

data class RefundDetails(
    val title: String,
    val amount: String
)
