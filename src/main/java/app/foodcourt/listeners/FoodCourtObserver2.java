/*
 * LiveData observer that routes each change to FoodCourtFragment logic chosen by index: 0 handles
 * the slot-info state, 1 the subscription-prompt flag, 2 the restaurants-loaded flag, 3 the
 * filtered restaurant list, 4 restaurant stats, and any other index an alert message. Several
 * branches consume one-shot events by writing a reset value back into the view model (Idle, false
 * or an empty string) after acting, so the same event is not handled twice. Branches that touch
 * the binding or restaurantAdapter throw an uninitialized-property exception if it has not been
 * set.
 */
package app.foodcourt.listeners;

import android.view.View;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.AppSession;
import app.AppUtils;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStatDTO;
import com.pririnex.daldazo.subscription.SubscriptionActivity;
import app.databinding.MainFragmentBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tasks.ProfileRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FoodCourtObserver2 implements Observer {
    // Selects which observed value this instance handles.
    public final int index;
    public final FoodCourtFragment this$0;

    public FoodCourtObserver2(FoodCourtFragment foodCourtFragment, int index) {
        this.index = index;
        this.this$0 = foodCourtFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // i stays 0 and serves as the integer zero in the ternaries of case 2 and the default
        // branch.
        int i = 0;
        switch (index) {
            case 0: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                SlotInfoState state = (SlotInfoState) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                MainFragmentBinding mainFragmentBinding = foodCourtFragment.binding;
                if (mainFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The spinner is hidden first for every state, and only Loading turns it back on.
                mainFragmentBinding.progressCircular.setVisibility(View.GONE);
                SlotInfoState.Idle idle = SlotInfoState.Idle.INSTANCE;
                // Idle is also the value posted back below, so a later delivery of Idle does
                // nothing beyond hiding the spinner.
                if (!Intrinsics.areEqual(state, idle)) {
                    if (state instanceof SlotInfoState.Success) {
                        foodCourtFragment.showSlotInfo(((SlotInfoState.Success) state).response.getSlotInfo(), false);
                    } else {
                        if (!(state instanceof SlotInfoState.Error)) {
                            // A state that is not Idle, Success, Error or Loading returns without
                            // a reset.
                            if (Intrinsics.areEqual(state, SlotInfoState.Loading.INSTANCE)) {
                                MainFragmentBinding mainFragmentBinding2 = foodCourtFragment.binding;
                                if (mainFragmentBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                mainFragmentBinding2.progressCircular.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        // Error shows its message in an untitled dialog, then falls through to the
                        // reset.
                        AppUtils.showMessageDialog(foodCourtFragment.requireContext(), null, ((SlotInfoState.Error) state).message);
                    }
                    // Only Success and Error reach this reset; Loading returns early, so it stays
                    // in place until another state replaces it. postValue delivers Idle
                    // asynchronously on the main thread.
                    foodCourtFragment.getViewModel().slotInfoState.postValue(idle);
                }
                return;
            }
            case 1: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                Boolean bool = (Boolean) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    // Clearing the flag first means the re-notification with false does nothing,
                    // so only one subscription screen is opened.
                    foodCourtFragment.getViewModel().showSubscriptionPrompt.setValue(Boolean.FALSE);
                    foodCourtFragment.startActivity(new Intent(foodCourtFragment.requireActivity(), SubscriptionActivity.class));
                    // A ProfileRunnable built with 6 is posted on the main looper to run 500 ms
                    // after the activity start is issued.
                    new Handler(Looper.getMainLooper()).postDelayed(new ProfileRunnable(foodCourtFragment, 6), 500L);
                }
                return;
            }
            case 2: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                Boolean bool = (Boolean) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                // Any exception, such as from a null flag, is swallowed; if it is thrown before
                // the reset, restaurantsLoaded keeps its value.
                try {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (bool) {
                        AppSession.Companion.getSession();
                        Flow flow = AppSession.sharedInstance.flow;
                        FrontendExtras frontendExtras;
                        boolean shouldRedirectToMenu;
                        // A missing flow, missing extras or a null redirect flag all count as no
                        // redirect.
                        if (flow != null && (frontendExtras = flow.getFrontendExtras()) != null) {
                            shouldRedirectToMenu = Intrinsics.areEqual(frontendExtras.getShouldRedirectToMenu(), Boolean.TRUE);
                        } else {
                            shouldRedirectToMenu = false;
                        }
                        if (shouldRedirectToMenu) {
                            ArrayList<Restaurant> list = foodCourtFragment.getViewModel().restaurantList.getValue();
                            // A null list counts as 0, so the redirect happens only with exactly
                            // one restaurant; two restaurants leave the user on the list.
                            if ((list != null ? list.size() : i) == 1) {
                                Object restaurants = foodCourtFragment.getViewModel().restaurantList.getValue();
                                Intrinsics.checkNotNull(restaurants);
                                foodCourtFragment.openRestaurant((Restaurant) CollectionsKt.first((List) restaurants));
                                // After the single restaurant opens, flowState becomes 2, a state
                                // that FoodCourtSwitchListener skips when it rewrites emptyText.
                                foodCourtFragment.getViewModel().flowState.setValue(2);
                            }
                        }
                        // Reset whether or not a redirect happened, so the next true triggers a
                        // fresh check.
                        foodCourtFragment.getViewModel().restaurantsLoaded.setValue(Boolean.FALSE);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 3: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                ArrayList list = (ArrayList) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                RestaurantAdapter restaurantAdapter = foodCourtFragment.restaurantAdapter;
                if (restaurantAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("restaurantRecyclerViewAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "filterRestaurantList");
                // The adapter takes the emitted list by reference and redraws every row.
                restaurantAdapter.restaurants = list;
                restaurantAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                RestaurantStatDTO restaurantStatDTO = (RestaurantStatDTO) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                RestaurantAdapter restaurantAdapter = foodCourtFragment.restaurantAdapter;
                if (restaurantAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("restaurantRecyclerViewAdapter");
                    throw null;
                }
                // The stats map must be non-null or the check throws; it replaces the adapter's
                // stats wholesale before updateSlotViews refreshes the slot area.
                HashMap<String, RestaurantStat> hashMap = restaurantStatDTO.getRestaurantStats();
                Intrinsics.checkNotNullParameter(hashMap, "restaurantStats");
                restaurantAdapter.restaurantStats = hashMap;
                restaurantAdapter.notifyDataSetChanged();
                foodCourtFragment.updateSlotViews();
                return;
            }
            default: {
                FoodCourtFragment foodCourtFragment = this.this$0;
                String message = (String) value;
                int position = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(foodCourtFragment, "this$0");
                // Null or empty messages are skipped, so the empty string written back below
                // re-notifies this observer and falls through here without effect.
                if ((message == null || message.length() == 0 ? 1 : i) == 0) {
                    AppUtils.showMessageDialog(foodCourtFragment.requireActivity(), "", message);
                    foodCourtFragment.getViewModel().alertMessage.setValue("");
                }
                return;
            }
        }
    }
}
