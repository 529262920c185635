/*
 * Auth request with a token, extras and push id; platform defaults to "hive" when omitted.
 */
package com.pririnex.daldazo.models.login

import com.pririnex.daldazo.models.BaseRequest

data class SchemaAuthRequest(
    val token: String,
    val extras: SchemaExtras,
    val pushid: String,
    val platform: String = "hive"
) : BaseRequest()
