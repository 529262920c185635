/*
 * One listener class serves two buttons on the scan-and-go screen, and action picks between them:
 * 0 runs the activity's back handling, and any other value opens CartSummaryActivity.
 */
package app.cart3;

import android.content.Intent;
import android.view.View;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class ScanAndGoClickListener implements View.OnClickListener {
    public final int action;
    public final ScanAndGoActivity activity;

    public ScanAndGoClickListener(ScanAndGoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScanAndGoActivity scanAndGoActivity = this.activity;
                scanAndGoActivity.onBackPressed();
                return;
            // Every non-zero action lands here, not just 1, and each click builds a new Intent.
            default:
                ScanAndGoActivity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, CartSummaryActivity.class));
                return;
        }
    }
}
