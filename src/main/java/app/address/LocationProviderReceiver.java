/*
 * Listens for location provider changes and asks the activity to refresh its GPS status. Only the
 * PROVIDERS_CHANGED action triggers the refresh; a null intent or any other action is ignored.
 */
package app.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationProviderReceiver extends BroadcastReceiver {

    public final SelectLocationActivity activity;

    public LocationProviderReceiver(SelectLocationActivity selectLocationActivity) {
        this.activity = selectLocationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (Intrinsics.areEqual(action, "android.location.PROVIDERS_CHANGED")) {
            SelectLocationActivity activity = this.activity;
            int i = SelectLocationActivity.defaultFlags;
            activity.updateGpsStatus();
        }
    }
}
