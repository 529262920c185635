/*
 * Handles a click on a payment dialog button by ending the payment web screen as failed. When the
 * activity was opened for a recharge, it sets RESULT_OK with a "result" extra of "fail" and
 * finishes; otherwise it calls the activity's finishWithFailure. Mode 0 and every other mode run
 * these same steps.
 */
package payment.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.pririnex.daldazo.payment.PaymentWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentExitListener implements DialogInterface.OnClickListener {
    public final PaymentWebViewActivity activity;
    // Selects which dialog action this listener handles.
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                PaymentWebViewActivity paymentActivity = activity;
                int code = PaymentWebViewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // A recharge caller learns of the failure only from the "result" extra, because
                // the result code is RESULT_OK; a check of the result code alone cannot tell this
                // exit from a success.
                if (paymentActivity.isFromRecharge) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "fail");
                    paymentActivity.setResult(Activity.RESULT_OK, returnIntent);
                    paymentActivity.finish();
                } else {
                    paymentActivity.finishWithFailure();
                }

                break;
            }
            default: {
                PaymentWebViewActivity paymentActivity = activity;
                int code = PaymentWebViewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                if (paymentActivity.isFromRecharge) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "fail");
                    paymentActivity.setResult(Activity.RESULT_OK, returnIntent);
                    paymentActivity.finish();
                } else {
                    paymentActivity.finishWithFailure();
                }

                break;
            }
        }
    }

    /**
     * activity is the screen that gets closed; mode only picks the switch branch in onClick.
     */
    public PaymentExitListener(PaymentWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


}
