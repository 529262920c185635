/*
 * SSO login entry whose action label, action and image url may each be null.
 */
package com.pririnex.daldazo.models.location

import com.google.gson.annotations.SerializedName

data class SSOLogin(
    @SerializedName("actionlabel") val actionlabel: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("imageurl")val imageurl: String?
)
