/*
 * Preference update request whose dynamic_preferences entries each map keys to Boolean values.
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceRequest(
    var parentsaccess: Boolean = false,
    @SerializedName("dynamic_preferences")
    var dynamicPreferences: ArrayList<HashMap<String, Boolean>> = ArrayList()

) : BaseRequest()
