package com.pririnex.daldazo.models.dynamiclanding

import k8.b_2

/**
 * isSelected is mutable and has no b_2 key, unlike the other fields.
 */
data class LoginCheck(

    @b_2("text")
    val text: String?=null,

    @b_2("mandatory")
    val mandatory: Boolean? = false,

    @b_2("keys")
    val keys: Map<String, LoginCheckKey>,

    @b_2("message")
    val message: String? = null,

    var isSelected: Boolean = false
)
