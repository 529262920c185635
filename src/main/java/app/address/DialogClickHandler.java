/*
 * Handles a dialog button click, picking the action by caseId and casting target and payload to
 * the types that case expects. Case 0 deletes an address, case 1 clears the cart from the cart
 * summary, and case 2 undoes a food court slot choice. Any other id clears the cart and then
 * reorders a past order. A null target or payload fails the not-null checks, and a caseId paired
 * with the wrong objects fails at the first cast.
 */
package app.address;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.DeleteRequest;
import com.pririnex.daldazo.models.menu.OptionExtras;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.models.ordersandslots.Order;

import app.AppSession;
import app.mivifen.AddressViewModel2;
import app.mivifen.DeleteAddressCallback;
import app.cart.CartManager2;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import orderhistory.OrderHistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int caseId;
    public final Object target;
    public final Object payload;

    public DialogClickHandler(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (caseId) {
            case 0: {
                // Address deletion
                AddressManagementActivity activity = (AddressManagementActivity) target;
                Address result = (Address) payload;
                int i2 = AddressManagementActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The dialog is cancelled before the request starts, so it closes whether or not
                // anything is sent.
                dialogInterface.cancel();
                AddressViewModel2 viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                try {
                    // The request carries only the address name, serialised to JSON with Gson, and
                    // loading is switched on before sending.
                    DeleteRequest request = new DeleteRequest();
                    request.setName(result.getName());
                    viewModel.isLoading.setValue(true);
                    AppSession.Companion.getSession();
                    RequestManager requestManager = AppSession.sharedInstance.authManager;
                    // Without a request manager nothing is sent, but execution still reaches
                    // setResult below.
                    if (requestManager != null) {
                        DeleteAddressCallback callback = new DeleteAddressCallback(viewModel, result, request);
                        // The callback is registered with the manager before the JSON body is sent
                        // to the user address path, and the same callback is handed to both the
                        // response handler and the request.
                        requestManager.trackRequest(callback);
                        new ApiRequest(new ApiResponseHandler2(requestManager, callback, 10), callback, "USER_ADDRESS")
                                .sendJson(3, "v2/app/user/address", new Gson().toJson(request));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // -1 is Activity.RESULT_OK. It is set even when building or sending the request
                // threw, so the caller sees success as soon as the deletion is confirmed.
                activity.setResult(-1);
                return;
            }
            case 1: {
                // Clear cart
                Context context = (Context) target;
                CartSummaryActivity activity = (CartSummaryActivity) payload;
                int i3 = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CartManager2.CartHolder holder = CartManager2.Companion;
                CartManager2 instance = CartManager2.instance;
                instance.clearItems();
                instance.clearSelections();
                // A custom address is written back as the default address of the mobile option's
                // extras. This step is skipped when the option or its extras are missing.
                if (instance.customAddress != null) {
                    OptionsItem mobileOption = instance.mobileOption;
                    OptionExtras extras = null;
                    if (mobileOption != null) {
                        extras = mobileOption.getExtras();
                    }
                    if (extras != null) {
                        extras.setDefaultAddress(instance.customAddress);
                    }
                }
                // This must come after the copy above; in the reverse order the copy would read
                // null.
                instance.setCustomAddress(null);
                Toast.makeText(context, activity.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                activity.refresh(false);
                return;
            }
            case 2: {
                // Restore the previous selection and dismiss the cart discard alert
                FoodCourtFragment fragment = (FoodCourtFragment) target;
                Ref.ObjectRef discardAlert = (Ref.ObjectRef) payload;
                int i4 = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(discardAlert, "$cartDiscardAlert");
                // Copying lastSlotIndex back into lastSessionIndex and clearing the pending flag
                // undoes the selection that raised the alert. The alert comes from a shared
                // reference and may be null.
                fragment.lastSessionIndex = fragment.lastSlotIndex;
                fragment.hasPendingSlot = false;
                AlertDialog alertDialog = (AlertDialog) discardAlert.element;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                return;
            }
            default: {
                // OrderHistory: cart discard and reorder
                OrderHistoryFragment fragment = (OrderHistoryFragment) target;
                Order order = (Order) payload;
                int i5 = OrderHistoryFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(order, "$order");
                CartManager2.CartHolder holder = CartManager2.Companion;
                CartManager2 instance = CartManager2.instance;
                // Every caseId not matched above ends up here. The cart singleton is fully reset
                // (pending order, slot details, extra options and selected week) before reorder
                // runs, so reorder starts from an empty cart.
                instance.resetCartState();
                instance.hasPendingOrder = false;
                instance.slotDetails = new JSONObject();
                instance.extraOptions = new HashMap<>();
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                instance.selectedWeek = null;
                fragment.reorder(order);
                return;
            }
        }
    }
}
