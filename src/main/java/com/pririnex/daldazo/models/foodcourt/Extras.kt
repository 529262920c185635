/*
 * Carries extra response data: strings from user_interactions_api_call, plus optional user data,
 * profile-saving flag and app update.
 */
package com.pririnex.daldazo.models.foodcourt

import com.pririnex.daldazo.models.AppUpdate
import com.pririnex.daldazo.models.UserData
import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark user, saveProfileMandatory and appUpdate as possibly absent.
 */
data class Extras (
    @SerializedName("user_interactions_api_call")
    val apiAction:List<String>,

    @SerializedName("user_data")
    val user: UserData?,

    @SerializedName("save_profile_mandatory")
    val saveProfileMandatory: Boolean?,

    @SerializedName("app_update")
    val appUpdate: AppUpdate?,
)
