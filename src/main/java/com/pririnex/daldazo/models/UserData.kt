package com.pririnex.daldazo.models

import k8.b_2

/**
 * displayName is nullable, so callers must handle a missing name.
 */
data class UserData(
    @b_2("display_name")
    val displayName: String?,

)
