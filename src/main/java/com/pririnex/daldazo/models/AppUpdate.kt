/*
 * Holds an app-update notice read from JSON by Gson, with annotations mapping server keys.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName

/**
 * Only lastShownAt is mutable, defaulting to 0L.
 */
data class AppUpdate(
    @field:SerializedName("mandatory")
    val isMandatory: Boolean?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("check_for_update")
    val isUpdateAvailable: Boolean?,
    @field:SerializedName("frequency")
    val timeInterval: Int?,
    var lastShownAt: Long = 0L
)
