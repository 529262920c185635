package com.pririnex.daldazo.models.login

import com.pririnex.daldazo.models.BaseRequest

import k8.b_2

import java.util.HashMap

/**
 * Only promotionalNotification carries an explicit name annotation; auth_info and pushid keep
 * names as written.
 */
data class AuthRequest(
    val auth_info: HashMap<String, String>,
    val pushid: String,
    @b_2("promotional_notification") val promotionalNotification: Boolean,
) : BaseRequest()
