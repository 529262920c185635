/*
 * One banner ad: name, id, image URL and an optional web link.
 */
package com.pririnex.daldazo.models.dynamiclanding

data class BannerAd(
    val name:String,
    val id:String,
    val imageurl:String,
    val weburl:String?
)
