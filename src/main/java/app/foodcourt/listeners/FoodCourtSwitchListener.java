/*
 * Handles the fragment's show-all toggle: it stores the value on the view model, then picks a new
 * flowState from the selected food court's slot and ordering extras, the flow's get_nearby flag
 * and the current state. When the result is 3 it refilters restaurants, using the cart's slot or
 * no slot depending on the location's enableSlots. Unless the state is 2 it rewrites emptyText,
 * and it then calls updateSlotViews. CartManager2.instance and AppSession.sharedInstance are
 * shared singletons that it reads and writes along the way.
 */
package app.foodcourt.listeners;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager2;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.theme.CustomSwitch;
import app.databinding.MainFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FoodCourtSwitchListener implements CustomSwitch.CheckedChangeListener {
    public final FoodCourtFragment this$0;

    public FoodCourtSwitchListener(FoodCourtFragment foodCourtFragment) {
        this.this$0 = foodCourtFragment;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        FoodCourtFragment foodCourtFragment = this.this$0;
        int i = FoodCourtFragment.DEFAULT_POSITION;
        // Written before it is read back below, so the later read equals checked.
        foodCourtFragment.getViewModel().showAllRestaurants = checked;
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession appSession = AppSession.sharedInstance;
        Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
        // Starts as 1 and is cleared to 0 further down when the food court lacks restaurant-wise
        // slots.
        int restaurantWiseSlots = 1;
        FoodcourtExtras extras;
        boolean slotsEnabled;
        if (selectedFoodcourt != null && (extras = selectedFoodcourt.getExtras()) != null) {
            slotsEnabled = extras.getSlots();
        } else {
            // With no selected food court or extras, slots count as enabled but ordering as
            // disabled, so the slot branch below stays off unless ordering is on.
            slotsEnabled = true;
        }
        companion.getSession();
        Foodcourts selectedFoodcourt2 = appSession.getSelectedFoodcourt();
        FoodcourtExtras extras2;
        boolean orderingEnabled;
        if (selectedFoodcourt2 != null && (extras2 = selectedFoodcourt2.getExtras()) != null) {
            orderingEnabled = extras2.getOrdering();
        } else {
            orderingEnabled = false;
        }
        boolean showAllRestaurants = this.this$0.getViewModel().showAllRestaurants;
        String noEntryTime = null;
        // Turning the toggle off drops the cart's cached menu response.
        if (!showAllRestaurants) {
            CartManager2.Companion cartCompanion = CartManager2.companion;
            CartManager2.instance.menuResponse = null;
        }
        companion.getSession();
        Flow flow = appSession.flow;
        boolean getNearby = false;
        try {
            // Any exception from parsing the extras string or reading the key leaves the flag
            // false.
            getNearby = new JSONObject(flow != null ? flow.getExtras() : null).getBoolean("get_nearby");
        } catch (Exception unused) {
        }
        if (getNearby) {
            // A nearby flow turns off slot handling for this toggle.
            slotsEnabled = false;
        }
        companion.getSession();
        Flow flow2 = appSession.flow;
        boolean getNearby2 = false;
        try {
            getNearby2 = new JSONObject(flow2 != null ? flow2.getExtras() : null).getBoolean("get_nearby");
        } catch (Exception unused2) {
        }
        l1: {
            Integer state;
            MutableLiveData<Integer> flowState;
            Integer newState;
            // Rules in order: a nearby flow in state 3 stays 3; state 1 or 4 with the toggle on
            // moves to 3; otherwise, if slots and ordering are both enabled, the cart slot is
            // cleared and the state becomes 4 for restaurant-wise slots, or 1 when the location
            // does not disable slots. Example: state 1 with checked true gives 3; state 1 with
            // checked false, both extras on and no restaurant-wise slots gives 1.
            if (!getNearby2 || (state = this.this$0.getViewModel().flowState.getValue()) == null || state.intValue() != 3) {
                Integer state2 = this.this$0.getViewModel().flowState.getValue();
                l2: {
                    // Only states 1 and 4 can reach the toggle-on shortcut; any other state goes
                    // straight to the slot check.
                    if (state2 == null || state2.intValue() != 1) {
                        Integer state3 = this.this$0.getViewModel().flowState.getValue();
                        if (state3 == null || state3.intValue() != 4) {
                            break l2;
                        }
                    }
                    if (checked) {
                        flowState = this.this$0.getViewModel().flowState;
                        newState = 3;
                        flowState.setValue(newState);
                        break l1;
                    }
                }
                if (slotsEnabled && orderingEnabled) {
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2.instance.slot = null;
                    companion.getSession();
                    Foodcourts selectedFoodcourt3 = appSession.getSelectedFoodcourt();
                    FoodcourtExtras extras3;
                    int restaurantWise;
                    if (selectedFoodcourt3 != null && (extras3 = selectedFoodcourt3.getExtras()) != null
                            && extras3.getRestaurant_wise_slots()) {
                        restaurantWise = 1;
                    } else {
                        restaurantWise = 0;
                    }
                    if (restaurantWise != 0) {
                        flowState = this.this$0.getViewModel().flowState;
                        newState = 4;
                        flowState.setValue(newState);
                    } else {
                        companion.getSession();
                        LocationDTO locationDTO = appSession.location;
                        // A missing location counts as slots enabled, and only an explicit false
                        // leaves the state unchanged.
                        if (locationDTO != null ? !Intrinsics.areEqual(locationDTO.getEnableSlots(), Boolean.FALSE) : true) {
                            flowState = this.this$0.getViewModel().flowState;
                            newState = 1;
                            flowState.setValue(newState);
                        }
                    }
                }
            } else {
                flowState = this.this$0.getViewModel().flowState;
                newState = 3;
                flowState.setValue(newState);
            }
        }
        Integer currentState = this.this$0.getViewModel().flowState.getValue();
        if (currentState != null && currentState.intValue() == 3) {
            companion.getSession();
            LocationDTO locationDTO2 = appSession.location;
            // Here a missing location filters by the cart's slot, and only an explicit false
            // enableSlots filters with no slot.
            if (locationDTO2 != null ? Intrinsics.areEqual(locationDTO2.getEnableSlots(), Boolean.FALSE) : false) {
                this.this$0.getViewModel().filterRestaurants(null);
            } else {
                FoodCourtViewModel viewModel = this.this$0.getViewModel();
                CartManager2.Companion cartCompanion = CartManager2.companion;
                viewModel.filterRestaurants(CartManager2.instance.slot);
            }
        }
        try {
            Integer flowValue = this.this$0.getViewModel().flowState.getValue();
            // State 2 leaves emptyText untouched.
            if (flowValue == null || flowValue.intValue() != 2) {
                companion.getSession();
                Foodcourts selectedFoodcourt4 = appSession.getSelectedFoodcourt();
                FoodcourtExtras extras4;
                if (selectedFoodcourt4 == null || (extras4 = selectedFoodcourt4.getExtras()) == null
                        || !extras4.getRestaurant_wise_slots()) {
                    // Cleared when the food court, its extras or the restaurant-wise flag is
                    // missing or false.
                    restaurantWiseSlots = 0;
                }
                if (restaurantWiseSlots != 0 && !checked) {
                    MainFragmentBinding mainFragmentBinding = this.this$0.binding;
                    if (mainFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = mainFragmentBinding.emptyText;
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    Slot slot = CartManager2.instance.slot;
                    // With restaurant-wise slots and the toggle off, emptyText shows the cart
                    // slot's entry time, or null text when no slot is chosen.
                    textView.setText(slot != null ? slot.getEntryTime() : noEntryTime);
                } else {
                    FoodCourtFragment fragment = this.this$0;
                    MainFragmentBinding mainFragmentBinding2 = fragment.binding;
                    if (mainFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // In every other case emptyText shows the search query after
                    // AppUtils.toDisplayText.
                    mainFragmentBinding2.emptyText.setText(AppUtils.toDisplayText(fragment.getViewModel().searchQuery));
                }
            }
        } catch (Exception unused3) {
        }
        // Reached even when emptyText could not be set, because an unset binding inside the try
        // block is caught there.
        this.this$0.updateSlotViews();
    }
}
