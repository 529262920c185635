/*
 * Observes LiveData for the scan-and-go screen, and type picks the reaction. Type 0 ignores the
 * value and refreshes the empty state. Any other type treats the value as a busy flag: true shows
 * the progress bar and pauses the capture manager; false hides the bar and restarts scanning only
 * when the search query is empty.
 */
package app.cart3;

import android.view.View;

import androidx.lifecycle.Observer;

import com.journeyapps.barcodescanner.CaptureManager;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

import app.databinding.ScannerBinding;

public final class ScanAndGoObserver implements Observer {
    public final int type;
    public final ScanAndGoActivity activity;

    public ScanAndGoObserver(ScanAndGoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                ScanAndGoActivity scanAndGoActivity = this.activity;
                Boolean bool = (Boolean) value;
                // Runs whatever the value is.
                scanAndGoActivity.updateEmptyState();
                return;
            default:
                ScanAndGoActivity scanAndGoActivity2 = this.activity;
                Boolean bool2 = (Boolean) value;
                // A null value would throw here, so the observed data must hold a Boolean.
                if (bool2.booleanValue()) {
                    ScannerBinding scannerBinding = scanAndGoActivity2.mBinding;
                    scannerBinding.progressBar.setVisibility(View.VISIBLE);
                    CaptureManager captureManager = scanAndGoActivity2.captureManager;
                    // Before the capture manager exists, only the progress bar is shown.
                    if (captureManager != null) {
                        captureManager.onPause();
                        return;
                    }
                    return;
                }
                ScannerBinding scannerBinding2 = scanAndGoActivity2.mBinding;
                scannerBinding2.progressBar.setVisibility(View.GONE);
                CartViewModel cartViewModel = scanAndGoActivity2.mViewModel;
                CharSequence currentQuery = (CharSequence) cartViewModel.searchQuery.getValue();
                // Any text in the query leaves the scanner paused, so scanning does not resume
                // over a manual search.
                if (currentQuery == null || currentQuery.length() == 0) {
                    scanAndGoActivity2.scheduleScan();
                    return;
                }
                return;
        }
    }
}
