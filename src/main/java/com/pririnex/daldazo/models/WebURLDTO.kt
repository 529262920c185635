/*
 * Wraps a single non-null URL string in an immutable value object.
 */
package com.pririnex.daldazo.models

data class WebURLDTO(
    val url: String
)
