package com.pririnex.daldazo.models.order

import k8.b_2

/**
 * Holds only foodId, whose annotation string is lowercase foodid, unlike the property.
 */
data class PartialOrderLinkedSubItems (
    @b_2("foodid")
    val foodId: String
)
