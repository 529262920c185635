/*
 * Sends header taps on the food court screen to other screens, choosing the target from the mode
 * set at construction. Mode 0 opens the pre-booking date list dialog only when the view model has
 * labels for 8. Mode 1 opens global search through the fragment's activity result launcher, and
 * any other mode opens notifications.
 */
package app.foodcourt.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.home.account.NotificationActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

import app.dialogs.PreBookingDateListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodCourtFragment fragment;

    public NavigationClickListener(FoodCourtFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FoodCourtFragment fragment = this.fragment;
                int defaultPosition = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If getLabelsFor(8) returns an empty list, the tap does nothing.
                if (!fragment.getViewModel().getLabelsFor(8).isEmpty()) {
                    // The dialog is shown on the parent fragment manager under the tag
                    // CafePassDatesDialog.
                    new PreBookingDateListFragment().show(fragment.getParentFragmentManager(), "CafePassDatesDialog");
                }
                return;
            case 1:
                FoodCourtFragment fragment2 = this.fragment;
                int defaultPosition2 = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The launcher must be set before this tap; if it is still null, an
                // uninitialized-property exception naming globalSearchLauncher is thrown.
                ActivityResultLauncher<Intent> launcher = fragment2.activityLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(fragment2.requireActivity(), GlobalSearchActivity.class), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("globalSearchLauncher");
                    throw null;
                }
            default:
                Fragment fragment3 = this.fragment;
                int defaultPosition3 = FoodCourtFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Unlike the search branch, this one builds the intent from getActivity rather
                // than requireActivity.
                fragment3.startActivity(new Intent(fragment3.getActivity(), NotificationActivity.class));
                return;
        }
    }
}
