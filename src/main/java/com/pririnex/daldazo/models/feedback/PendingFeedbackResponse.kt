/*
 * Gson reads the response's pending_feedbacks object into one PendingFeedback.
 */
package com.pririnex.daldazo.models.feedback

import com.google.gson.annotations.SerializedName

data class PendingFeedbackResponse (
    @SerializedName("pending_feedbacks")
    val pendingFeedback: PendingFeedback
)
