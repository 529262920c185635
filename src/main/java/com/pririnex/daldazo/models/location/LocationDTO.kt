/*
 * Describes one location with its auth settings, theme, currency extras and feature flags, plus a
 * Glide helper that loads an image url into an ImageView.
 */
package com.pririnex.daldazo.models.location

import android.widget.ImageView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.pririnex.compass.R
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings
import com.google.gson.annotations.SerializedName

@Keep
data class LocationDTO(
    @SerializedName("auth_settings")
    val authSettings: AuthSettings,
    var defaultcountrycodeprefix: String,
    val description: String,
    val locationid: String,
    val name: String,
    val theme: Theme,
    val thumbnailurl: String,
    val extras: LocationExtras,
    val showallergenspage: Boolean? = true,
    var enableSlots: Boolean? = true,
    val sitetype: String = "mixed",
    val showewallet : Boolean ?,
    val generalsettings:GeneralSettings?
) {
    companion object {
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // Shows the location icon until Glide finishes loading the url.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.ic_location_24dp).into(imageView)
        }
    }
}
