/*
 * Receives the login result on behalf of a SignupFragment. On status 0 it replaces the session
 * user with one built from the reply's email and message plus the host's mobile number. It then
 * opens the OTP screen with the request serialized as JSON and cancels the app's notifications.
 * Statuses 1 and 2 show the message, and any other status only hides the progress bar.
 */
package app.signup

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.AppSession
import app.AppUtils
import app.databinding.SignUpBaseBinding
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.google.gson.Gson
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.User
import com.pririnex.daldazo.models.login.AuthRequest
import com.pririnex.daldazo.models.login.LoginDTO

class LoginResultListener(val host: SignupFragment, val request: AuthRequest) :
    RequestCallback {
    override fun deliver(tag: String?, status: Int, msg: String?, response: ApiResponse?) {
        val binding: SignUpBaseBinding = host.mBinding
        // The progress bar is hidden first, for every status.
        binding.progressBar.visibility = View.GONE
        when (status) {
            0 -> {
                // Status 0 requires a non-null response whose data is a LoginDTO; otherwise this
                // line throws.
                val loginDTO = response!!.data as LoginDTO
                AppSession.sharedInstance.user = User()
                AppSession.sharedInstance.user?.emailid = loginDTO.email
                AppSession.sharedInstance.user?.mobilenumber = host.mobileNumber
                AppSession.sharedInstance.user?.message = loginDTO.message

                val intent = Intent(host.activity, OTPVerificationActivity::class.java)
                // The OTP screen receives the same AuthRequest that was sent, as Gson JSON.
                intent.putExtra("authRequest", Gson().toJson(request))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                host.startActivity(intent)

                //Dismiss notification
                val nMgr: NotificationManager =
                    host.requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This clears every notification this app has posted, not only those tied to
                // login.
                nMgr.cancelAll()
            }

            1, 2 -> {
                AppUtils.showMessage(host.requireContext(), "", msg)
            }

            else -> {}
        }
    }
}
