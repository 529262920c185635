package com.pririnex.daldazo.models.feedback

import k8.b_2

/**
 * Both fields default to null, so an instance may carry neither text.
 */
data class DisplayExtras (
    @b_2("subtitle")
    val subtitle:String? = null,
    @b_2("title")
    val title:String? = null
)
