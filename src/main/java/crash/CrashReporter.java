package crash;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash reporting for the app's own code: forwards to Firebase Crashlytics, or to the log when
 * Firebase is not set up (FirebaseCrashlytics.getInstance() throws before FirebaseApp exists).
 */
public final class CrashReporter {
    public static final CrashReporter instance = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(String.valueOf(message));
        } catch (Exception e) {
            Log.w("CrashReporter", String.valueOf(message));
        }
    }

    public void recordException(Throwable error) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Exception e) {
            Log.w("CrashReporter", error);
        }
    }

    public void report(Throwable error) {
        recordException(error);
    }
}
