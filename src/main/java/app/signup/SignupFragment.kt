/*
 * Builds the sign-up form from the session location's sign-up fields, with password fields
 * removed, and shows it through SignUpFieldAdapter. It links the terms and privacy texts to pages
 * fetched through the auth manager. On submit it builds an AuthRequest from the fields, validates
 * it with setTotalArray, and calls doSignup with this fragment as the callback. deliver then
 * routes a "SIGNUP" result, by the preference store state, to the dashboard or the OTP screen. As
 * a CategorySelectListener it opens the country picker and refreshes the adapter when that screen
 * returns.
 */
package app.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppSession
import app.AppUtils
import app.databinding.SignUpBaseBinding
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.network.RequestCallback
import app.signup2.SignUpFieldAdapter
import app.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.login.ChooseCountryActivity
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.UnifiedPageRequest
import com.pririnex.daldazo.models.User
import com.pririnex.daldazo.models.WebURLDTO
import com.pririnex.daldazo.models.location.Field
import com.pririnex.daldazo.models.login.AuthRequest
import db.CategorySelectListener

class SignupFragment : Fragment(), RequestCallback, CategorySelectListener {

    val views: MutableMap<Int, View> = LinkedHashMap<Int, View>()

    /**
     * Set in onCreateView. LoginResultListener also reads it, so any callback that arrives before
     * the view exists would throw.
     */
    lateinit var mBinding: SignUpBaseBinding

    var signUpItems: ArrayList<Field> = ArrayList()

    /**
     * LoginResultListener copies this into the session user after a successful login.
     */
    var mobileNumber: String = ""
    /**
     * Stays null until onCreateView, which is why onActivityResult refreshes it through a safe
     * call.
     */
    var adapter: SignUpFieldAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate<SignUpBaseBinding>(
            inflater,
            R.layout.fragment_frag_signup,
            container,
            false,
        )
        val activity = requireActivity()
        mBinding.signUpRecyclerView.layoutManager = LinearLayoutManager(activity)

        // The session location must be non-null here, or opening the form throws.
        val fields = AppSession.sharedInstance.location!!.authSettings.signup.fields
        // signUpItems is filled only inside this block and is read below and on submit, so an
        // empty field list leaves the form empty.
        if (!fields.isNullOrEmpty()) {
            // The cast needs the list to be an ArrayList at runtime.
            signUpItems =
                AppSession.sharedInstance.location!!.authSettings.signup.fields as ArrayList<Field>
            val filteredFields = ArrayList<Field>()
            // Drops each field whose parameter is exactly "password". For example, email, password
            // and name become email and name, and that filtered list feeds both the adapter and
            // the request.
            for (field in signUpItems) {
                if (field.parameter != "password")
                    filteredFields.add(field)
            }
            signUpItems = filteredFields
        }
        // The fragment is passed as the adapter's listener, which is how onCategorySelected gets
        // called.
        adapter = SignUpFieldAdapter(requireContext(), signUpItems,this)
        mBinding.signUpRecyclerView.adapter = adapter

        val termsTextView =
            mBinding.youaccept.findViewById<TextView>(R.id.termsAndConditionsTextView)
        // The trimmed terms string is the link text inside the terms TextView, and a tap fetches
        // the terms page.
        AppUtils.makeLinks(
            termsTextView,
            Pair(getString(R.string.terms_and_conditions).trim(), View.OnClickListener {
                this@SignupFragment.fetchPage(
                    getString(R.string.terms_and_conditions),
                    "TERMS_AND_CONDITION"
                )
            })
        )

        val privacyPolicyTextView =
            mBinding.youaccept.findViewById<TextView>(R.id.privacyPolicyLinkTextView)
        AppUtils.makeLinks(
            privacyPolicyTextView,
            Pair(getString(R.string.privacypolicylink), View.OnClickListener {
                this@SignupFragment.fetchPage(
                    getString(R.string.privacy_policy_title),
                    "PRIVACY_POLICY"
                )
            })
        )
        // The label falls back to "Continue" when any link in the settings chain is null.
        mBinding.signUpButton.text = AppSession.sharedInstance.location?.authSettings?.signup?.actionlabel?:"Continue"
        mBinding.signUpButton.setOnClickListener {
            if (android.os.Build.VERSION_CODES.LOLLIPOP <= android.os.Build.VERSION.SDK_INT) {
                AppUtils.hideKeyboard(requireActivity())
            }
            val session = AppSession.sharedInstance
            val authManager = session.authManager
            var authRequest1: AuthRequest? = null
            if (authManager != null) {
                // A missing or non-numeric location id becomes -1. For example, "42" gives 42 and
                // "abc" gives -1.
                authRequest1 = authManager.buildRequiredRequest(
                    AppSession.sharedInstance.location?.locationid?.toIntOrNull()?:(-1),
                    signUpItems,
                    true
                )
            }
            // Without an auth manager or a built request, the tap does nothing.
            if (authManager != null && authRequest1 != null) {
                authManager.setAuthRequestIfNew(authRequest1)
                authManager.setTotalArray(
                    authRequest1,
                ) { error ->
                    if (error == null) {
                        AppUtils.hideKeyboard(requireActivity())
                        mBinding.progressBar.visibility = View.VISIBLE
                        authManager.doSignup(this@SignupFragment, authRequest1)

                    } else if (error == "Please select address from search list") {
                        val builder = MaterialAlertDialogBuilder(requireContext())
                        builder.setTitle("Location mismatch")
                        builder.setMessage("We have detected that, the address is not from search list.Tap on Proceed to use the current location address as is. or Tap on Cancel to recheck the address")
                        // Proceed skips the address check and signs up with the same request,
                        // reading the auth manager again from the session.
                        builder.setPositiveButton(R.string.proceed) { dialog, which ->
                            if (android.os.Build.VERSION_CODES.LOLLIPOP <= android.os.Build.VERSION.SDK_INT) {
                                AppUtils.hideKeyboard(requireActivity())
                            }
                            mBinding.progressBar.visibility = View.VISIBLE
                            val authManager = AppSession.sharedInstance.authManager
                            authManager?.doSignup(this@SignupFragment, authRequest1)
                        }
                        // Cancel only closes the dialog, so the user can correct the address and
                        // submit again.
                        builder.setNegativeButton(R.string.cancel) { dialog, which -> }
                        val deleteDialog = builder.create()
                        deleteDialog.show()
                    } else {
                        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        ViewUtils.loadImageWithPlaceholder(
            mBinding.logoImageView,
            AppSession.sharedInstance.location?.thumbnailurl,
            R.drawable.app_logo
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    fun fetchPage(title: String, urlScheme: String) {
        val pageRequest = UnifiedPageRequest(urlScheme)
        // The progress bar is shown before the fetch and hidden in the callback for any status.
        // Only status 0 opens the page, and it expects data of type WebURLDTO.
        mBinding.progressBar.visibility = View.VISIBLE
        val authManager = AppSession.sharedInstance.authManager
        authManager?.fetchUnifiedPages(object : RequestCallback {
            override fun deliver(tag: String?, status: Int, message: String?, response: ApiResponse?) {
                mBinding.progressBar.visibility = View.GONE
                if (status == 0) {
                    val webURLDTO = response?.data as WebURLDTO
                    AppUtils.openWebPage(
                        activity,
                        webURLDTO.url,
                        title,
                        false
                    )
                }
            }

        }, pageRequest)
    }

    /**
     * The id is ignored; every selection opens the country picker.
     */
    override fun onCategorySelected(id: String?) {
        startActivityForResult(
            Intent(activity, ChooseCountryActivity::class.java),
            CATEGORY_REQ_CODE
        )
    }


    override fun deliver(tag: String?, status: Int, message: String?, response: ApiResponse?) {
        // Results with any other tag are ignored entirely, including the progress bar.
        if (tag == "SIGNUP") {
            mBinding.progressBar.visibility = View.GONE
            when (status) {
                0 -> {
                    // The stored state decides the route: "loggedin" opens the dashboard, and
                    // "pendingverification" opens OTP verification.
                    val route: String? = AppSession.sharedInstance.preferenceStore
                        ?.state
                    if ("loggedin" == route) {
                        val intent = Intent(
                            activity,
                            MainDashboard::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        requireActivity().startActivity(intent)
                    } else if ("pendingverification" == route) {
                        AppUtils.hideKeyboard(requireActivity())
                        // The OTP screen shows the sign-up reply's message, as after a login.
                        AppSession.sharedInstance.user = User()
                        AppSession.sharedInstance.user?.message = message
                        val intent = Intent(
                            activity,
                            OTPVerificationActivity::class.java
                        )
                        // The verification screen verifies (and resends) the sign-up request
                        // that was sent, as LoginFragment.navigateToOtpVerification hands on the
                        // login request.
                        intent.putExtra("authRequest", JsonMapper().toJson(AppSession.session.authManager?.authRequest))
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        requireActivity().startActivity(intent)
                    }
                    // This runs on every status 0, even when the state matches neither route, and
                    // closes the task's activities.
                    requireActivity().finishAffinity()
                }

                // Statuses 1 and 2 show the reply's message in a dialog.
                1, 2 -> AppUtils.showMessageDialog(
                    context,
                    "",
                    message, false
                )

                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returning result refreshes the form, whatever the request or result code, so the
        // adapter can show the new selection.
        adapter?.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()
        var authManager=AppSession.sharedInstance.authManager
        // Unregisters this fragment from the auth manager's requesters when it detaches.
        authManager?.removeRequester(this)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
        private const val CATEGORY_REQ_CODE = 1006
    }
}
