package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppSession
import com.pririnex.daldazo.login.login.model.CheckSSOLogin
import com.pririnex.daldazo.login.login.model.SSOLoginResponse
import com.pririnex.daldazo.models.location.SSOLogin
import org.json.JSONObject

/**
 * State of the login screen shared with its observers: the progress flag, error messages, the
 * SSO page to open and the end of the SSO login.
 */
class LoginViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val ssoLoginResponse = MutableLiveData<SSOLoginResponse>()
    val ssoLoggedIn = MutableLiveData<Boolean>()

    /** The SSO entry the user picked; null falls back to the "sso_login" action. */
    var ssoLogin: SSOLogin? = null

    /**
     * Called once the SSO web page reports success: the login token it was opened with is sent to
     * token auth, whose reply stores the login and sets ssoLoggedIn.
     */
    fun loginWithSso() {
        val token = ssoLoginResponse.value?.loginToken ?: return
        val requestManager = AppSession.sharedInstance.authManager ?: return
        loading.value = true
        requestManager.authenticate(SsoResponseCallback(this), CheckSSOLogin(token), JSONObject())
    }
}
