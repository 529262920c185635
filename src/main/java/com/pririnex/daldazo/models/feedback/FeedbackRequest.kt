package com.pririnex.daldazo.models.feedback

import app.AppSession

import k8.b_2

/**
 * The location default reads AppSession anew at each construction, and each instance gets its own
 * empty action list.
 */
data class FeedbackRequest (
    @b_2("action")
    var action: MutableList<String> = mutableListOf(),
    // Defaults to the current session's location id, or "" when no location is selected
    @b_2("location")
    var location:String? = if (AppSession.session.location == null) "" else AppSession.session.location!!.locationid
)
