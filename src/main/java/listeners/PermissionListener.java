package listeners;

import db.DialogListener;

/**
 * Answer to the in-app permission prompt (AppUtils.createPermissionDialog): the positive button
 * asks the system for the permission, the negative one gives up.
 */
public interface PermissionListener extends DialogListener {
    void requestPermission();

    void onPermissionDenied();

    @Override
    default void onPositive() {
        requestPermission();
    }

    @Override
    default void onNegative() {
        onPermissionDenied();
    }
}
