/*
 * Collection window as from and to strings plus a timestamp string.
 */
package com.pririnex.daldazo.models.prebooking

data class CollectionTime(val from: String, val to: String, val timestamp: String)
