package checkoutlisteners;

import android.content.Intent;
import android.view.View;

import app.cart.CartManager2;

import com.pririnex.daldazo.chekout.CafePassActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.history.OrderHistoryActivity;

/**
 * Buttons of the order confirmation screen: 0 "check status" opens the order history, where the
 * order's state is shown; 1 opens the cafe pass of the booked slot.
 */
public final class CheckOutSuccessClickListener implements View.OnClickListener {
    public final CheckOutSuccessActivity activity;
    public final int action;

    public CheckOutSuccessClickListener(CheckOutSuccessActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (action == 0) {
            intent = new Intent(activity, OrderHistoryActivity.class);
        } else {
            intent = new Intent(activity, CafePassActivity.class);
            intent.putExtra("slot", CartManager2.instance.slot);
            intent.putExtra("showFoodOrders", true);
        }
        activity.startActivity(intent);
    }
}
