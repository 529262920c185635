/*
 * Holds one extra cart option as a nullable value and title pair.
 */
package com.pririnex.daldazo.models

data class ExtraCartOption(
    val value: String?,
    val title: String?
)
