/*
 * Wraps a result list of LocationDTO; @Keep guards it against code shrinking.
 */
package com.pririnex.daldazo.models.location

import androidx.annotation.Keep

@Keep
data class LocationArray(
    val result: ArrayList<LocationDTO>
)
