/*
 * One account menu entry; Gson annotations fix its JSON key names.
 */
package com.pririnex.daldazo.models.dynamiclanding

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * iconDrawable has no SerializedName and no default, so each constructor call must pass it, even
 * as null.
 */
data class AccountItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("action")
    val action: String,
    @SerializedName("icon")
    val icon: String = "",
    val iconDrawable: Drawable?,
    @SerializedName("weburl")
    val webUrl: String? = null,
)
