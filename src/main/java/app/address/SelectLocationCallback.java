/*
 * Reacts to a failed Play Services task by asking the activity to request location settings. The
 * exception is not inspected, so every failure takes the same path.
 */
package app.address;

import com.google.android.gms.tasks.OnFailureListener;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLocationCallback implements OnFailureListener {

    public final SelectLocationActivity activity;

    public SelectLocationCallback(SelectLocationActivity selectLocationActivity) {
        this.activity = selectLocationActivity;
    }

    @Override
    public void onFailure(Exception e) {
        SelectLocationActivity activity = this.activity;
        int i = SelectLocationActivity.defaultFlags;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.requestLocationSettings();
    }
}
