package app.authintent;

import com.pririnex.daldazo.intent_auth.IntentAuthActivity;

/**
 * Posted 1500 ms after a successful token sign-in: cancelling the success animation lets
 * AuthAnimationListener store the sign-in and open the home screen.
 */
public final class AuthAnimationCancelTask implements Runnable {
    public final IntentAuthActivity activity;

    public AuthAnimationCancelTask(IntentAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mBinding.lottieAnimation.cancelAnimation();
    }
}
