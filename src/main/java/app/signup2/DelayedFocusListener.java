package app.signup2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shared stateless listener.
 */
public final class DelayedFocusListener implements View.OnFocusChangeListener {
  public static final DelayedFocusListener instance = new DelayedFocusListener();

  @Override public final void onFocusChange(View view, boolean z) {
    if (z) {
      // Only gaining focus posts work, 200 ms later; losing focus does nothing. The keyboard is
      // then brought up for the focused field.
      view.postDelayed(() -> {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
      }, 200);
    }
  }
}
