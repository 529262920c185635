/*
 * Holds a list of allergen names, marked @Keep so code shrinking keeps the class.
 */
package com.pririnex.daldazo.models.account

import androidx.annotation.Keep

@Keep
data class NutritionInfo(
    val allergens: List<String>
)
