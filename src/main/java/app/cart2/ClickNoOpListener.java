/*
 * Provides click listeners that ignore clicks, with three shared instances tagged 0, 1 and 2 for
 * the cart summary, payment info and food court screens.
 */
package app.cart2;

import android.view.View;

public final class ClickNoOpListener implements View.OnClickListener {

    public static final ClickNoOpListener CART_SUMMARY = new ClickNoOpListener(0);
    public static final ClickNoOpListener PAYMENT_INFO = new ClickNoOpListener(1);
    public static final ClickNoOpListener FOOD_COURT = new ClickNoOpListener(2);
    public final int type;

    public ClickNoOpListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are consumed without any action for every type.
    }
}
