/*
 * Pre-order summary pairing a CollectionTime with a name and a pickup location.
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.prebooking.CollectionTime

data class Preorderdetails(
    val collectiontime: CollectionTime,
    val name: String,
    val pickuplocation: String
)
