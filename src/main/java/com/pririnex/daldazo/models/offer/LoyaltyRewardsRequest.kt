/*
 * Loyalty rewards request for a location, whose init block sets the inherited action to "list".
 */
package com.pririnex.daldazo.models.offer

import com.pririnex.daldazo.models.BaseRequest

data class LoyaltyRewardsRequest(val locationid: String?) : BaseRequest() {
  init {
    action = "list"
  }
}
