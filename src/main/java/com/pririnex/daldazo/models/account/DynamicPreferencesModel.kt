/*
 * A mutable data holder in which the title, the boolean value and the parameter may each be null.
 */
package com.pririnex.daldazo.models.account

data class DynamicPreferencesModel(
    var title: String?,
    var value: Boolean?,
    var parameter: String?
)
