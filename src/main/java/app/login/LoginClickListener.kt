/*
 * Handles the login screen's clicks. Mode 1 opens the privacy policy page. Mode 0 checks
 * acceptance and the entered login fields, then builds a login request from them and sends it
 * through the session's auth manager. The fragment supplies the fields, checks and binding, and it
 * keeps the request it is given.
 */
package app.login

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.AppSession
import app.AppUtils
import app.discount.JsonMapper
import com.pririnex.compass.R
import com.pririnex.daldazo.fcm.FCMMessagingService
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.login.AuthRequest

/**
 * Clicks of the login screen; mode 0 sends the login with the entered fields, mode 1 opens the
 * privacy policy page.
 */
class LoginClickListener(val fragment: LoginFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val f = fragment
        if (mode == 1) {
            f.openWebPage(f.getString(R.string.privacypolicylink), "privacypolicy")
            return
        }
        // The same acceptance checks as the SSO login: mandatory login checks, or the terms
        // checkbox when there are none.
        if (f.loginChecks.isNotEmpty()) {
            // The first mandatory check left unselected stops the login; its own message is shown,
            // or the generic one when it has none.
            for (check in f.loginChecks) {
                if (check.mandatory == true && !check.isSelected) {
                    f.showMessage(if (check.message.isNullOrEmpty()) f.getString(R.string.please_select_mandatory_field) else check.message ?: "")
                    return
                }
            }
        } else if (!f.mBinding.youaccept.findViewById<AppCompatCheckBox>(R.id.iAcceptCheckBox).isChecked) {
            AppUtils.showAlert(f.requireContext(), "", f.getString(R.string.accept_terms_and_conditions_and_privacy_policy))
            return
        }
        val map = HashMap<String, String>()
        for (field in f.loginField) {
            val value = field.value
            // A mandatory field that is null or empty stops the whole login, so no partial request
            // is sent.
            if (field.mandatory && value.isNullOrEmpty()) {
                AppUtils.showAlert(f.requireContext(), "", field.label + " is Empty")
                return
            }
            // The mobile number is kept on the fragment as well as in the request map.
            if (field.parameter == "mobilenumber") {
                f.mobileNumber = value ?: ""
            }
            map[field.parameter] = value ?: ""
        }
        val context = f.requireActivity()
        // The saved country is stored as JSON; an empty string means none was saved, and the
        // country code then falls back to the fixed default.
        val countryJson = context.getSharedPreferences("countrycode", 0).getString("countrycode", "")!!
        val country = if (countryJson.isEmpty()) null else JsonMapper().fromJson(countryJson, Country::class.java)
        map["countrycode"] = if (country?.mobileCode != null) country.mobileCode.toString() else "64"
        // The device's saved push registration id is sent with an "FCM=" prefix.
        val request = AuthRequest(map, "FCM=" + FCMMessagingService.NotificationHelper.getSavedRegistrationId(context), false)
        request.action = "login"
        f.mBinding.progressBar.visibility = View.VISIBLE
        // The reply comes back to the fragment as "LOGIN_MOBILE_NUMBER".
        f.loginRequest = request
        AppSession.sharedInstance.authManager?.loginWithMobile(f, request)
    }
}
