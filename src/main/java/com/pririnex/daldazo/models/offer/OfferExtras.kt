package com.pririnex.daldazo.models.offer

import k8.b_2

/**
 * Both fields are nullable; callers must handle missing terms or image.
 */
data class OfferExtras(
    @field:b_2("terms_and_condition")
    val termsAndCondition: String?,
    val image: String?
)
