/*
 * Extends the barcode library's CaptureManager so that a decoded scan is handed to the hosting
 * activity through ScanResultListener. initializeFromIntent turns on image saving when the launch
 * intent carries BARCODE_IMAGE_ENABLED. When image saving is on, returnResult writes the scan's
 * bitmap as a JPEG into the cache directory and sends the file's path along with the result. The
 * activity passed to the constructor must implement ScanResultListener, because returnResult casts
 * it to that type.
 */
package app.cart3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BarcodeImageCaptureHandler extends CaptureManager {
    public final Activity activity;
    /**
     * Starts false and is only ever set to true, by initializeFromIntent.
     */
    public boolean imageEnabled;

    public interface ScanResultListener {
        void onScanResult(Intent resultIntent);
    }

    public BarcodeImageCaptureHandler(Activity context,
                                      DecoratedBarcodeView view) {
        super(context, view);
        this.activity = context;
    }

    @Override
    protected void returnResult(BarcodeResult result) {
        // A null result delivers nothing to the listener.
        if (result != null) {
            String filePath = null;
            if (this.imageEnabled) {
                Bitmap bitmap = result.getBitmap();
                try {
                    // createTempFile puts a unique part between the prefix and the suffix, so each
                    // scan gets its own file in the cache directory.
                    File tempFile = File.createTempFile(
                            "barcodeimage", ".jpg", this.activity.getCacheDir());
                    FileOutputStream out = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    filePath = tempFile.getAbsolutePath();
                } catch (IOException ex) {
                    Log.w(BarcodeImageCaptureHandler.class.getSimpleName(),
                            "Unable to create temporary file and store bitmap! " + ex);
                }
            }
            // The image path is null when saving was off or failed.
            Intent intent = CaptureManager.resultIntent(result, filePath);
            ((ScanResultListener) this.activity).onScanResult(intent);
        }
    }

    @Override
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        super.initializeFromIntent(intent, savedInstanceState);
        // A missing extra counts as false, and a false extra leaves the field as it was.
        if (intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false)) {
            this.imageEnabled = true;
        }
    }
}
