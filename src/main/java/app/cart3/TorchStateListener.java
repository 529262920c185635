package app.cart3;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

import app.databinding.ScannerBinding;

/**
 * Keeps the flash icon in step with the torch: on shows the flash-on icon, off the flash-off
 * icon.
 */
public final class TorchStateListener implements DecoratedBarcodeView.TorchListener {
    public final ScanAndGoActivity activity;

    public TorchStateListener(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTorchOn() {
        ScannerBinding scannerBinding = this.activity.mBinding;
        scannerBinding.flashImageView.setImageResource(R.drawable.ic_flash_on);
    }

    @Override
    public void onTorchOff() {
        ScannerBinding scannerBinding = this.activity.mBinding;
        scannerBinding.flashImageView.setImageResource(R.drawable.ic_flash_off);
    }
}
