/*
 * Groups a theme's named style values as strings; only the two button background fields may be
 * null.
 */
package com.pririnex.daldazo.models.location

import androidx.annotation.Keep

@Keep
data class Theme(
    val background: String,
    val border: String,
    val buttonbackground: String?,
    val button_unchecked_background: String?,
    val buttonforeground: String,
    val disabledforeground: String,
    val fontcolor: String,
    val glyph: String,
    val headerbackground: String,
    val headerforeground: String,
    val horizontalnormal: String,
    val horizontalnormalborder: String,
    val hoverborder: String,
    val normal: String,
    val normalborder: String,
    val selectedbackground: String,
    val selectedforeground: String
)
