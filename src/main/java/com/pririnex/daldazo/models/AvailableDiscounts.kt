/*
 * Lists the offers and rewards that can be applied, plus referral code and messages, read from
 * JSON by Gson.
 */
package com.pririnex.daldazo.models

import com.pririnex.daldazo.models.offer.Offer
import com.pririnex.daldazo.models.offer.Reward

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * rewards is var, so it can be replaced after parsing.
 */
data class AvailableDiscounts(
    @field:SerializedName("referral_share_message")
    val referralShareMessage: String?,
    @field:SerializedName("referral_code")
    val referralCode: String?,
    @field:SerializedName("referral_message")
    val referralMessage: String?,
    val offers: ArrayList<Offer>?,
    var rewards: ArrayList<Reward>?
)
