package com.pririnex.daldazo.models.location

import serialization.JsonName

/**
 * Every field is nullable, and each JSON name matches its property name.
 */
data class SSOLogin(
    @JsonName("actionlabel") val actionlabel: String?,
    @JsonName("action") val action: String?,
    @JsonName("imageurl")val imageurl: String?
)
