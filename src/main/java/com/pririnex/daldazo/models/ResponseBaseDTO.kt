/*
 * Basic response shape: a message with optional result and devinfo text.
 */
package com.pririnex.daldazo.models

data class ResponseBaseDTO(
    val devinfo: String? = "",
    val message: String = "",
    val result: String? = ""
)
