/*
 * Request body for profile changes; the food court defaults to the session's current selection,
 * read when each instance is built.
 */
package com.pririnex.daldazo.models

import app.AppSession
import com.pririnex.daldazo.models.menu.Allergen
import java.util.HashMap

data class ProfileUpdateRequest(
    val profile_data: HashMap<String, Any>,
    val allergeninfo: HashMap<String, Allergen>? = null,
    val selectedfoodcourt : String? = AppSession.sharedInstance.selectedFoodCourt,
    val version : String = "1",
) : BaseRequest()
