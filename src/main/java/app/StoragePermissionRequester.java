package app;

import androidx.fragment.app.Fragment;

/**
 * A dialog listener whose negative choice does nothing.
 */
public final class StoragePermissionRequester implements db.DialogListener {

    public final Fragment fragment;

    public StoragePermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // db.DialogListener
    public void onNegative() {
    }

    @Override // db.DialogListener
    public void onPositive() {
        // Asked through the fragment, so its onRequestPermissionsResult gets the answer.
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
