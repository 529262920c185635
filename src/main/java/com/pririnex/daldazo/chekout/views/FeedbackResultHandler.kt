/*
 * Receives network results for CheckOutSuccessActivity, first hiding its progress layout on the UI
 * thread, then branching on pid. pid 0 opens the feedback URL from the JSON body when the endpoint
 * matches; pids 1 and 2 show the error message; any other pid only hides the progress layout.
 */
package com.pririnex.daldazo.chekout.views

import android.view.View
import app.AppUtils
import com.pririnex.compass.R
import app.libraries.ApiResponse
import app.network.RequestCallback
import org.json.JSONException
import org.json.JSONObject

class FeedbackResultHandler(val activity: CheckOutSuccessActivity) : RequestCallback {

    override fun deliver(
        endpoint: String?,
        pid: Int,
        errorMessage: String?,
        result: ApiResponse?
    ) {
        activity.runOnUiThread { activity.mBinding.progressLayout.visibility = View.GONE }
        when (pid) {
            0          -> {
                try {
                    if (endpoint == "FEEDBACKEENDPOINTCHECK") {
                        val raw = result?.body as String
                        val obj = JSONObject(raw)
                        // getString throws JSONException when the url key is missing, which the
                        // catch below only logs.
                        val url = obj.getString("url")
                        AppUtils.openUrl(activity,
                                url,
                                activity.getString(R.string.order_feedback),
                                false,
                                true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            1, 2       -> {
                try {
                    // A null message counts as empty, so it still reaches the dialog; messages
                    // containing "no orders" in any letter case are not shown.
                    val contains = (errorMessage ?: "").contains("no orders", true)
                    if (!contains) {
                        AppUtils.showErrorDialog(activity, "", errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
