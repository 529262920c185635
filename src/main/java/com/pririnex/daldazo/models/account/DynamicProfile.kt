/*
 * Pairs an optional action label with an optional list of Field entries.
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.location.Field

import java.util.ArrayList

data class DynamicProfile(
    val actionlabel: String?,
    val fields: ArrayList<Field>?
)
