/*
 * Observes two values for the checkout success screen, with the index choosing which: index 0
 * receives a payment-mode list and shows or hides its card, and any other index receives a served
 * flag. When the flag is true, the QR code at the activity's selected index is marked served. The
 * timer view is then hidden, the countdown cancelled and the view model's timerVisible set to
 * false.
 */
package app.checkout.callbacks;

import android.view.View;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.ordersandslots.QRCode;

import app.cart2.SalesCreditsAdapter;
import app.cart.CartManager2;

import java.util.ArrayList;

public final class CheckOutSuccessServedObserver implements Observer {
    // Selects which observed value this instance handles
    public final int index;
    public final CheckOutSuccessActivity activity;

    public CheckOutSuccessServedObserver(CheckOutSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                {
                    ArrayList list = (ArrayList) obj;
                    // A null or empty list hides the card. The adapter is built with 8 as its last
                    // argument, where the credit and split lists pass 12.
                    if (list == null || list.isEmpty()) {
                        activity.mBinding.paymentModeCardView.setVisibility(View.GONE);
                    } else {
                        activity.mBinding.paymentModeCardView.setVisibility(View.VISIBLE);
                        activity.mBinding.paymentModesRecyclerView.setAdapter(new SalesCreditsAdapter(list, false, false, null, 8));
                    }
                    return;
                }
            default:
                {
                    Boolean served = (Boolean) obj;
                    // A false value does nothing. The flag is unboxed, so it must not be null.
                    if (served) {
                        // Marks the shown QR code's order as served
                        CartManager2 cartManager = CartManager2.instance;
                        ArrayList<QRCode> qrCodes = cartManager.qrCodes;
                        if ((qrCodes != null ? qrCodes.size() : 0) > 0) {
                            ArrayList<QRCode> codes = cartManager.qrCodes;
                            QRCode code;
                            if (codes != null) {
                                // Reached only when there is at least one code, and the selected
                                // index must lie within the list.
                                code = codes.get(activity.getSelectedIndex());
                            } else {
                                code = null;
                            }
                            if (code != null) {
                                code.setOrderStatus("orderserved");
                            }
                        }
                        activity.mBinding.timerLayout.setVisibility(View.GONE);
                        CountDownTimer timer = activity.countDownTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        // timerVisible is set false only after the countdown is cancelled, and
                        // setting it notifies that value's own observers.
                        activity.getViewModel().timerVisible.setValue(Boolean.FALSE);
                    }
                    return;
                }
        }
    }
}
