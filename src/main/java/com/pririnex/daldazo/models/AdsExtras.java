/*
 * Gson-mapped ad settings: the "ads_url" and "ads_timestamp" strings, read-only, and null when
 * absent from the JSON.
 */
package com.pririnex.daldazo.models;

import com.google.gson.annotations.SerializedName;

public final class AdsExtras {
    @SerializedName("ads_url")
    private String adsUrl;
    @SerializedName("ads_timestamp")
    private String adsTimestamp;

    public final String getAdsTimestamp() {
        return this.adsTimestamp;
    }

    public final String getAdsUrl() {
        return this.adsUrl;
    }
}
