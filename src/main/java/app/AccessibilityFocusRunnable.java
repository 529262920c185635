/*
 * Performs an accessibility action on the held view and then sends an accessibility event from it,
 * in that order, each time it runs.
 */
package app;

import android.view.View;

public final class AccessibilityFocusRunnable implements Runnable {
    public final View view;

    public AccessibilityFocusRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.performAccessibilityAction(64, null);
        this.view.sendAccessibilityEvent(8);
    }
}
