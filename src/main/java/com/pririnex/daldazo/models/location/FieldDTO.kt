/*
 * Pairs a list of Field entries with an action label that may be null.
 */
package com.pririnex.daldazo.models.location

data class FieldDTO(
    val fields: List<Field>, val actionlabel: String?
)
