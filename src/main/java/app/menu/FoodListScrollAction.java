/*
 * Scroll callback for the menu's food list that moves the list to a pending target position kept
 * in the view model's itemCount. It acts only when its first argument is 0 and a target is
 * present. A target inside the adapter's range is scrolled to and then cleared, while a target
 * beyond it scrolls to the adapter's count and stays pending. The fragment's viewModel,
 * menuAdapter and mBinding must be set whenever a target is pending.
 */
package app.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.home.menu.MenuFragment;

import app.databinding.SearchableListBinding;
import app.menu2.FoodMenuAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerScrollHelper;

public final class FoodListScrollAction extends Lambda implements Function2 {
    public final MenuFragment fragment;

    public FoodListScrollAction(MenuFragment menuFragment) {
        super(2);
        this.fragment = menuFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((RecyclerView) obj2, "<anonymous parameter 1>");
        MenuViewModel menuViewModel = this.fragment.viewModel;
        if (menuViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A null itemCount means no target is pending, and the call does nothing.
        Integer value = (Integer) menuViewModel.itemCount.getValue();
        if (value != null) {
            int intValue2 = value.intValue();
            if (intValue == 0) {
                FoodMenuAdapter showMoreClickListener = this.fragment.menuAdapter;
                Intrinsics.checkNotNull(showMoreClickListener);
                // Example: target 12 with 20 adapter items scrolls to 12; target 30 with 20 items
                // takes the else branch.
                if (intValue2 < showMoreClickListener.getItemCount()) {
                    SearchableListBinding searchableListBinding = this.fragment.mBinding;
                    if (searchableListBinding != null) {
                        RecyclerScrollHelper.smoothScrollToPosition(searchableListBinding.foodListRecyclerView, intValue2, 0, 2);
                        MenuViewModel menuViewModel2 = this.fragment.viewModel;
                        if (menuViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Clearing the target makes the jump one-shot, so later calls do nothing
                        // until a new target is set.
                        menuViewModel2.itemCount.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    SearchableListBinding searchableListBinding2 = this.fragment.mBinding;
                    if (searchableListBinding2 != null) {
                        RecyclerView recyclerView2 = searchableListBinding2.foodListRecyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.foodListRecyclerView");
                        FoodMenuAdapter showMoreClickListener2 = this.fragment.menuAdapter;
                        Intrinsics.checkNotNull(showMoreClickListener2);
                        // The target is left in place here, so a later call made when the adapter
                        // holds more items checks it again.
                        RecyclerScrollHelper.smoothScrollToPosition(recyclerView2, showMoreClickListener2.getItemCount(), 0, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
