/*
 * Dialog listener that, on a positive answer, asks the fragment to request the Android camera
 * permission with request code 100; a negative answer does nothing.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

import db.DialogListener;

public final class CameraPermissionCallback implements DialogListener {
    public final FoodCourtFragment this$0;

    public CameraPermissionCallback(FoodCourtFragment foodCourtFragment) {
        this.this$0 = foodCourtFragment;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        this.this$0.requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
    }
}
