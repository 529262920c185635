/*
 * Login result whose message, email and userid all default to null.
 */
package com.pririnex.daldazo.models.login

import androidx.annotation.Keep

@Keep
data class LoginDTO(
    val message: String?=null,
    val email: String?=null,
    val userid: String?=null)
