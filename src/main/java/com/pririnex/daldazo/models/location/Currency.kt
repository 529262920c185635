/*
 * Describes a currency by code, singular and plural names, and symbols.
 */
package com.pririnex.daldazo.models.location

data class Currency(
    val code: String,
    val name: String,
    val name_plural: String,
    val symbol: String,
    val symbol_native: String
)
