package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

import k8.b_2

/**
 * dynamicPreferences starts as an empty list and cannot be null, unlike PrefaranceDTO's nullable
 * one.
 */
data class UpdatePreferenceRequest(
    var parentsaccess: Boolean = false,
    @b_2("dynamic_preferences")
    var dynamicPreferences: ArrayList<HashMap<String, Boolean>> = ArrayList()

) : BaseRequest()
