package com.pririnex.daldazo.models

import k8.b_2
import java.util.ArrayList

/**
 * Breakup holds entries of this same type, so credits can nest as a tree.
 */
data class SalesCreditsData(
    @b_2("id")
    val id: String,
    @b_2("label")
    val label: String?,
    @b_2("value")
    val value: Double?,
    @b_2("code")
    val code: String?,
    @b_2("can_remove")
    val canRemove: Boolean? = false,
    @b_2("breakup")
    val breakUp: ArrayList<SalesCreditsData>?
)
