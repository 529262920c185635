package app.foodcourt.listeners;

import android.view.View;
import android.widget.AdapterView;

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
import app.databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item handler for the filter popup. The choice is always set as the search query; filterType
 * decides what else changes: 1 is a plain date, 6 a pre-order date and 7 a restaurant-wise slot.
 */
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final androidx.appcompat.widget.d0_2 popupWindow;
    public final FoodCourtFragment fragment;
    public final List filterList;
    public final int filterType;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        androidx.appcompat.widget.d0_2 popupWindow = this.popupWindow;
        FoodCourtFragment fragment = this.fragment;
        List list = this.filterList;
        int filterType = this.filterType;
        int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
        Intrinsics.e(popupWindow, "$popupWindow");
        Intrinsics.e(fragment, "this$0");
        Intrinsics.e(list, "$filterList");
        // The popup is closed before any state changes, so a failure below still leaves it
        // dismissed.
        popupWindow.dismiss();
        fragment.getViewModel().setSearchQuery((String) list.get(position));
        PreOrderDate preOrderDate = null;
        if (filterType != 1) {
            if (filterType != 6) {
                if (filterType == 7) {
                    try {
                        CartManager2.Companion cartCompanion = CartManager2.companion;
                        CartManager2 cartManager2 = CartManager2.instance;
                        ArrayList<Slot> slots = fragment.getViewModel().slotList.d();
                        // slotList must be in the same order as filterList. A null slotList gives
                        // a null slot, and an index out of range lands in the catch after the
                        // query is already set.
                        cartManager2.slot = slots != null ? slots.get(position) : null;
                        fragment.getViewModel().filterRestaurants(cartManager2.slot);
                        FragmentHomeBinding fragmentHomeBinding = fragment.binding;
                        if (fragmentHomeBinding == null) {
                            Intrinsics.j("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding.chooseDateButton.setText((CharSequence) list.get(position));
                        FragmentHomeBinding fragmentHomeBinding2 = fragment.binding;
                        if (fragmentHomeBinding2 == null) {
                            Intrinsics.j("mBinding");
                            throw null;
                        }
                        fragmentHomeBinding2.statusCard.setVisibility(8);
                        FoodCourtViewModel viewModel = fragment.getViewModel();
                        AppSession.Companion.getInstance();
                        String selectedFoodCourt = AppSession.sharedInstance.selectedFoodCourt;
                        // A null selectedFoodCourt is sent as an empty string.
                        String str = selectedFoodCourt == null ? "" : selectedFoodCourt;
                        Slot slot = cartManager2.slot;
                        viewModel.fetchRestaurantStats(new RestaurantStatsRequest(str, slot, null, 4, null));
                    } catch (Exception ignored) {}
                }
            } else {
                FragmentHomeBinding fragmentHomeBinding3 = fragment.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.j("mBinding");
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
                            // preorder_dates must be in the same order as filterList for the
                            // position to match.
                            preOrderDate = preorderDates.get(position);
                        }
                    }
                }
                // Without a matching pre-order date the cart is left as it is, but the state still
                // moves to 2 and food courts are fetched again.
                if (preOrderDate != null) {
                    String dateId = preOrderDate.getId();
                    CartManager2.Companion cartCompanion = CartManager2.companion;
                    CartManager2 cartManager22 = CartManager2.instance;
                    cartManager22.preOrderDates = s6.c_2.k(preOrderDate);
                    StringBuilder sb2 = new StringBuilder();
                    List parts = nc.o_2.w0(dateId, new String[]{" "}, false, 0, 6);
                    // For a dateId of the form "D T", scheduledDates becomes ["D T"]. If there is
                    // no second part, the time falls back to "00:00", giving "D 00:00".
                    StringBuilder withDate = sb2.append((String) (s6.c_2.g(parts) >= 0 ? parts.get(0) : dateId))
                            .append(' ');
                    String time = (String) xb.l_2.C(nc.o_2.w0(dateId, new String[]{" "}, false, 0, 6), 1);
                    cartManager22.scheduledDates = s6.c_2.k(withDate.append(time == null ? "00:00" : time).toString());
                    cartManager22.preOrderDate = preOrderDate;
                    cartManager22.setSlot((String) nc.o_2.w0(dateId, new String[]{" "}, false, 0, 6).get(0),
                            (String) nc.o_2.w0(dateId, new String[]{" "}, false, 0, 6).get(1));
                }
                fragment.getViewModel().flowState.j(2);
                fragment.getViewModel().fetchFoodCourts();
            }
        } else {
            fragment.getViewModel().setSearchQuery((String) list.get(position));
            FragmentHomeBinding fragmentHomeBinding4 = fragment.binding;
            if (fragmentHomeBinding4 == null) {
                Intrinsics.j("mBinding");
                throw null;
            }
            // The button shows the label through formatDisplayDate, while the query keeps the raw
            // label.
            fragmentHomeBinding4.chooseDateButton.setText(AppUtils.formatDisplayDate((String) list.get(position)));
        }
    }

    public FilterItemClickListener(androidx.appcompat.widget.d0_2 popupWindow, FoodCourtFragment foodCourtFragment, List list, int filterType) {
        this.popupWindow = popupWindow;
        this.fragment = foodCourtFragment;
        this.filterList = list;
        this.filterType = filterType;
    }
}
