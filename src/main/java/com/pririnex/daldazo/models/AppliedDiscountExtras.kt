/*
 * Carries the site type sent with an applied discount's extras.
 */
package com.pririnex.daldazo.models

import com.google.gson.annotations.SerializedName

data class AppliedDiscountExtras(
    @field:SerializedName("sitetype")
    val siteType: String?
)
