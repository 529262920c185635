/*
 * Finishes the menu-and-cart screen whenever the attached dialog is dismissed, whether through a
 * button, a cancel or a dismiss call from code, so closing the dialog also finishes the screen.
 */
package app.customize;

import android.app.Activity;
import android.content.DialogInterface;

import com.pririnex.daldazo.activities.MenuAndCart;

public final class CartDismissListener implements DialogInterface.OnDismissListener {

    public final MenuAndCart menuAndCart;

    public CartDismissListener(MenuAndCart menuAndCart) {
        this.menuAndCart = menuAndCart;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activity = this.menuAndCart;
        int defaultIndex = MenuAndCart.defaultIndex;
        activity.finish();
    }
}
