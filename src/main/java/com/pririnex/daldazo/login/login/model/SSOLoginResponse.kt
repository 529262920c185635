/*
 * Holds the callback URLs, the login token read from the JSON key login_token, and a redirect URL.
 */
package com.pririnex.daldazo.login.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SSOLoginResponse(
    val callbackurl: Callbackurl,
    @SerializedName("login_token") val loginToken: String,
    val redirecturl: String
) : Serializable
