/*
 * One shared, stateless listener copies a toggle's checked state into CartManager2.saveCard, so
 * the choice to save the card is held by the cart manager.
 */
package app.checkout.callbacks;

import android.widget.CompoundButton;

import app.cart.CartManager2;

public final class PaymentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final PaymentToggleListener INSTANCE = new PaymentToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CartManager2.instance.saveCard = isChecked;
    }
}
