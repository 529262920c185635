/*
 * Handles the two back buttons of the checkout success screen, with the index choosing which.
 * Index 0 just goes back. Any other index first clears the cart manager's order state and sets the
 * shared session's refreshRequired flag, then goes back, so both resets are done before the screen
 * is left.
 */
package app.checkout.callbacks;

import android.view.View;

import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;

import app.AppSession;
import app.cart.CartManager2;

public final class CheckOutSuccessBackListener implements View.OnClickListener {
    // Selects which of the two buttons this listener serves
    public final int index;
    public final CheckOutSuccessActivity activity;

    public CheckOutSuccessBackListener(CheckOutSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // Resets the session state before leaving the screen
                CartManager2.instance.resetOrderState();
                AppSession.sharedInstance.refreshRequired = true;
                activity.onBackPressed();
                return;
        }
    }
}
