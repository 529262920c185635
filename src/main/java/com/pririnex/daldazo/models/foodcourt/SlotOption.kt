/*
 * Slot choice with id, name and action; implements java.io.Serializable.
 */
package com.pririnex.daldazo.models.foodcourt

import java.io.Serializable

data class SlotOption(
    val action: String,
    val id: String,
    val name: String
) : Serializable
