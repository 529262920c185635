/*
 * Wraps one nullable label, the element type of Disclaimer's page lists.
 */
package com.pririnex.daldazo.models.menu

data class DisclaimerItem(val label: String?)
