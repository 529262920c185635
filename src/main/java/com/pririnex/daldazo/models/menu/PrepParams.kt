/*
 * Holds preparation start, end and duration values plus a label as nullable strings, each bound to
 * a lowercase JSON key.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

data class PrepParams (
    @SerializedName("endtime")
    val endTime:String? = null,
    @SerializedName("preptime")
    val preptime:String? = null,
    @SerializedName("preptimelabel")
    val preptimelabel:String? = null,
    @SerializedName("starttime")
    val starttime:String? = null )
