package app.profile

import app.libraries.ApiResponse
import app.network.RequestCallback

/**
 * Reply to UPDATEPASSWORD (ProfileClickHandler): success clears the password fields; a failure
 * shows the server's message.
 */
internal class PasswordUpdateCallback(private val viewModel: ProfileViewModel) : RequestCallback {
    override fun deliver(actionID: String?, what: Int, message: String?, response: ApiResponse?) {
        viewModel.processingMessage.value = null
        if (what == 0) {
            viewModel.secondEventLiveData.value = true
        } else {
            viewModel.errorMessage.value = message
        }
    }
}
