/*
 * Relays the e-cash switch: each change of its checked state is stored in the cart manager's
 * useEcash flag first, and only then is the payment info refreshed, so the refresh reads the new
 * value.
 */
package app.checkout.callbacks;

import android.widget.CompoundButton;

import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;

import app.cart.CartManager2;

public final class PaymentInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentInfoActivity activity;

    public PaymentInfoCheckedListener(PaymentInfoActivity paymentInfoActivity) {
        this.activity = paymentInfoActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CartManager2.instance.useEcash = checked;
        activity.refreshPaymentInfo();
    }
}
