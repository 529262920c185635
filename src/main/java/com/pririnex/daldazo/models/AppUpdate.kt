package com.pririnex.daldazo.models

import k8.b_2

/**
 * Only lastShownAt is mutable, has no b_2 key and defaults to 0.
 */
data class AppUpdate(
    @field:b_2("mandatory")
    val isMandatory: Boolean?,
    @field:b_2("message")
    val message: String?,
    @field:b_2("check_for_update")
    val isUpdateAvailable: Boolean?,
    @field:b_2("frequency")
    val timeInterval: Int?,
    var lastShownAt: Long = 0L
)
