package com.pririnex.daldazo.models.offer

import k8.b_2

/**
 * Every field is nullable, so callers must handle each one missing.
 */
data class Offer(
    val expire: String?,
    @field:b_2("promocode")
    val promoCode: String?,
    @field:b_2("short_title")
    val shortTitle: String?,
    @field:b_2("useravaillimit")
    val userAvailLimit: Int?
) : Discount()
