/*
 * Observes three values for the QR section of the checkout success screen, with the index choosing
 * which. Index 0 receives the pager position and updates the "QR n/total" label and both arrow
 * icons from the cart manager's QR code list. Index 1 receives an applied-credits list and shows
 * or hides its card. Any higher index hides the timer and cancels the activity's countdown.
 */
package app.checkout.callbacks;

import android.view.View;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.ordersandslots.QRCode;

import app.cart2.SalesCreditsAdapter;
import app.cart.CartManager2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class CheckOutSuccessQrObserver implements Observer {
    // Selects which observed value this instance handles
    public final int index;
    public final CheckOutSuccessActivity activity;

    public CheckOutSuccessQrObserver(CheckOutSuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
                {
                    // The label counts from the pager's own current item plus one, while the
                    // arrows use the observed position, compared as 1-based. With 3 codes,
                    // position 3 greys out the right arrow and position 1 greys out the left.
                    Integer position = (Integer) obj;
                    TextView qrCountTextView = activity.mBinding.qrIndicatorTextView;
                    StringBuilder builder = new StringBuilder().append("QR ")
                            .append(activity.mBinding.qrViewPager.getCurrentItem() + 1).append('/');
                    CartManager2 cartManager = CartManager2.instance;
                    ArrayList<QRCode> qrCodes = cartManager.qrCodes;
                    qrCountTextView.setText(builder.append(qrCodes.size()).toString());
                    int size = cartManager.qrCodes.size();
                    // The arrows turn inactive on the last and on the first code
                    int nextDrawable = position == null || position.intValue() != size
                            ? R.drawable.ic_button_right_active
                            : R.drawable.ic_button_right_inactive;
                    activity.mBinding.rightNavImageView.setImageDrawable(
                            ContextCompat.getDrawable(activity.getApplicationContext(), nextDrawable));
                    // A null position leaves both arrows active, and with a single code, position
                    // 1 makes both inactive.
                    int previousDrawable = position == null || position.intValue() != 1
                            ? R.drawable.ic_button_left_active
                            : R.drawable.ic_button_left_inactive;
                    activity.mBinding.leftNavImageView.setImageDrawable(
                            ContextCompat.getDrawable(activity.getApplicationContext(), previousDrawable));
                    return;
                }
            case 1:
                {
                    ArrayList list = (ArrayList) obj;
                    // A null or empty list hides the credits card. Otherwise a new
                    // SalesCreditsAdapter is set each time, built with the same arguments the
                    // split view uses.
                    if (list == null || list.isEmpty()) {
                        activity.mBinding.creditsAppliedCardView.setVisibility(View.GONE);
                    } else {
                        activity.mBinding.creditsAppliedCardView.setVisibility(View.VISIBLE);
                        activity.mBinding.creditsRecyclerView.setAdapter(new SalesCreditsAdapter(list, false, false, null, 12));
                    }
                    return;
                }
            default:
                {
                    // Any value triggers this, whatever it holds. The countdown may not have been
                    // started, hence the null check before cancelling.
                    activity.mBinding.timerLayout.setVisibility(View.GONE);
                    CountDownTimer timer = activity.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    return;
                }
        }
    }
}
