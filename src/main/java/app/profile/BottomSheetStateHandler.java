/*
 * Dims the profile screen's root layout while a bottom sheet is expanded and restores full opacity
 * once the sheet is hidden. It reads the binding that ProfileActivity owns.
 */
package app.profile;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;

import app.databinding.BaseFoodMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateHandler extends BottomSheetBehavior.BottomSheetCallback {
    public final ProfileActivity activity;

    public BottomSheetStateHandler(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    /**
     * Nothing happens during a drag, so the opacity only jumps between 0.2 and 1.0 at the two end
     * states.
     */
    @Override
    public void onSlide(View view, float f) {
    }

    /**
     * Other states, such as dragging, settling or collapsed, leave the current opacity as it is.
     * The activity's binding must already be set, or UninitializedPropertyAccessException is
     * thrown.
     */
    @Override
    public void onStateChanged(View view, int i) {
        // Dim the content while the sheet is expanded (3), restore it once hidden (5)
        if (i != 3) {
            if (i != 5) {
                return;
            }
            BaseFoodMenuBinding baseFoodMenuBinding2 = this.activity.binding;
            if (baseFoodMenuBinding2 != null) {
                baseFoodMenuBinding2.rootLayout.setAlpha(1.0f);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        BaseFoodMenuBinding baseFoodMenuBinding3 = this.activity.binding;
        if (baseFoodMenuBinding3 != null) {
            baseFoodMenuBinding3.rootLayout.setAlpha(0.2f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
