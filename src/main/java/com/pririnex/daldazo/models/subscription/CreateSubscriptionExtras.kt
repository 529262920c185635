package com.pririnex.daldazo.models.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of the subscription order (PLACEMULTIPLEORDERS in subscription mode) and of its payment
 * check: the subscription, its payment id and, while unpaid, the gateway page and the form to post.
 */
data class CreateSubscriptionExtras(
    @SerializedName("orderstatus") val orderstatus: String? = null,
    @SerializedName("details") val details: SubscribedOption? = null,
    @SerializedName("paymentid") val paymentid: String? = null,
    @SerializedName("pgparams") val pgparams: PGParams? = null,
    @SerializedName("postparams") val postparams: HashMap<String, String>? = null
) : Serializable
