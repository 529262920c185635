/*
 * Hides the soft keyboard for the access-code field when an editor action or Enter key arrives,
 * without consuming the event.
 */
package app.accesscode;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.AppUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDismissListener implements TextView.OnEditorActionListener {
    public final AccessCodeActivity activity;

    public KeyboardDismissListener(AccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AccessCodeActivity this$0 = activity;
        int i2 = AccessCodeActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(textView, "<anonymous parameter 0>");
        // 66 is KeyEvent.KEYCODE_ENTER, and 2 to 6 are the EditorInfo actions GO, SEARCH, SEND,
        // NEXT and DONE; any other action code leaves the keyboard shown.
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6 || i == 2 || i == 5 || i == 4 || i == 3) {
            AppUtils.hideKeyboard(this$0, (EditText) this$0.findViewCached(R.id.accessCode));
        }
        // Returning false lets the platform still run its default handling, such as moving focus
        // on NEXT.
        return false;
    }
}
