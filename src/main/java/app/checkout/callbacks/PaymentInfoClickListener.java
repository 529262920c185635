/*
 * Handles two clicks on the payment info screen, with the index choosing which. Index 0 hides the
 * info layout inside the payment details, and any other index calls proceedToPayment on the
 * activity. Neither path does anything else.
 */
package app.checkout.callbacks;

import android.view.View;

import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;

public final class PaymentInfoClickListener implements View.OnClickListener {
    // Selects which of the two views this listener serves
    public final int index;
    public final PaymentInfoActivity activity;

    public PaymentInfoClickListener(PaymentInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.getBinding().paymentDetails.infoLayout.setVisibility(View.GONE);
                return;
            default:
                activity.proceedToPayment();
                return;
        }
    }
}
