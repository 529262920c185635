/*
 * Preference payload built on BaseRequest, with Gson reading the JSON key dynamic_preferences into
 * dynamicPreferences, which may be null.
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * parentsaccessurl has no default, so every construction must supply it.
 */
data class PrefaranceDTO(
    var parentsaccess: Boolean = false,
    var parentsaccessurl: String,
    @SerializedName("dynamic_preferences")
    var dynamicPreferences: ArrayList<DynamicPreferencesModel>?) : BaseRequest()
