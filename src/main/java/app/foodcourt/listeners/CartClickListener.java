/*
 * Routes two cart taps on the food court screen by mode: mode 0 calls the fragment's onSlotChecked
 * with a null slot and true, and any other mode opens the cart summary screen.
 */
package app.foodcourt.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CartClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodCourtFragment fragment;

    public CartClickListener(FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FoodCourtFragment fragment = this.fragment;
                int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onSlotChecked(null, true);
                return;
            default:
                Fragment fragment2 = this.fragment;
                int defaultPosition2 = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intent intent = new Intent(fragment2.requireContext(), CartSummaryActivity.class);
                // The cartpreloadedopenonce extra is set to false on every launch from here.
                intent.putExtra("cartpreloadedopenonce", false);
                fragment2.startActivity(intent);
                return;
        }
    }
}
