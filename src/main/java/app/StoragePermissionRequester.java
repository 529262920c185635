package app;

import android.app.Activity;
import android.content.Context;

/**
 * A dialog listener whose negative choice does nothing.
 */
public final class StoragePermissionRequester implements db.DialogListener {

    public final Context context;

    public StoragePermissionRequester(Context context) {
        this.context = context;
    }

    @Override // db.DialogListener
    public void onNegative() {
    }

    @Override // db.DialogListener
    public void onPositive() {
        // The context must be an Activity, or this cast throws.
        androidx.core.app.ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
