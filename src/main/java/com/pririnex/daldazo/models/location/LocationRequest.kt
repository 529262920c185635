package com.pririnex.daldazo.models.location

import com.pririnex.daldazo.models.BaseRequest

/**
 * Body of the location list request (GET v2/app/location): the device coordinates the locations
 * are looked up around.
 */
class LocationRequest(
    var latitude: Double? = null,
    var longitude: Double? = null
) : BaseRequest()
