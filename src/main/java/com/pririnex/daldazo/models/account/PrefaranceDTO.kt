package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

import k8.b_2

/**
 * parentsaccessurl has no default, so every caller must supply it; dynamicPreferences may be null.
 */
data class PrefaranceDTO(
    var parentsaccess: Boolean = false,
    var parentsaccessurl: String,
    @b_2("dynamic_preferences")
    var dynamicPreferences: ArrayList<DynamicPreferencesModel>?) : BaseRequest()
