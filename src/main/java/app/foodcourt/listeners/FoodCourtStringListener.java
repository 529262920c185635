/*
 * Stores a chosen slot filter on the fragment's view model and reloads the slots. Both type values
 * run the same steps, so type has no effect on behaviour.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

import db.CategorySelectListener;

public final class FoodCourtStringListener implements CategorySelectListener {
    public final int type;
    public final FoodCourtFragment fragment;

    public FoodCourtStringListener(FoodCourtFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCategorySelected(String value) {
        switch (type) {
            case 0:
                {
                    FoodCourtViewModel viewModel = fragment.getViewModel();
                    // Stored without checks, so a null or empty value becomes the filter as given.
                    viewModel.slotFilter = value;
                    fragment.getViewModel().loadSlots();
                    return;
                }
            default:
                {
                    FoodCourtViewModel viewModel = fragment.getViewModel();
                    viewModel.slotFilter = value;
                    fragment.getViewModel().loadSlots();
                    return;
                }
        }
    }
}
