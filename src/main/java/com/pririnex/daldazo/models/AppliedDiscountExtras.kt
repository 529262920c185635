package com.pririnex.daldazo.models

import k8.b_2

/**
 * Holds just the sitetype key, and siteType stays nullable.
 */
data class AppliedDiscountExtras(
    @field:b_2("sitetype")
    val siteType: String?
)
