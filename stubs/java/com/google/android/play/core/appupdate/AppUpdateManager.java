/*
 * Stand-in for Play Core's AppUpdateManager (in-app update; not served by the registry). With no
 * Play Store to ask, getAppUpdateInfo() completes at once with "no update available".
 */
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(0, UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }
}
