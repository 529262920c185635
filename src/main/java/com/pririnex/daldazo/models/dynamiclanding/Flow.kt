/*
 * One landing flow item: display text, image, links and optional flags.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

/**
 * Three fields map snake_case JSON keys through SerializedName; of those, only frontendExtras is
 * non-null.
 */
data class Flow(
    val id:String,
    val title:String,
    val description:String,
    val imageurl:String,
    val action:String?,
    val weburl:String,
    @SerializedName("pending_approval")
    val pendingApproval:Int?,
    val extras:String?,
    @SerializedName("open_browser")
    val openBrowser:Boolean?,
    @SerializedName("frontend_extras")
    val frontendExtras: FrontendExtras
)
