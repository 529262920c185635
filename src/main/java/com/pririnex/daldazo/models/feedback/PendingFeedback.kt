package com.pririnex.daldazo.models.feedback

import k8.b_2

/**
 * feedbackList is required and mutable, and both flags default to false.
 */
data class PendingFeedback (
    @b_2("auto_open")
    val autoOpen:Boolean = false,
    @b_2("feedbacks")
    val feedbackList:MutableList<Feedback>,
    @b_2("skip")
    val skip:Boolean = false
)
