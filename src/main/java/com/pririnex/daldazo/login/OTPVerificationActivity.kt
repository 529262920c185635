/*
 * Runs the screen where the user enters one or two verification codes for the session's location.
 * onCreate builds the request from the intent and labels the inputs from the location's
 * verification fields. The verify button and the resend text are wired to click handlers. Network
 * results come back through deliver, which either moves on to the home dashboard or shows an error
 * dialog. onResume registers this screen in AppSession.session.otpActivity and onPause clears it,
 * and onStop removes it from the auth manager's requesters.
 */
package com.pririnex.daldazo.login

import app.accesscode.ClickDispatcher
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.AppSession
import app.AppUtils
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.fcm.FCMMessagingService
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.home.HomeDashboardActivity
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.login.AuthRequest
import app.customize.ViewClickHandler
import app.databinding.OtpBinding
import app.libraries.ApiResponse
import app.network.RequestCallback
import app.signup.OtpEditorActionListener
import app.util.ViewUtils

class OTPVerificationActivity : BaseAppActivity(), RequestCallback {

    lateinit var mBinding: OtpBinding
    lateinit var authRequest: AuthRequest
    lateinit var pendingAuthRequest: AuthRequest
    /** A copy of the request as it came in, before verify adds the entered codes; "resend" sends it again. */
    lateinit var resendAuthRequest: AuthRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification)
        setTitle("")
        initBackNavigation()
        val intent = intent
        // Expects the "authRequest" extra to hold an AuthRequest serialized as JSON: the login or
        // sign-up request that was sent. The access code and location list screens start
        // verification without one (for a location with no login or sign-up fields); they get an
        // empty request that the verify click fills with the entered codes.
        pendingAuthRequest = intent?.getStringExtra("authRequest")?.let {
            Gson().fromJson(it, AuthRequest::class.java)
        } ?: AuthRequest(HashMap(), "FCM=" + FCMMessagingService.NotificationHelper.getSavedRegistrationId(this), false)
        // Both fields point to the same object, so a change made through either one is seen by the
        // other.
        authRequest = pendingAuthRequest
        // A Gson round trip makes a separate copy, so entered codes added to authRequest later
        // never reach the resend copy.
        resendAuthRequest = Gson().fromJson(Gson().toJson(pendingAuthRequest), AuthRequest::class.java)

        // Any exception during setup, such as a null location hitting the !! below, is printed and
        // swallowed, and the screen keeps whatever was set before the failure.
        try {
            // The second input stays hidden unless the location defines at least two verification
            // fields.
            mBinding.secondFieldInput.visibility = View.GONE
            val location = AppSession.session.location!!

            // Show at most two verification inputs, labelled from the location's auth settings
            run {
                location.authSettings.verification.fields.forEachIndexed { index, field ->
                    if (index == 0) mBinding.firstFieldInput.hint = field.label
                    if (index == 1) {
                        mBinding.secondFieldInput.hint = field.label
                        mBinding.secondFieldInput.visibility = View.VISIBLE
                    }
                    // Stops at the third field: with three fields, the first two labels are set
                    // and the loop ends, so any extra fields are ignored.
                    if (index >= 2) return@run
                }
            }

            mBinding.welcomeText.text = getString(R.string.welcome_to) + " " + AppSession.session.location!!.name
            val otpEditorActionListener = OtpEditorActionListener(this@OTPVerificationActivity)
            mBinding.firstFieldInput.setOnEditorActionListener(otpEditorActionListener)
            mBinding.secondFieldInput.setOnEditorActionListener(otpEditorActionListener)
            // Uses the string resource when the location has no action label.
            mBinding.verifyButton.text = (AppSession.session.location?.authSettings?.verification?.actionlabel ?: getString(R.string.verify))
            mBinding.verifyButton.setOnClickListener(ClickDispatcher(this, 21))

            val mobileNumber = getSharedPreferences("countrycode", 0).getString("countrycode", "")!!
            if (mobileNumber.isNotEmpty()) Gson().fromJson(mobileNumber, Country::class.java)
            mBinding.messageText.text = AppSession.session.user?.message

            AppUtils.setClickableText(mBinding.resendButton, Pair(getString(R.string.btnresend).trim(), ViewClickHandler(this, 21)))
            ViewUtils.loadImageWithPlaceholder(mBinding.logoImageView, AppSession.session.location?.thumbnailurl, R.drawable.app_logo)
            mBinding.logoImageView.contentDescription = AppSession.session.location!!.name
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun deliver(tag: String?, resultCode: Int, message: String?, response: ApiResponse?) {
        // The progress view is hidden for every result code, including codes that nothing below
        // handles.
        mBinding.progressView.visibility = View.GONE
        // Code 0 is handled by request tag, codes 1 and 2 show the server message in a dialog, and
        // any other code only hides the progress view.
        when (resultCode) {
            0 -> {
                when (tag) {
                    "USER_VERIFY", "VERIFYMOB" -> {
                        // Moves on only when the stored state is "loggedin"; otherwise a
                        // successful verify leaves the user on this screen.
                        if (AppSession.session.preferenceStore?.state == "loggedin") {
                            val mainActivityIntent = Intent(this, HomeDashboardActivity::class.java)
                            mainActivityIntent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(mainActivityIntent)
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back cannot return to the login flow.
                            finishAffinity()
                        }
                    }
                    "LOGIN_MOBILE_NUMBER" -> {
                        // Reached after a new code is generated; every notification this app is
                        // showing is then cancelled.
                        Toast.makeText(this, getString(R.string.verification_code_is_generated_successfully), Toast.LENGTH_LONG).show()
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                    }
                }
            }
            1, 2 -> {
                val alertDialogBuilder = AppUtils.buildAlertDialog(this@OTPVerificationActivity)
                alertDialogBuilder.setMessage(message!!)
                alertDialogBuilder.show()
            }
        }
    }

    /** Empties both code inputs (before a new code is asked for). */
    fun clearOtpInput() {
        mBinding.firstFieldInput.setText("")
        mBinding.secondFieldInput.setText("")
    }

    fun hideKeyboard() {
        AppUtils.hideSoftKeyboard(this, mBinding.firstFieldInput)
        AppUtils.hideSoftKeyboard(this, mBinding.secondFieldInput)
    }

    override fun onPause() {
        super.onPause()
        // Other code reading otpActivity sees null whenever this screen is not in the foreground.
        AppSession.session.otpActivity = null
    }

    override fun onResume() {
        super.onResume()
        // An already logged-in user is sent to MainDashboard and not to HomeDashboardActivity as
        // in deliver.
        if (AppSession.session.preferenceStore?.state == "loggedin") {
            val mainActivityIntent = Intent(this@OTPVerificationActivity, MainDashboard::class.java)
            mainActivityIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(mainActivityIntent)
            finishAffinity()
        }
        // Set even when the redirect above has just been started.
        AppSession.session.otpActivity = this
    }

    override fun onStop() {
        super.onStop()
        // Removed on stop, so results for requests still running are not delivered to this screen
        // through the auth manager.
        AppSession.session.authManager?.removeRequester(this)
    }

    companion object {
        /**
         * Same value as the result code that deliver treats as success.
         */
        const val RESULT_SUCCESS = 0
    }
}
