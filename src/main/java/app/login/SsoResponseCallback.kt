package app.login

import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.login.login.model.SSOLoginResponse

/**
 * Replies of the SSO login: "LOGIN_MOBILE_NUMBER" (v2/app/sso/login) carries the page to open,
 * the token auth reply ("VERIFYMOB"/"USER_VERIFY") ends the login. Errors go to errorMessage.
 */
class SsoResponseCallback(val viewModel: LoginViewModel) : RequestCallback {
    override fun deliver(actionID: String?, what: Int, message: String?, response: ApiResponse?) {
        viewModel.loading.value = false
        when (what) {
            0 -> if (actionID == "LOGIN_MOBILE_NUMBER") {
                viewModel.ssoLoginResponse.value = response?.data as SSOLoginResponse?
            } else {
                viewModel.ssoLoggedIn.value = true
            }
            1, 2 -> viewModel.errorMessage.value = message
        }
    }
}
