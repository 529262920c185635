/*
 * Describes one input field by parameter, label, input type and flags; value and values default to
 * null, and these plus countrycode and country stay reassignable.
 */
package com.pririnex.daldazo.models.location

import java.util.ArrayList

data class Field(
    val default: String,
    val encrypted: Boolean,
    val input: String,
    val label: String,
    val mandatory: Boolean,
    val parameter: String,
    val responsetype: String,
    var value: String? = null,
    var values: ArrayList<String>? = null,
    val editable: Boolean?,
    var countrycode: String?,
    var country: String?
)
