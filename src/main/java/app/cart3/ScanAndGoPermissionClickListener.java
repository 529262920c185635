/*
 * Click listener for two buttons, chosen by action: 0 opens the system's app details settings page
 * for this package, and any other value asks the view model to show the clear-cart dialog for this
 * activity.
 */
package app.cart3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class ScanAndGoPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final ScanAndGoActivity activity;

    public ScanAndGoPermissionClickListener(ScanAndGoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity2 = this.activity;
                Intent appSettings = new Intent();
                appSettings.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Gives a package: URI naming this app, which tells the settings screen whose
                // details page to open.
                appSettings.setData(Uri.fromParts("package", activity2.getPackageName(), null));
                activity2.startActivity(appSettings);
                return;
            // Every non-zero action shows the clear-cart dialog.
            default:
                ScanAndGoActivity activity3 = this.activity;
                CartViewModel cartViewModel = activity3.mViewModel;
                cartViewModel.showClearCartDialog(activity3);
                return;
        }
    }
}
