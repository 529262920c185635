/*
 * Handles a profile request's reply: it clears the status message, then shows a network error on
 * status 0 or posts the body's ResponseBaseDTO message as the error otherwise.
 */
package app.profile

import app.AppUtils
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.ResponseBaseDTO

class ErrorMessageCallback(private val viewModel: ProfileViewModel): RequestCallback {
    override fun deliver(dataId: String?, statusCode: Int, message: String?, response: ApiResponse?) {
        viewModel.statusMessage.value = null
        if(statusCode == 0) {
            AppUtils.showNetworkError()
        }
        else {
            val respData = response?.body as ResponseBaseDTO
            viewModel.errorMessage.value = respData.message
        }
    }
}
