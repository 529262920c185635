/*
 * Handles clicks on the cart summary screen, choosing its action from the type passed at
 * construction: 0 leaves the screen or reopens the menu for a reorder, 1 shows or hides the
 * payment summary details, and any other value opens the add-address map. Each branch works
 * directly on the fields and bindings of the owning activity.
 */
package app.cart2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import app.AppUtils;

import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.menu.MenuActivity;

public final class CartClickListener implements View.OnClickListener {

    public final int type;
    public final CartSummaryActivity activity;

    public CartClickListener(CartSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CartSummaryActivity activity = this.activity;
                // For a normal cart the keyboard is hidden before finishing; for a reorder the
                // activity stays open and the menu is started with is_reorder set to true.
                if (!activity.isReorder) {
                    AppUtils.hideKeyboard(activity, view);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, MenuActivity.class);
                    intent.putExtra("is_reorder", true);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: {
                CartSummaryActivity activity = this.activity;
                int visibility = activity.paymentSummaryBinding.statusContainerLayout.getVisibility();
                LinearLayout details = activity.paymentSummaryBinding.statusContainerLayout;
                // Toggles the payment summary details between visible and gone.
                details.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            default: {
                ComponentActivity activity = this.activity;
                Intent intent = new Intent(activity, AddAddressMapsActivity.class);
                intent.putExtra("ADDRESS_DEFAULT_ENABLED", false);
                // The activity's result handling must match request code 1645; PromoClickListener
                // type 2 launches the same map with the same extra and code.
                activity.startActivityForResult(intent, 1645);
            }
        }
    }
}
