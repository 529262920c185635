/*
 * Gson maps an optional label and action for one entry of LoginCheck.keys.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

data class LoginCheckKey(
    @SerializedName("label")
    val label: String? =null,

    @SerializedName("action")
    val action: String? = null
)
