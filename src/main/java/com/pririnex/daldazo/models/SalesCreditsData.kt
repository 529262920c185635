/*
 * Gson-mapped credit line with a label, amount and code; its breakup list nests further entries of
 * the same type, forming a tree.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SalesCreditsData(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: Double?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("can_remove")
    val canRemove: Boolean? = false,
    @SerializedName("breakup")
    val breakUp: ArrayList<SalesCreditsData>?
)
