package app.login

import android.view.View
import app.signup.SignupFragment
import com.pririnex.compass.R
import com.pririnex.daldazo.login.LoginOrSignUpActivity

/**
 * Navigation from the login screen; mode 0 shows the sign-up form in place of the login form
 * (back returns to it), mode 1 opens the legal notice page (the link shown for base country DE).
 */
class LoginNavClickListener(val fragment: LoginFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val f = fragment
        if (mode == 0) {
            f.parentFragmentManager.beginTransaction()
                .replace(R.id.containerLinearLayout, SignupFragment())
                .addToBackStack(null)
                .commit()
            (f.activity as? LoginOrSignUpActivity)?.updateTitle(true)
        } else {
            // The link shown for base country DE: the legal notice page, under the key the
            // preferences screen asks for it by.
            f.openWebPage(f.getString(R.string.legal_notice), "legalnotice")
        }
    }
}
