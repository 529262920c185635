package app.profile

import app.AppUtils
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.ResponseBaseDTO

/**
 * Reply to the account deletion (USER_VERIFY, DELETE v2/app/user/profile; SwitchableClickListener
 * 2): once the account is gone the session is cleared and the app restarts at the splash screen;
 * otherwise the server's message is shown.
 */
internal class UserVerifyCallback(private val viewModel: ProfileViewModel) : RequestCallback {
    override fun deliver(actionID: String?, what: Int, message: String?, response: ApiResponse?) {
        viewModel.loadingMessage.value = null
        if (what == 0) {
            AppUtils.onInvalidCookie()
        } else {
            viewModel.errorMessage.value = (response?.data as? ResponseBaseDTO)?.message ?: message
        }
    }
}
