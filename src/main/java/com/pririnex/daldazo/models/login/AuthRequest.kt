/*
 * Request body carrying an auth info map, a push id and a promotional notification flag.
 */
package com.pririnex.daldazo.models.login

import com.pririnex.daldazo.models.BaseRequest

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AuthRequest(
    val auth_info: HashMap<String, String>,
    val pushid: String,
    @SerializedName("promotional_notification") val promotionalNotification: Boolean,
) : BaseRequest()
