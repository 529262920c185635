/*
 * Request model carrying one nullable reward id on top of BaseRequest.
 */
package com.pririnex.daldazo.models.offer

import com.pririnex.daldazo.models.BaseRequest

data class RewardsAddRequest(
    val rewardid: String?
) : BaseRequest()
