package app.signup2;

import android.view.View;

import androidx.appcompat.widget.t0_2;

/**
 * Shared stateless listener.
 */
public final class DelayedFocusListener implements View.OnFocusChangeListener {
  public static final DelayedFocusListener instance = new DelayedFocusListener();

  @Override public final void onFocusChange(View view, boolean z) {
    if (z) {
      // Only gaining focus posts work, 200 ms later; losing focus does nothing.
      view.postDelayed(new t0_2(view, 7), 200);
    }
  }
}
