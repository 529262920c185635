/*
 * Optional title and subtitle that Gson reads from the matching JSON keys; either may be null.
 */
package com.pririnex.daldazo.models.feedback

import com.google.gson.annotations.SerializedName

data class DisplayExtras (
    @SerializedName("subtitle")
    val subtitle:String? = null,
    @SerializedName("title")
    val title:String? = null
)
