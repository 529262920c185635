package com.pririnex.daldazo.models.menu

import k8.b_2

/**
 * The URL is nullable, so an entry may have no image.
 */
data class WellBeingImage(
    @b_2("imageurl")
    val imageurl: String?
)
