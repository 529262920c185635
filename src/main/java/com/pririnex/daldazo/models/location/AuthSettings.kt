/*
 * Groups login, signup and verification field settings; Gson maps the show_signup and sso_login
 * keys to camelCase properties.
 */
package com.pririnex.daldazo.models.location

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class AuthSettings(
    @SerializedName("show_signup") val showSignup: Boolean,
    val login: FieldDTO,
    val signup: FieldDTO,
    val verification: FieldDTO,
    @SerializedName("sso_login") val ssoLogin: ArrayList<SSOLogin>?
)
