/*
 * Carries the Currency that a LocationDTO exposes through its extras field.
 */
package com.pririnex.daldazo.models.location

data class LocationExtras(val currency: Currency)
