package app.cart3;

import listeners.PermissionListener;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class CameraPermissionCallback implements PermissionListener {
    public final ScanAndGoActivity activity;

    public CameraPermissionCallback(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestPermission() {
        // The user's answer arrives in the activity's onRequestPermissionsResult with request code
        // 100.
        this.activity.requestPermissions(
                new String[]{"android.permission.CAMERA"}, 100);
    }

    @Override
    public void onPermissionDenied() {
        // On denial, isProcessing is given FALSE.
        CartViewModel cartViewModel = this.activity.viewModel;
        cartViewModel.isProcessing.setValue(Boolean.FALSE);
    }
}
