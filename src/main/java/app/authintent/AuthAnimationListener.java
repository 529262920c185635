/*
 * Acts only when the animation is cancelled. It then stores a logged-in flag and opens the home
 * dashboard in a fresh task while closing this screen's task. The end, repeat and start callbacks
 * do nothing.
 */
package app.authintent;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.intent_auth.IntentAuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthAnimationListener implements Animator.AnimatorListener {
    public final IntentAuthActivity activity;

    public AuthAnimationListener(IntentAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IntentAuthActivity activity = this.activity;

        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

        Boolean isLoggedIn = true;

        // The preferences file and the key inside it share the name "auth_intent_logged_in".
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("auth_intent_logged_in", 0).edit();
        boolean z = isLoggedIn == null;
        if (z) {
            editor.clear();
        }
        if (!z) {
            editor.putBoolean("auth_intent_logged_in", true);
        }
        editor.apply();
        Intent intent = new Intent(activity, HomeDashboardActivity.class);
        // NEW_TASK with CLEAR_TOP, the same 335544320 value used elsewhere.
        intent.setFlags(335544320);
        activity.startActivity(intent);
        // finishAffinity also closes the activities below this one in the task, so Back cannot
        // return to the auth screen.
        activity.finishAffinity();
    }

    /**
     * A normal end does not navigate; only a cancel does.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
