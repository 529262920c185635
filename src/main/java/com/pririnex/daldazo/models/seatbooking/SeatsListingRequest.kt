/*
 * Seat listing request for one slot; foodcourtid defaults to the session's selected food court
 * when the request is built.
 */
package com.pririnex.daldazo.models.seatbooking

import com.pririnex.daldazo.models.BaseRequest
import app.AppSession

data class SeatsListingRequest(
    val foodcourtid:String?=AppSession.sharedInstance.selectedFoodCourt,
    val slot_stats_id: String
) : BaseRequest()
