/*
 * Holds help-related display texts and a flag, which Gson fills from the JSON keys named in the
 * annotations.
 */
package com.pririnex.daldazo.models.ordersandslots

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class NeedHelpExtras(
    @field:SerializedName("display_text")
    var displayText: String?,
    @field:SerializedName("enable_help_disabled")
    var helpDisabled: Boolean?,
    @field:SerializedName("general_feedback_display_text")
    var generalFeedbackDisplayText: String?
)
