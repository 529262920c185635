/*
 * Reacts to a choice in a filter popup on the food court screen, where the filter type decides how
 * the chosen label is applied. First the popup is closed and the chosen label becomes the search
 * query. Type 1 shows the label as a formatted date on the date button. Type 6 turns the matching
 * pre-order date of the selected food court into the cart's scheduled date and slot and fetches
 * the food courts again. Type 7 stores the matching slot, filters restaurants by it and requests
 * restaurant stats, and any other type does nothing more. The click position indexes the label
 * list and the food court's date or slot list at the same time.
 */
package app.foodcourt.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.PreOrderDate;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStatsRequest;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager2;
import app.databinding.MainFragmentBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one popup, its label list and a filter type, so the position reported
 * on a click indexes exactly that list.
 */
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final FoodCourtFragment fragment;
    /**
     * The labels shown in the popup; entries are cast to String and CharSequence, so they must be
     * strings.
     */
    public final List filterList;
    /**
     * Compared against 1, 6 and 7 to pick the branch; other values only dismiss the popup and set
     * the query.
     */
    public final int filterType;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListPopupWindow popupWindow = this.popupWindow;
        FoodCourtFragment fragment = this.fragment;
        List list = this.filterList;
        int filterType = this.filterType;
        int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$filterList");
        // The popup closes before any state change, so it is gone even if a later step throws.
        popupWindow.dismiss();
        fragment.getViewModel().setSearchQuery((String) list.get(position));
        PreOrderDate preOrderDate = null;
        if (filterType != 1) {
            if (filterType != 6) {
                if (filterType == 7) {
                    // Any exception in the slot path, such as a position past the end of the slot
                    // list, is caught, and the steps already done stay in place.
                    try {
                        CartManager2.Companion cartCompanion = CartManager2.companion;
                        CartManager2 cartManager2 = CartManager2.instance;
                        ArrayList<Slot> slots = fragment.getViewModel().slotList.getValue();
                        // With no slot list, the cart's slot becomes null and restaurants are
                        // filtered by null.
                        cartManager2.slot = slots != null ? slots.get(position) : null;
                        fragment.getViewModel().filterRestaurants(cartManager2.slot);
                        MainFragmentBinding fragmentHomeBinding = fragment.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding.chooseDateButton.setText((CharSequence) list.get(position));
                        MainFragmentBinding fragmentHomeBinding2 = fragment.binding;
                        if (fragmentHomeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding2.statusCard.setVisibility(View.GONE);
                        FoodCourtViewModel viewModel = fragment.getViewModel();
                        AppSession.Companion.getInstance();
                        String selectedFoodCourt = AppSession.sharedInstance.selectedFoodCourt;
                        // A missing food court id is sent as an empty string.
                        String str = selectedFoodCourt == null ? "" : selectedFoodCourt;
                        Slot slot = cartManager2.slot;
                        // The stats request carries the food court id and the slot just chosen;
                        // its third argument is null.
                        viewModel.fetchRestaurantStats(new RestaurantStatsRequest(str, slot, null));
                    } catch (Exception ignored) {}
                }
            } else {
                MainFragmentBinding fragmentHomeBinding3 = fragment.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fragmentHomeBinding3.chooseDateButton.setText((CharSequence) list.get(position));
                AppSession.Companion.getInstance();
                Foodcourts selectedFoodcourt = AppSession.sharedInstance.getSelectedFoodcourt();
                if (selectedFoodcourt != null) {
                    FoodcourtExtras extras = selectedFoodcourt.getExtras();
                    if (extras != null) {
                        List<PreOrderDate> preorderDates = extras.getPreorder_dates();
                        if (preorderDates != null) {
                            // The date list is indexed by the popup position, so it must line up
                            // with the labels; a shorter list throws here, outside any catch.
                            preOrderDate = preorderDates.get(position);
                        }
                    }
                }
                if (preOrderDate != null) {
                    String dateId = preOrderDate.getId();
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2 cartManager22 = CartManager2.instance;
                    cartManager22.preOrderDates = CollectionsKt.listOf(preOrderDate);
                    StringBuilder sb2 = new StringBuilder();
                    // The id is split on spaces into a date part and a time part, and a missing
                    // time becomes 00:00. For example, an id "X Y" gives the scheduled entry "X
                    // Y", and an id "X" gives "X 00:00".
                    List parts = StringsKt.split(dateId, new String[]{" "}, false, 0);
                    StringBuilder withDate = sb2.append((String) (CollectionsKt.getLastIndex(parts) >= 0 ? parts.get(0) : dateId))
                            .append(' ');
                    String time = (String) CollectionsKt.getOrNull(StringsKt.split(dateId, new String[]{" "}, false, 0), 1);
                    cartManager22.scheduledDates = CollectionsKt.listOf(withDate.append(time == null ? "00:00" : time).toString());
                    cartManager22.preOrderDate = preOrderDate;
                    // setSlot receives the same first part and time, so the cart's slot matches
                    // the scheduled date.
                    cartManager22.setSlot((String) StringsKt.split(dateId, new String[]{" "}, false, 0).get(0),
                            time == null ? "00:00" : time);
                }
                // The flow state is set to 2 and the food courts are fetched again whether or not
                // a matching date was found.
                fragment.getViewModel().flowState.setValue(2);
                fragment.getViewModel().fetchFoodCourts();
            }
        } else {
            fragment.getViewModel().setSearchQuery((String) list.get(position));
            MainFragmentBinding fragmentHomeBinding4 = fragment.binding;
            if (fragmentHomeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Type 1 shows the label through AppUtils.formatDisplayDate rather than as it is.
            fragmentHomeBinding4.chooseDateButton.setText(AppUtils.formatDisplayDate((String) list.get(position)));
        }
    }

    public FilterItemClickListener(ListPopupWindow popupWindow, FoodCourtFragment foodCourtFragment, List list, int filterType) {
        this.popupWindow = popupWindow;
        this.fragment = foodCourtFragment;
        this.filterList = list;
        this.filterType = filterType;
    }
}
