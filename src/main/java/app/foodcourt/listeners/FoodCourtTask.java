/*
 * Deferred action on a FoodCourtFragment, selected by type. Type 0 sets the view model's flowState
 * to 2. Any other type simulates a tap on the empty-state text.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

public final class FoodCourtTask implements Runnable {
    public final int type;
    public final FoodCourtFragment fragment;

    public FoodCourtTask(FoodCourtFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    fragment.getViewModel().flowState.setValue(2);
                    return;
                }
            case 1:
                {
                    // performClick runs the view's click listener synchronously, if one is set.
                    fragment.binding.emptyText.performClick();
                    return;
                }
            default:
                {
                    fragment.binding.emptyText.performClick();
                    return;
                }
        }
    }
}
