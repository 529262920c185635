package app.login

import android.view.View
import android.widget.TextView
import app.signup.SignupFragment
import com.pririnex.compass.R
import com.pririnex.daldazo.login.LoginOrSignUpActivity

/**
 * Navigation from the login screen; mode 0 shows the sign-up form in place of the login form
 * (back returns to it), mode 1 opens the promotional-notification page behind the promo link.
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
            // The page key is the request field the consent belongs to (AuthRequest
            // promotional_notification); the title is the link's own text.
            f.openWebPage((view as TextView).text.toString(), "promotional_notification")
        }
    }
}
