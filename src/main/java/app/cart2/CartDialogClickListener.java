/*
 * Runs the positive action of a dialog for one of several screens, picking it from the type given
 * with the target object: placing the order, reporting a payment failure, clearing the food court
 * cart, or clearing the cart during partial order cancellation. The target is cast to the class
 * its type expects, so a mismatched target and type fail with a ClassCastException when the button
 * is clicked.
 */
package app.cart2;

import android.content.DialogInterface;
import android.widget.Toast;

import app.cart.CartManager2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public CartDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                CartSummaryActivity activity = (CartSummaryActivity) target;
                activity.viewModel.placeOrder(activity, null, true, false);
                break;
            }
            case 1: {
                PaymentInfoActivity activity = (PaymentInfoActivity) target;
                activity.handlePaymentFailure(true);
                break;
            }
            case 2: {
                FoodCourtFragment fragment = (FoodCourtFragment) target;
                // The shared cart is reset and its slot, category, vendor and applied discount are
                // nulled before the screen is refreshed, so the summary, item list and badge all
                // read the emptied state.
                CartManager2 cartManager = CartManager2.instance;
                cartManager.resetCartState();
                cartManager.slot = null;
                cartManager.selectedCategory = null;
                cartManager.selectedVendor = null;
                cartManager.appliedDiscount = null;
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                fragment.getViewModel().onCartCleared();
                fragment.updateCartSummary();
                fragment.refreshItems();
                fragment.updateCartBadge();
                break;
            }
            default: {
                PartialOrderCancellationFragment fragment = (PartialOrderCancellationFragment) target;
                fragment.getViewModel().clearCartButtonClicked();
                // Only this branch dismisses the dialog itself.
                dialog.dismiss();
                break;
            }
        }
    }
}
