/*
 * Handles taps that reset or change the date and slot choice on the food court screen, with the
 * branch fixed by the mode given at construction. Mode 0 only replaces the view model's error
 * message with an empty string. Mode 1 and the default mode first read the available slot count: a
 * positive count opens the clear-cart dialog and stops, while zero or an unknown count resets the
 * slot or date data and may set a new flow state. Mode 1 also drops the session flow and pre-order
 * data and makes the current formatted time the search query. The default mode clears the slot
 * filter and switches between the slot and location views.
 */
package app.foodcourt.listeners;

import android.view.View;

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

import java.util.GregorianCalendar;

import org.json.JSONObject;

public final class DateSelectionListener implements View.OnClickListener {
    public final int mode;
    public final FoodCourtFragment fragment;

    public DateSelectionListener(FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Shared defaults: 2 is the state used for disabled slots, a nearby flow or a cafe pass, 1
        // is the fallback state, and restaurantWiseSlots starts at 1 and is cleared when the food
        // court lacks that setting.
        Integer noSlotsState = 2;
        int restaurantWiseSlots = 1;
        Integer newState = 1;
        boolean slotsDisabledDefault = false;
        switch (mode) {
            case 0:
                {
                    FoodCourtFragment fragment = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.getViewModel().errorMessage.setValue("");
                    return;
                }
            case 1:
                {
                    FoodCourtFragment fragment2 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    fragment2.getViewModel().errorMessage.setValue("");
                    int count;
                    // A null count is read as 0.
                    if (fragment2.getViewModel().availableSlotCount.getValue() != null) {
                        Object value = fragment2.getViewModel().availableSlotCount.getValue();
                        Intrinsics.checkNotNull(value);
                        count = ((Number) value).intValue();
                    } else {
                        count = 0;
                    }
                    // Only a count of 0 or less changes flowState. A positive count shows the
                    // clear-cart dialog instead and returns without the resets after this
                    // block.
                    if (count <= 0) {
                        Integer currentState = fragment2.getViewModel().flowState.getValue();
                        MutableLiveData<Integer> flowState;
                        // States other than 3 change only when the state is 1 and the session is a
                        // cafe pass, which moves it to 2; every other state is kept.
                        if (currentState == null || currentState.intValue() != 3) {
                            Integer stateNow = fragment2.getViewModel().flowState.getValue();
                            if (stateNow != null && stateNow.intValue() == 1) {
                                AppSession.Companion.getInstance();
                                if (AppSession.sharedInstance.isCafePass()) {
                                    flowState = fragment2.getViewModel().flowState;
                                    newState = noSlotsState;
                                    flowState.setValue(newState);
                                }
                            }
                        } else {
                            // From state 3, a nearby flow or disabled slots give 2,
                            // restaurant-wise slots give 4 and also clear the cart's slot, and
                            // everything else gives 1.
                            AppSession.Companion sessionCompanion = AppSession.Companion;
                            sessionCompanion.getInstance();
                            AppSession appSession = AppSession.sharedInstance;
                            Flow flow = appSession.flow;
                            boolean nearby = false;
                            try {
                                // A missing flow, invalid JSON or a missing key is caught and
                                // leaves nearby false.
                                nearby = new JSONObject(flow != null ? flow.getExtras() : null).getBoolean("get_nearby");
                            } catch (Exception ignored) {}
                            if (!nearby) {
                                sessionCompanion.getInstance();
                                LocationDTO locationDTO = appSession.location;
                                // Slots count as enabled unless the location's enableSlots is
                                // exactly false; having no location also counts as enabled.
                                if (locationDTO != null ? !Intrinsics.areEqual(locationDTO.getEnableSlots(), Boolean.FALSE) : true) {
                                    sessionCompanion.getInstance();
                                    Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
                                    FoodcourtExtras extras;
                                    if (selectedFoodcourt == null || (extras = selectedFoodcourt.getExtras()) == null
                                            || !extras.getRestaurant_wise_slots()) {
                                        restaurantWiseSlots = 0;
                                    }
                                    if (restaurantWiseSlots != 0) {
                                        CartManager2.Companion cartCompanion = CartManager2.companion;
                                        // Only the path to state 4 clears the chosen slot here.
                                        CartManager2.instance.slot = null;
                                        flowState = fragment2.getViewModel().flowState;
                                        newState = 4;
                                    } else {
                                        flowState = fragment2.getViewModel().flowState;
                                    }
                                } else {
                                    flowState = fragment2.getViewModel().flowState;
                                    newState = noSlotsState;
                                }
                            } else {
                                flowState = fragment2.getViewModel().flowState;
                                newState = noSlotsState;
                            }
                            flowState.setValue(newState);
                        }
                    } else {
                        fragment2.showClearCartDialog(fragment2.requireContext());
                        return;
                    }
                    // These resets run only when no clear-cart dialog was shown.
                    AppSession.Companion.getInstance();
                    // The session flow is cleared only after the state was chosen, because the
                    // get_nearby check above reads it.
                    AppSession.sharedInstance.flow = null;
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2 cartManager2 = CartManager2.instance;
                    cartManager2.preOrderDate = null;
                    cartManager2.preOrderDates = null;
                    cartManager2.slotDetails = new JSONObject();
                    cartManager2.scheduledDates = null;
                    FoodCourtViewModel viewModel = fragment2.getViewModel();
                    // The current time from a new GregorianCalendar, formatted by the fragment's
                    // timeFormatter, becomes the search query.
                    String format = fragment2.timeFormatter.format(new GregorianCalendar().getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "formatter.format(GregorianCalendar().time)");
                    viewModel.setSearchQuery(format);
                    return;
                }
            default:
                {
                    FoodCourtFragment fragment3 = this.fragment;
                    int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    int count;
                    if (fragment3.getViewModel().availableSlotCount.getValue() != null) {
                        Object value = fragment3.getViewModel().availableSlotCount.getValue();
                        Intrinsics.checkNotNull(value);
                        count = ((Number) value).intValue();
                    } else {
                        count = 0;
                    }
                    // Here too, a positive count only opens the clear-cart dialog and changes
                    // nothing else.
                    if (count <= 0) {
                        CartManager2.Companion cartCompanion = CartManager2.companion;
                        CartManager2 cartManager2 = CartManager2.instance;
                        cartManager2.slot = null;
                        // The slot filter and the show-all flag are reset before updateSlotViews
                        // is called.
                        fragment3.getViewModel().resetSlotFilter();
                        fragment3.getViewModel().showAllRestaurants = false;
                        fragment3.updateSlotViews();
                        MainFragmentBinding fragmentHomeBinding = fragment3.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding.statusCard.setVisibility(View.GONE);
                        cartManager2.slot = null;
                        fragment3.hideBanners();
                        AppSession.Companion.getInstance();
                        LocationDTO locationDTO2 = AppSession.sharedInstance.location;
                        // As in mode 1, only an explicit false disables slots, and a missing
                        // location leaves them enabled.
                        boolean slotsDisabled = locationDTO2 != null ? Intrinsics.areEqual(locationDTO2.getEnableSlots(), Boolean.FALSE) : slotsDisabledDefault;
                        FoodCourtViewModel viewModel = fragment3.getViewModel();
                        // Disabled slots lead to state 2 and the location header; otherwise the
                        // state is 1 and the slot view.
                        if (slotsDisabled) {
                            viewModel.flowState.setValue(noSlotsState);
                            fragment3.showLocationHeader();
                        } else {
                            viewModel.flowState.setValue(newState);
                            fragment3.showSlotMode();
                        }
                    } else {
                        fragment3.showClearCartDialog(fragment3.requireContext());
                    }
                    return;
                }
        }
    }
}
