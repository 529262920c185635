/*
 * Handles a dialog button press for one of eight screens, chosen by the type supplied with the
 * target object: ordering, payment failure, date picker, restaurant list, profile, order history,
 * partial cancellation, and the menu's cart clearing for any other type. Each branch casts the
 * target to the class its type expects, so a target and type that don't match throw a
 * ClassCastException on click.
 */
package app.cart2;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.cart.CartManager2;
import app.dinein.DatePickerFragment;
import app.dinein.RestaurantListFragment;
import app.profile.ProfileViewModel;
import app.util.ViewUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;

import java.util.HashMap;

import org.json.JSONObject;

import orderhistory.OrderHistoryFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(Object target, int type) {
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
                // The failure is handled with false here, while CartDialogClickListener type 1
                // passes true for the same activity; the dialog is cancelled afterwards.
                activity.handlePaymentFailure(false);
                dialog.cancel();
                break;
            }
            case 2: {
                DialogFragment fragment = (DatePickerFragment) target;
                fragment.dismiss();
                break;
            }
            case 3: {
                Fragment fragment = (RestaurantListFragment) target;
                Intent intent = new Intent(fragment.getActivity(), ProfileActivity.class);
                // The combined flag value is applied with setFlags, replacing any flags already on
                // the intent.
                intent.setFlags(335544320);
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                ProfileActivity activity = (ProfileActivity) target;
                dialog.cancel();
                ProfileViewModel viewModel = activity.viewModel;
                // The flag is cleared before onBackPressed runs, so a later press of this button
                // does not navigate back again unless the flag is set anew.
                if (viewModel.pendingBackNavigation) {
                    viewModel.pendingBackNavigation = false;
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                OrderHistoryFragment fragment = (OrderHistoryFragment) target;
                fragment.requestOrderHistory();
                dialog.dismiss();
                break;
            }
            case 6: {
                PartialOrderCancellationFragment fragment = (PartialOrderCancellationFragment) target;
                dialog.dismiss();
                ViewUtils.findNavController(fragment).navigateUp();
                break;
            }
            default: {
                MenuActivity activity = (MenuActivity) target;
                CartManager2 cartManager = CartManager2.instance;
                // resetCartState runs only when items exist, but the dirty flag, JSON and item map
                // are replaced with fresh empty objects in every case, so the menu leaves with an
                // empty cart and no discount.
                if (!cartManager.cartItems.isEmpty()) {
                    cartManager.resetCartState();
                }
                cartManager.hasChanges = false;
                cartManager.cartJson = new JSONObject();
                cartManager.cartItems = new java.util.LinkedHashMap<>();
                Toast.makeText(activity, activity.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                cartManager.appliedDiscount = null;
                activity.onBackPressed();
            }
        }
    }
}
