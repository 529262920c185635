/*
 * Animator listener for a FoodCourtFragment that hides the fragment's infoCard when an animation
 * ends, unless the view model holds a non-empty error message. The start, cancel and repeat
 * callbacks only null-check their argument.
 */
package app.foodcourt.listeners;

import android.view.View;
import android.animation.Animator;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import app.databinding.MainFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCourtAnimatorListener implements Animator.AnimatorListener {
    public final FoodCourtFragment this$0;

    public FoodCourtAnimatorListener(FoodCourtFragment foodCourtFragment) {
        this.this$0 = foodCourtFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FoodCourtFragment foodCourtFragment = this.this$0;
        int i = FoodCourtFragment.DEFAULT_POSITION;
        CharSequence charSequence = foodCourtFragment.getViewModel().errorMessage.getValue();
        // The ternary gives 0 when the message has text and 1 when it is null or empty, so the
        // card is hidden only in the second case and a shown error keeps it on screen.
        if ((charSequence != null && charSequence.length() != 0 ? 0 : 1) != 0) {
            MainFragmentBinding mainFragmentBinding = this.this$0.binding;
            if (mainFragmentBinding != null) {
                mainFragmentBinding.infoCard.setVisibility(View.GONE);
            } else {
                // A binding that is still null surfaces as an uninitialized-property exception
                // rather than a skipped hide.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
