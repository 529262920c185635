package com.pririnex.daldazo.models.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One plan the user has subscribed to, as listed by v2/app/subscription/list ("result" array).
 * subscriptionItems is keyed by delivery date.
 */
data class SubscribedOption(
    val id: String,
    @SerializedName("active") var isActive: Boolean,
    @SerializedName("startdate") val startDate: String,
    @SerializedName("enddate") val endDate: String,
    @SerializedName("nextpickupdate") val nextPickupDate: String,
    val ordereddate: String?,
    val orderedtime: String?,
    @SerializedName("subscriptionplandetails") val subscriptionPlanDetails: SubscriptionPlanDetails,
    @SerializedName("subscriptionitems") val subscriptionItems: HashMap<String, SubscriptionItem>?,
    @SerializedName("subscriptionprice") val subscriptionPrice: Double?,
    val discount: Double?,
    val total: Double?,
    @SerializedName("del_conveniencefee") val delConvenienceFee: Double?
) : Serializable
