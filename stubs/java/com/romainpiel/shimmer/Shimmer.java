// Stand-in for the Shimmer for Android library (com.romainpiel.shimmer, not served by the registry):
// start(view) runs a repeating fade of the view instead of the library's light sweep; cancel() stops it.
package com.romainpiel.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class Shimmer {
    private ObjectAnimator animator;

    public Shimmer start(View view) {
        cancel();
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return this;
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }
}
