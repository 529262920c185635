/*
 * Handles both answers to a camera permission prompt on the scan-and-go screen: positive asks the
 * system for CAMERA with request code 100, negative sets the view model's isProcessing to false.
 */
package app.cart3;

import db.DialogListener;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class CameraPermissionCallback implements DialogListener {
    public final ScanAndGoActivity activity;

    public CameraPermissionCallback(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        this.activity.requestPermissions(
                new String[]{"android.permission.CAMERA"}, 100);
    }

    @Override
    public void onNegative() {
        CartViewModel cartViewModel = this.activity.mViewModel;
        cartViewModel.isProcessing.setValue(Boolean.FALSE);
    }
}
