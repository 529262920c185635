/*
 * Hides the OTP screen's keyboard when the user presses Enter or the keyboard's Done action in the
 * field.
 */
package app.signup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pririnex.daldazo.login.OTPVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final OTPVerificationActivity activity;

    public OtpEditorActionListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        OTPVerificationActivity activity = this.activity;
        int resultSuccess = OTPVerificationActivity.RESULT_SUCCESS;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Either an Enter key event, down or up, or the Done action qualifies, because && binds
        // before ||.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideKeyboard();
        }

        // Returning false leaves the event unconsumed, so the default editor action still runs
        // after the keyboard is hidden.
        return false;
    }
}
