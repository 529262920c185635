/*
 * Gson fills text, mandatory, keys and message from JSON, where keys maps strings to LoginCheckKey
 * entries. isSelected has no serialized name and is the only mutable property.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

data class LoginCheck(

    @SerializedName("text")
    val text: String?=null,

    @SerializedName("mandatory")
    val mandatory: Boolean? = false,

    @SerializedName("keys")
    val keys: Map<String, LoginCheckKey>,

    @SerializedName("message")
    val message: String? = null,

    var isSelected: Boolean = false
)
