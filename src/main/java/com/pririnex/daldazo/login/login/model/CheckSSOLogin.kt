/*
 * Request body carrying an SSO token. pushid defaults to "FCM=" plus the saved registration id,
 * which reads AppSession's app context, so that context must be set first.
 */
package com.pririnex.daldazo.login.login.model

import androidx.annotation.Keep
import app.AppSession
import com.google.gson.annotations.SerializedName
import com.pririnex.daldazo.fcm.FCMMessagingService
import com.pririnex.daldazo.models.BaseRequest

@Keep
data class CheckSSOLogin(
    val token: String,
    @SerializedName("pushid")
    var pushid: String? = "FCM=" + FCMMessagingService.NotificationHelper.getSavedRegistrationId(
        AppSession.session.appContext!!
    )
) : BaseRequest()
