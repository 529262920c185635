/*
 * Shows or hides the payment web screen's progress bar as a Runnable. Any exception in the process
 * is caught and its stack trace printed, so running the task before the activity's binding is set
 * does not crash.
 */
package payment.web;

import android.view.View;

import com.pririnex.daldazo.payment.PaymentWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.PaymentWebBindingBase;

public final class PaymentVisibilityTask implements Runnable {
    public final PaymentWebViewActivity activity;
    // Mode 0 hides the progress bar, any other mode shows it.
    public final int mode;

    /**
     * Because run changes a view, it has to execute on the thread that created the activity's
     * views.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PaymentWebViewActivity paymentActivity = activity;
                int code = PaymentWebViewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");

                try {
                    // UninitializedPropertyAccessException is a RuntimeException, so the catch
                    // below also handles a missing binding.
                    PaymentWebBindingBase binding = paymentActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // GONE also removes the bar from layout, unlike INVISIBLE, which would keep
                    // its space.
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                PaymentWebViewActivity paymentActivity = activity;
                int code = PaymentWebViewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");

                try {
                    PaymentWebBindingBase binding = paymentActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public PaymentVisibilityTask(PaymentWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


}
