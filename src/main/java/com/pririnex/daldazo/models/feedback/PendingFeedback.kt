/*
 * Wraps the list of feedbacks with the auto_open and skip flags.
 */
package com.pririnex.daldazo.models.feedback

import com.google.gson.annotations.SerializedName

/**
 * The feedbacks list is mutable, so callers can edit it in place.
 */
data class PendingFeedback (
    @SerializedName("auto_open")
    val autoOpen:Boolean = false,
    @SerializedName("feedbacks")
    val feedbackList:MutableList<Feedback>,
    @SerializedName("skip")
    val skip:Boolean = false
)
