package com.pririnex.daldazo.models.feedback

import app.AppSession

import com.google.gson.annotations.SerializedName

/**
 * The location default reads AppSession anew at each construction, and each instance gets its own
 * empty action list.
 */
data class FeedbackRequest (
    @SerializedName("action")
    var action: MutableList<String> = mutableListOf(),
    // Defaults to the current session's location id, or "" when no location is selected
    @SerializedName("location")
    var location:String? = if (AppSession.session.location == null) "" else AppSession.session.location!!.locationid
)
