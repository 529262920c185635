/*
 * Wraps a single access code held in a mutable var.
 */
package com.pririnex.daldazo.models.location

data class ExtrasLBA(
    var access_code: String
)
