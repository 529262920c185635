/*
 * Builds the login screen from the current session's location settings, checks that the user has
 * accepted the required terms, starts SSO login and routes server replies to the next screen.
 * onCreateView reads AppSession.session.location to choose which sections to show and to fill the
 * login-field, login-check and SSO lists. Those adapters call back into this fragment through the
 * listener interfaces it implements. onSsoLoginClicked checks the loginChecks selections, or the
 * terms checkbox, before sending an SSO request whose callback is bound to the activity-scoped
 * LoginViewModel set up in onActivityCreated. deliver and onActivityResult then move on to OTP
 * verification, the dashboard or an alert. loginChecks must be assigned in onCreateView before any
 * click reaches onSsoLoginClicked or onDestroyView reads it.
 */
package app.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppSession
import app.AppUtils
import app.callbacks.LocationObserver
import app.callbacks2.CallbackDispatcher
import app.callbacks2.SwitchCallback
import app.clicks.SwitchClickListener
import app.customize.ViewClickHandler
import app.databinding.LoginFragmentBinding
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.menu2.LoginCheckAdapter
import app.network.ApiRequest
import app.network.ApiResponseHandler
import app.network.RequestCallback
import app.signup2.SignUpFieldAdapter
import app.signup2.SsoLoginAdapter
import app.util.ViewUtils
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.login.ChooseCountryActivity
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.UnifiedPageRequest
import com.pririnex.daldazo.models.User
import com.pririnex.daldazo.models.WebURLDTO
import com.pririnex.daldazo.models.dynamiclanding.LoginCheck
import com.pririnex.daldazo.models.dynamiclanding.LoginCheckKey
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.location.Field
import com.pririnex.daldazo.models.location.SSOLogin
import com.pririnex.daldazo.models.login.AuthRequest
import com.pririnex.daldazo.models.login.LoginDTO
import db.CartViewModel
import db.CategorySelectListener
import db.SsoListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several listener interfaces so that the field, check and SSO adapters and the click
 * wrappers can call back into this fragment.
 */
class LoginFragment : Fragment(), RequestCallback, CategorySelectListener, SsoListener, CartViewModel {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * View Model
     */
    internal lateinit var viewModel: LoginViewModel
    /**
     * Built in onCreateView from the login fields, and refreshed in onActivityResult for every
     * request code other than 1011.
     */
    internal lateinit var signUpListAdapter: SignUpFieldAdapter
    internal lateinit var mSSOLoginListAdapter: SsoLoginAdapter
    /**
     * Holds the session's login field list, cast to ArrayList. If that list is null or another
     * type, the cast throws inside onCreateView's try and this stays unassigned.
     */
    internal lateinit var loginField: ArrayList<Field>
    /**
     * When this list is empty, the terms checkbox gates SSO login; otherwise each mandatory check
     * must be selected.
     */
    internal lateinit var loginChecks: List<LoginCheck>


    /**
     * Data binding
     */
    internal lateinit var mBinding: LoginFragmentBinding

    /**
     * Copied into the session user's mobile number when navigating to OTP verification.
     */
    internal var mobileNumber: String = ""

    /** The login request last sent; the verification screen verifies and resends it. */
    internal var loginRequest: AuthRequest? = null

    /**
     * Replaces the session user with a new User filled from the LoginDTO in the response and
     * passes the request on as JSON. response.data must be a LoginDTO, or the cast throws. If the
     * session is null, the safe calls skip the user fields but the screen still opens.
     */
    fun navigateToOtpVerification(response: ApiResponse, authRequest: AuthRequest?) {
        val loginDTO = response.data as LoginDTO
        AppSession.session?.user =  User()
        AppSession.session?.user?.emailid = loginDTO.email
        AppSession.session?.user?.message = loginDTO.message
        AppSession.session?.user?.mobilenumber = mobileNumber
        val verificationIntent = Intent(activity, OTPVerificationActivity::class.java)
        verificationIntent.putExtra("authRequest", JsonMapper().toJson(authRequest))
        // NEW_TASK together with CLEAR_TOP reuses an existing verification screen, clearing
        // anything above it.
        verificationIntent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(verificationIntent)
        (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Starts the SSO login once all mandatory login checks (or the terms checkbox) are accepted.
     */
    override fun onSsoLoginClicked(holder: Int, additionalObj: Any?) {
        // Stops at the first mandatory check that isn't selected. For example, with A (mandatory,
        // selected) and B (mandatory, unselected, empty message), B shows the generic
        // please-select string. Comparing with == true treats a null mandatory flag as optional.
        if (loginChecks.isNotEmpty()){
            loginChecks.forEach{
                if (it.mandatory==true && !it.isSelected) {
                    showMessage(if (it.message.isNullOrEmpty().not()) it.message?:""else getString(R.string.please_select_mandatory_field))
                    return
                }
            }
        }
        // The terms checkbox is consulted only when no login checks are configured.
        if (loginChecks.isEmpty()) {
            if (mBinding.youaccept.findViewById<AppCompatCheckBox>(R.id.iAcceptCheckBox).isChecked.not()) {
                AppUtils.showAlert(requireContext(), "", getString(R.string.accept_terms_and_conditions_and_privacy_policy))
                return
            }
        }
        // The cast accepts null, in which case the action falls back to "sso_login". A
        // non-SSOLogin object throws here.
        val sso=additionalObj as SSOLogin?
        viewModel.ssoLogin = sso
        // Set before the request is built, so the loading observer reacts before any reply
        // arrives.
        viewModel.loading.value = true
        val baseRequest=BaseRequest()
        baseRequest.action="login"
        val action = viewModel.ssoLogin?.action?: "sso_login"
        baseRequest.ssoAction=action
        // Nothing is sent when there is no session or auth manager.
        AppSession.session?.authManager?.let { requestManager->
            val ssoResponseCallback = SsoResponseCallback(viewModel)
            // The callback is registered with the manager before the request is sent.
            requestManager.trackRequest(ssoResponseCallback)
            // The request is tagged "LOGIN_MOBILE_NUMBER", the same type string that deliver
            // matches.
            ApiRequest(ApiResponseHandler(requestManager, ssoResponseCallback, 9), ssoResponseCallback, "LOGIN_MOBILE_NUMBER")
                .sendJson(
                    1,
                    "v2/app/sso/login",
                    JsonMapper().toJson(baseRequest)
                )
        }

    }

    /**
     * Hides the progress bar for every reply, then branches on the type and status code. Status 0
     * moves on, 1 and 2 show the server message, and any other status or unknown type does nothing
     * more.
     */
    override fun deliver(type: String?, statusCode: Int, message: String?, response: ApiResponse?) {
        mBinding.progressBar.visibility = View.GONE

        when (type) {

            "LOGIN_MOBILE_NUMBER" -> when (statusCode) {
                0 -> {
                    // The response must be non-null here, or the !! throws.
                    navigateToOtpVerification(response!!, loginRequest)
                }
                1, 2 -> AppUtils.showAlert(
                    activity,
                    "",
                    message
                )
            }

            "LOGIN" -> when (statusCode) {
                0 -> {
                    var intent: Intent ?=null
                    // The stored state picks the destination: "loggedin" opens the dashboard in a
                    // cleared task, and "pendingverification" resets navigation and opens OTP
                    // verification. Any other state leaves intent null, so no activity starts, but
                    // the current task's activities are still finished.
                    val state = AppSession.session?.preferenceStore?.state
                    if (state == "loggedin") {
                         intent = Intent(activity, MainDashboard::class.java)
                        intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    } else if (state == "pendingverification") {
                        AppUtils.resetNavigation(requireActivity())
                         intent = Intent(activity, OTPVerificationActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                    intent?.let { startActivity(it) }
                    // Finishes this activity and the ones below it that share its affinity, so
                    // Back cannot return to the login screen.
                    requireActivity().finishAffinity()
                }
                1, 2 -> AppUtils.showAlert(
                    activity,
                    "",
                    message
                )
            }

            "FEEDBACKEENDPOINTCHECK" -> try {
                // The response data must be a JSON string containing a "url" key. Only a
                // JSONException, such as a missing key, is caught here.
                val data = response?.data as String
                val url = JSONObject(data).getString("url")
                AppUtils.openWebView(activity, url, getString(R.string.support), false)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments that ask for LoginViewModel from the same
        // activity get this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each observer wraps this fragment with its own number.
        viewModel.loading.observe(
            viewLifecycleOwner,
            SwitchCallback(this, 13)
        )
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this, 14)
        )
        viewModel.ssoLoginResponse.observe(viewLifecycleOwner, LocationObserver(this, 22))
        viewModel.ssoLoggedIn.observe(viewLifecycleOwner, app.daldazo.callbacks.CallbackDispatcher(this, 17))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = DataBindingUtil.inflate<LoginFragmentBinding>(inflater, R.layout.fragment_login, container, false)
        try {
            mBinding.supportLayout.visibility=View.GONE
            // Elvis binds tighter than &&, so empty or missing signup fields give false without
            // reading showSignup. A null showSignup makes the !! throw, and the catch keeps the
            // layout hidden.
            if (AppSession.session?.location?.authSettings?.signup?.fields?.isNotEmpty()
                    ?:false && AppSession.session?.location?.authSettings?.showSignup!!)
                mBinding.supportLayout.visibility= View.VISIBLE
        }catch (e:Exception){
            mBinding.supportLayout.visibility=View.GONE
        }
        try {

            // Any failure here, such as missing login fields, leaves the list without an adapter
            // and the logo unloaded, with no error shown.
            mBinding.loginRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            loginField = AppSession.session?.location?.authSettings?.login?.fields as ArrayList<Field>
            signUpListAdapter = SignUpFieldAdapter(requireContext(),loginField, this)
            mBinding.loginRecyclerView.adapter = signUpListAdapter
            ViewUtils.loadImageWithPlaceholder(
                mBinding.logoImageView,
                AppSession.session?.location?.thumbnailurl,
                R.drawable.app_logo
            )
        }catch (e:Exception){

        }
        try {
            // Assigned first so that loginChecks is still an empty list if the cast below throws.
            // This keeps onSsoLoginClicked and onDestroyView from hitting an uninitialized
            // property.
            loginChecks = ArrayList()
            loginChecks = AppSession.session!!.location!!.generalsettings?.frontendExtras?.loginChecks as ArrayList<LoginCheck>
            if (loginChecks.isNotEmpty()){
                // Configured checks replace the single terms checkbox. The check adapter also
                // receives the theme's button background.
                mBinding.youaccept.visibility=View.GONE
                mBinding.ssoRecyclerView.layoutManager= LinearLayoutManager(requireActivity())
                mBinding.ssoRecyclerView.adapter= LoginCheckAdapter(requireContext(),loginChecks,this,AppSession.session!!.location!!.theme.buttonbackground)
            }else{
                mBinding.ssoRecyclerView.visibility=View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()

        }
        // Requires a non-null session location; otherwise the !! throws before the view is
        // returned.
        mBinding.logoImageView.contentDescription = AppSession.session?.location!!.name
        mBinding.welcomeTextView.text = "${getString(R.string.welcome_to)} ${AppSession.session?.location!!.name}"
        // Falls back to the literal "Login" when no action label is configured.
        mBinding.sendOtpButton.text = AppSession.session?.location?.authSettings?.login?.actionlabel
            ?: "Login"
        mBinding.sendOtpButton.setOnClickListener(LoginClickListener(this,0))
        mBinding.orTextView.setOnClickListener(LoginNavClickListener(this,0))
        // The help string is trimmed so that the span text matches the text shown in the view.
        AppUtils.setClickableSpans(
            mBinding.helpButton,arrayOf(
                Pair(
                    getString(R.string.help).trim(),
                    ViewClickHandler(
                        this,
                        22
                    )
                )
            )
        )
        AppUtils.setClickableSpans(
            mBinding.youaccept.findViewById<TextView>(R.id.termsAndConditionsTextView),arrayOf(
                Pair(
                    getString(R.string.terms_and_conditions).trim(),
                    SwitchClickListener(
                        this,
                        26
                    )
                )
            )
        )
        AppUtils.setClickableSpans(
            mBinding.youaccept.findViewById<TextView>(R.id.privacyPolicyLinkTextView),arrayOf(
                Pair(
                    getString(R.string.privacypolicylink),
                    LoginClickListener(
                        this,
                        1
                    )
                )
            )
        )

        mBinding.promoTextView.visibility=View.GONE
        // The promo link is shown and made clickable only when the base country code is "DE".
        if (AppSession.session?.getBaseCountryCode()?.equals("DE") == true){
            mBinding.promoTextView.visibility=View.VISIBLE
            mBinding.promoTextView.setOnClickListener(LoginNavClickListener(this,1))
        }
        // A non-null SSO list shows the SSO section. The adapter re-reads the list, falling back
        // to an empty one.
        val sso=AppSession.session?.location?.authSettings?.ssoLogin
            if (sso!=null) {
                mBinding.checksRecyclerView.visibility=View.VISIBLE
                mBinding.layoutContainer.visibility=View.VISIBLE
                mSSOLoginListAdapter =SsoLoginAdapter(requireContext(), AppSession.session?.location?.authSettings?.ssoLogin?: ArrayList(),this)
                mBinding.checksRecyclerView.layoutManager = LinearLayoutManager(activity)
                mBinding.checksRecyclerView.adapter = mSSOLoginListAdapter
            }else{
            mBinding.checksRecyclerView.visibility=View.GONE
                mBinding.layoutContainer.visibility=View.GONE
        }

        // This section is visible only for the "timetoeat" app type with base country GB.
        if (AppUtils.getAppType() == "timetoeat" && AppSession.session?.getBaseCountryCode() == "GB") {
            mBinding.rootLayout.visibility = View.VISIBLE
        } else {
            mBinding.rootLayout.visibility = View.GONE
        }
        return mBinding.root
    }

    /**
     * The check objects are the session's own list, not copies, so their selections are cleared
     * here to keep them from carrying over into the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loginChecks.forEach{
            it.isSelected=false
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Errors from reading or parsing the stored country JSON are printed and ignored; an
            // empty stored value skips parsing.
            val sharedPreferences = requireActivity().getSharedPreferences("countrycode", Context.MODE_PRIVATE)
            val country = sharedPreferences.getString("countrycode", "")
            if (country!!.isNotEmpty()) {
                val phoneCode = JsonMapper().fromJson(country, Country::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * It allows us to open Web page
     */
    fun openWebPage(title: String, category: String) {
        // The progress bar is shown until the anonymous callback replies. Status 0 opens the
        // returned URL under the given title, and other statuses only hide the progress bar.
        val unifiedPageRequest = UnifiedPageRequest(category)
        mBinding.progressBar.visibility = View.VISIBLE
        AppSession.session?.authManager?.let {
            it.fetchUnifiedPages(object : RequestCallback {
                override fun deliver(requestType: String?, statusCode: Int, message: String?, response: ApiResponse?) {
                    mBinding.progressBar.visibility = View.GONE
                    when (statusCode) {
                        0 -> {
                            val webURLDTO = response?.data as WebURLDTO
                            AppUtils.openWebView(activity, webURLDTO.url, title, false)
                        }
                    }
                }
            }, unifiedPageRequest)
        }
    }

    /**
     * Shows an alert with an empty title, the same form used by the other alerts in this fragment.
     */
    fun showMessage(message:String){
        AppUtils.showAlert(requireContext(), "", message)
    }

    /**
     * Ignores the tag and opens the country chooser with request code 1006. Its result falls into
     * the refresh branch of onActivityResult.
     */
    override fun onCategorySelected(tag: String?) {
        startActivityForResult(Intent(activity, ChooseCountryActivity::class.java), 1006)

    }

    /**
     * The key's label and action must both be non-null; the action is used as the page category.
     */
    override fun onLoginCheckKeyClicked(key: LoginCheckKey) {
        openWebPage(key.label!!,key.action!!)
    }
    /**
     * Request 1011 continues SSO login through the view model on RESULT_OK and offers a retry
     * alert otherwise. Any other code, such as 1006 from the country chooser, redraws the login
     * fields. Exceptions are swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == 1011) {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loginWithSso()
                }else{
                    AppUtils.showRetryableAlert(activity, "", "SSO Login is Failed, Please try again.",false)

                }
            }
            else signUpListAdapter.notifyDataSetChanged()
        }catch (e:Exception){

        }

    }

    /**
     * Unregisters this fragment from the auth manager when it leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        AppSession.session?.authManager?.removeRequester(this)
    }

}
