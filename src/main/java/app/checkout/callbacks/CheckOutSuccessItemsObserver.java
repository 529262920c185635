/*
 * Observes two values for the checkout success screen, with the index choosing which: index 0
 * receives a list for the payment split view, and any other index receives countdown text.
 */
package app.checkout.callbacks;

import android.view.View;
import androidx.lifecycle.Observer;

import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;

import app.cart2.SalesCreditsAdapter;

import java.util.ArrayList;

public final class CheckOutSuccessItemsObserver implements Observer {
    // Selects which observed value this instance handles
    public final int index;
    public final CheckOutSuccessActivity activity;

    public CheckOutSuccessItemsObserver(CheckOutSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                {
                    ArrayList list = (ArrayList) obj;
                    // A null or empty list hides the whole split view rather than showing an empty
                    // list. Otherwise the view is shown and gets a new SalesCreditsAdapter over
                    // the list on every change.
                    if (list == null || list.isEmpty()) {
                        activity.mBinding.paymentSplitView.getRoot().setVisibility(View.GONE);
                    } else {
                        activity.mBinding.paymentSplitView.getRoot().setVisibility(View.VISIBLE);
                        activity.mBinding.paymentSplitView.paymentSplitRecyclerView.setAdapter(new SalesCreditsAdapter(list, false, false, null, 12));
                    }
                    return;
                }
            default:
                // Any index other than 0 casts the value to String and writes it to the countdown
                // text, so a value of another type fails the cast.
                activity.mBinding.countdownTextView.setText((String) obj);
                return;
        }
    }
}
