/*
 * Groups banner ads with the vflows and hflows lists; each may be null.
 */
package com.pririnex.daldazo.models.dynamiclanding

data class DynamicLanding(
    val bannerads:List<BannerAd>?,
    val vflows:List<Flow>?,
    val hflows:List<Flow>?
)
