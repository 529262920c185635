/*
 * Holds a nullable display name, mapped by Gson from the "display_name" key.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("display_name")
    val displayName: String?,

)
