package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.offer.Offer
import com.pririnex.daldazo.models.offer.Reward

import k8.b_2

import java.util.ArrayList

/**
 * offers and rewards carry no b_2 key, and only rewards is reassignable.
 */
data class AvailableDiscounts(
    @field:b_2("referral_share_message")
    val referralShareMessage: String?,
    @field:b_2("referral_code")
    val referralCode: String?,
    @field:b_2("referral_message")
    val referralMessage: String?,
    val offers: ArrayList<Offer>?,
    var rewards: ArrayList<Reward>?
)
