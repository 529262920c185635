/*
 * Holds the BannerAd list that Gson reads from the counter_bannerads JSON key.
 */
package com.pririnex.daldazo.models.foodcourt

import com.pririnex.daldazo.models.dynamiclanding.BannerAd
import com.google.gson.annotations.SerializedName

data class AlertsAndNotifications(
    @SerializedName("counter_bannerads")
    val counterBannerAds: ArrayList<BannerAd>
)
