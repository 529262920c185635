/*
 * Handles the reply to a web URL request: it clears the loading state and, on code 0, opens the
 * returned URL under the title given at construction.
 */
package app.accesscode

import com.pririnex.daldazo.accesscode.AccessCodeActivity
import com.pririnex.daldazo.models.WebURLDTO

import app.AppUtils
import app.libraries.ApiResponse
import app.network.RequestCallback

class UrlResponseHandler(val activity: AccessCodeActivity, val title: String) : RequestCallback {
    override fun deliver(caller: String?, code: Int, result: String?, _landmark: ApiResponse?) {
        activity.setLoading(false)
        if (code == 0) {
            val dto = _landmark?.data as WebURLDTO
            AppUtils.openUrl(activity, dto.url, title, false)
        }
    }
}
