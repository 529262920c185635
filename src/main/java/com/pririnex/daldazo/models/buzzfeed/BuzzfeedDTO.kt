/*
 * Wraps a list of Buzzfeed entries under a single result field.
 */
package com.pririnex.daldazo.models.buzzfeed

data class BuzzfeedDTO(
    val result:List<Buzzfeed>
)
