/*
 * Decides whether to show the app update dialog once the update info request succeeds. It stores
 * the available version code in the shared holder, then acts only when an update is available and
 * the activity is not finishing. With no saved record the dialog is shown at once. With a saved
 * record, a mandatory update shows every time and an optional one shows only after its hour
 * interval. Each showing stamps lastShownAt and saves the update as JSON under the "appUpdate"
 * key.
 */
package ui.foodcourt;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.models.AppUpdate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.gson.Gson;

import app.foodcourt.listeners.AppUpdateDialogFragment;

public final class AppUpdateObserver implements OnSuccessListener<AppUpdateInfo> {
    /**
     * Caller-owned holder; writing its element here lets the caller see the available version
     * code.
     */
    public final Ref.ObjectRef<Object> playStoreAppVersion;
    public final HomeDashboardActivity activity;
    public final AppUpdate savedUpdate;
    public final AppUpdate update;
    public final AppUpdateDialogFragment dialogFragment;

    public AppUpdateObserver(Ref.ObjectRef<Object> playStoreAppVersion, HomeDashboardActivity activity, AppUpdate savedUpdate, AppUpdate update, AppUpdateDialogFragment dialogFragment) {
        this.playStoreAppVersion = playStoreAppVersion;
        this.activity = activity;
        this.savedUpdate = savedUpdate;
        this.update = update;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        Ref.ObjectRef<Object> playStoreAppVersion = this.playStoreAppVersion;
        HomeDashboardActivity activity = this.activity;
        AppUpdate savedUpdate = this.savedUpdate;
        AppUpdate update = this.update;
        AppUpdateDialogFragment fragment = this.dialogFragment;
        AppUpdateInfo updateInfo = obj;
        int i = HomeDashboardActivity.NONE;
        Intrinsics.checkNotNullParameter(playStoreAppVersion, "$playStoreAppVersion");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(update, "$update");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        playStoreAppVersion.element = updateInfo.availableVersionCode();
        int availability = updateInfo.updateAvailability();
        // 2 is UPDATE_AVAILABLE; other states and a finishing activity leave everything unchanged
        // except the recorded version code.
        if (availability == 2 && !activity.isFinishing()) {
            if (savedUpdate != null) {
                // Only an explicit TRUE counts as mandatory; null or false falls through to the
                // interval check, so the unboxing below never sees null.
                if (Intrinsics.areEqual(update.isMandatory(), Boolean.TRUE)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_mandatory", update.isMandatory());
                    bundle.putString("update_message", update.getMessage());
                    fragment.setArguments(bundle);
                    // Showing a dialog after the state is saved would throw, so it is skipped; the
                    // timestamp and saved record are still updated.
                    if (!activity.getSupportFragmentManager().isStateSaved()) {
                        fragment.show(activity.getSupportFragmentManager(), "app_update");
                    }
                    update.setLastShownAt(System.currentTimeMillis());
                    // Mode 0 is MODE_PRIVATE; apply writes the JSON in the background without
                    // blocking.
                    SharedPreferences.Editor edit = activity.getSharedPreferences("appUpdate", 0).edit();
                    String json = new Gson().toJson(update);
                    edit.putString("appUpdate", json);
                    edit.apply();
                    return;
                }
                // Whole hours since the dialog was last shown
                float lastShownAt = (System.currentTimeMillis() - savedUpdate.getLastShownAt()) / 1000 / 3600;
                Integer timeInterval = update.getTimeInterval();
                // A null interval throws here, so non-mandatory saved updates need one.
                Intrinsics.checkNotNull(timeInterval);
                // With an interval of 24, a dialog last shown 30 hours ago is shown again, while
                // one shown 23 hours ago is left alone.
                if (lastShownAt >= ((float) timeInterval.intValue())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("update_message", update.getMessage());
                    fragment.setArguments(bundle2);
                    if (!activity.getSupportFragmentManager().isStateSaved()) {
                        fragment.show(activity.getSupportFragmentManager(), "app_update");
                    }
                    update.setLastShownAt(System.currentTimeMillis());
                    SharedPreferences.Editor edit2 = activity.getSharedPreferences("appUpdate", 0).edit();
                    String json2 = new Gson().toJson(update);
                    edit2.putString("appUpdate", json2);
                    edit2.apply();
                    return;
                }
                return;
            }
            Bundle bundle3 = new Bundle();
            Boolean isMandatory = update.isMandatory();
            // The mandatory flag is added only when set; a null flag leaves the key absent from
            // the arguments.
            if (isMandatory != null) {
                bundle3.putBoolean("is_mandatory", isMandatory.booleanValue());
            }
            bundle3.putString("update_message", update.getMessage());
            fragment.setArguments(bundle3);
            if (!activity.getSupportFragmentManager().isStateSaved()) {
                fragment.show(activity.getSupportFragmentManager(), "app_update");
            }
            update.setLastShownAt(System.currentTimeMillis());
            SharedPreferences.Editor edit3 = activity.getSharedPreferences("appUpdate", 0).edit();
            String json3 = new Gson().toJson(update);
            edit3.putString("appUpdate", json3);
            edit3.apply();
        }
    }
}
