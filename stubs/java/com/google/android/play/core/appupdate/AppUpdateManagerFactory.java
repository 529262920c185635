/*
 * Stand-in for Play Core's in-app update library (com.google.android.play:app-update), which the
 * package registry does not serve. There is no Play Store here: the manager always answers that no
 * update is available. Only the members the app calls exist.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
