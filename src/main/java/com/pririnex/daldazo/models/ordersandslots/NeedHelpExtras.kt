package com.pririnex.daldazo.models.ordersandslots

import json.JsonField

/**
 * helpDisabled is read from the "enable_help_disabled" key; every field is nullable.
 */
data class NeedHelpExtras(
    @field:JsonField("display_text")
    var displayText: String?,
    @field:JsonField("enable_help_disabled")
    var helpDisabled: Boolean?,
    @field:JsonField("general_feedback_display_text")
    var generalFeedbackDisplayText: String?
)
