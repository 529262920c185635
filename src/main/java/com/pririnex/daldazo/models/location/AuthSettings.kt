package com.pririnex.daldazo.models.location

import java.util.ArrayList
import k8.b_2

/**
 * ssoLogin is the only nullable field; the three FieldDTO entries are always required.
 */
data class AuthSettings(
    @b_2("show_signup") val showSignup: Boolean,
    val login: FieldDTO,
    val signup: FieldDTO,
    val verification: FieldDTO,
    @b_2("sso_login") val ssoLogin: ArrayList<SSOLogin>?
)
