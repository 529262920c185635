package app.callbacks2;

import android.content.Intent;

import com.pririnex.daldazo.activities.SplashScreenActivity;

/**
 * Posted by the splash screen's routing (CallbackDispatcher kind 5) 2000 ms after the pending
 * dynamic-link check: opens the screen chosen in launchIntent and closes the splash screen.
 */
public final class LaunchIntentTask implements Runnable {
    public final SplashScreenActivity activity;

    public LaunchIntentTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent launchIntent = activity.launchIntent;
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }
        activity.finish();
    }
}
