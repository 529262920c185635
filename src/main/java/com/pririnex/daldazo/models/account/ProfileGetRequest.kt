/*
 * Profile fetch request built on BaseRequest, with version defaulting to the string "1".
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

data class ProfileGetRequest(
    val version: String = "1"
) : BaseRequest()
