/*
 * Runs when a clear-cart dialog button is pressed. It empties the shared CartManager2 cart and
 * then restores the food court screen according to the mode given at construction. Mode 0 also
 * drops the session flow and all pre-order and slot data, then works out the flow state again from
 * the location, the former flow's get_nearby extra and the food court's restaurant-wise slot
 * setting. Any other mode sets the session label back from the fragment's last session index and
 * passes a null slot to filterRestaurants. Both branches show a confirmation toast and refresh the
 * slot and cart counts.
 */
package app.foodcourt.listeners;

import android.view.View;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.AppSession;
import app.cart.CartManager2;
import app.databinding.MainFragmentBinding;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * The which argument of the dialog callback is never read; the mode alone decides what a press
 * does.
 */
public final class CartClearListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Used only as the toast's context.
     */
    public final Context context;
    public final FoodCourtFragment fragment;

    public CartClearListener(Context context, FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        // Becomes 1 only when the selected food court has restaurant-wise slots; only mode 0 reads
        // it.
        int restaurantWiseSlots = 0;
        switch (mode) {
            case 0:
                {
                    Context context = this.context;
                    FoodCourtFragment fragment = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2 cartManager2 = CartManager2.instance;
                    // The cart state is reset and the item map emptied before any screen update,
                    // so the count refreshes below run against an empty cart.
                    cartManager2.resetCartState();
                    cartManager2.foodItemsById.clear();
                    AppSession.Companion sessionCompanion = AppSession.Companion;
                    sessionCompanion.getInstance();
                    AppSession appSession = AppSession.sharedInstance;
                    // The flow is captured before it is cleared, because the get_nearby check
                    // below must read the flow that was active when the cart was cleared.
                    Flow previousFlow = appSession.flow;
                    appSession.flow = null;
                    cartManager2.preOrderDate = null;
                    cartManager2.preOrderDates = null;
                    // slotDetails gets a fresh empty JSONObject rather than null, unlike the other
                    // pre-order fields.
                    cartManager2.slotDetails = new JSONObject();
                    cartManager2.scheduledDates = null;
                    cartManager2.slot = null;
                    Toast.makeText(context, fragment.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                    MainFragmentBinding fragmentHomeBinding = fragment.binding;
                    if (fragmentHomeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding.statusCard.setVisibility(View.GONE);
                    fragment.getViewModel().refreshSlotCount();
                    fragment.updateCartCount();
                    // showAllRestaurants is reset before the flow state is worked out again.
                    fragment.getViewModel().showAllRestaurants = false;
                    Integer currentState = fragment.getViewModel().flowState.getValue();
                    // The state is recomputed only when it was 3, and every other value is kept.
                    // For example, with slots enabled, no nearby flag and restaurant-wise slots
                    // on, it becomes 4; with restaurant-wise slots off it becomes 1; disabled
                    // slots or a nearby flow give 2.
                    if (currentState != null && currentState.intValue() == 3) {
                        sessionCompanion.getInstance();
                        LocationDTO locationDTO = appSession.location;
                        // Only an enableSlots value of exactly false disables slots; a missing
                        // location or any other value keeps them enabled.
                        boolean slotsDisabled = locationDTO != null ? Intrinsics.areEqual(locationDTO.getEnableSlots(), Boolean.FALSE) : false;
                        int newState = 1;
                        MutableLiveData<Integer> flowState;
                        if (!slotsDisabled) {
                            sessionCompanion.getInstance();
                            Flow flow = previousFlow;
                            boolean nearby = false;
                            try {
                                // A missing flow, invalid JSON or a missing key is caught and
                                // leaves nearby false.
                                nearby = new JSONObject(flow != null ? flow.getExtras() : null).getBoolean("get_nearby");
                            } catch (Exception ignored) {}
                            if (!nearby) {
                                sessionCompanion.getInstance();
                                Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
                                if (selectedFoodcourt != null) {
                                    FoodcourtExtras extras = selectedFoodcourt.getExtras();
                                    if (extras != null && extras.getRestaurant_wise_slots()) {
                                        restaurantWiseSlots = 1;
                                    }
                                }
                                FoodCourtViewModel viewModel = fragment.getViewModel();
                                if (restaurantWiseSlots != 0) {
                                    flowState = viewModel.flowState;
                                    newState = 4;
                                } else {
                                    flowState = viewModel.flowState;
                                }
                            } else {
                                flowState = fragment.getViewModel().flowState;
                                newState = 2;
                            }
                        } else {
                            flowState = fragment.getViewModel().flowState;
                            newState = 2;
                        }
                        flowState.setValue(newState);
                    }
                    // Banners are hidden and the slot views updated only after any state change
                    // above.
                    fragment.hideBanners();
                    fragment.updateSlotViews();
                    MainFragmentBinding fragmentHomeBinding2 = fragment.binding;
                    if (fragmentHomeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentHomeBinding2.statusCard.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    Context context2 = this.context;
                    FoodCourtFragment fragment2 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2 cartManager22 = CartManager2.instance;
                    cartManager22.resetCartState();
                    cartManager22.foodItemsById.clear();
                    Toast.makeText(context2, fragment2.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                    fragment2.getViewModel().refreshSlotCount();
                    fragment2.updateCartCount();
                    AppSession.Companion.getInstance();
                    // The session label is set to the id of the session at lastSessionIndex; an
                    // index outside the sessions list throws here, before the spinner and filter
                    // are touched.
                    AppSession.sharedInstance.savedLabel = fragment2.sessions.get(fragment2.lastSessionIndex).getId();
                    MainFragmentBinding fragmentHomeBinding3 = fragment2.binding;
                    if (fragmentHomeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The spinner is moved back to the same index used for the label.
                    fragmentHomeBinding3.sortSpinner.setSelection(fragment2.lastSessionIndex);
                    fragment2.hasPendingSlot = false;
                    fragment2.getViewModel().filterRestaurants(null);
                    return;
                }
        }
    }
}
