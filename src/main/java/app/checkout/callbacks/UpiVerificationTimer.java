/*
 * Counts down on the UPI verification screen, updating a label once a second. When the time runs
 * out, it hides the label and clicks the cancel button, which runs that button's own handler.
 */
package app.checkout.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.pririnex.daldazo.chekout.views.UPIPaymentVerificationActivity;

public final class UpiVerificationTimer extends CountDownTimer {
    public final UPIPaymentVerificationActivity activity;

    public UpiVerificationTimer(long millisInFuture,
                                UPIPaymentVerificationActivity activity) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 125000 ms gives 125 s, shown as "2:5 mins", because the seconds are not
        // zero-padded.
        long totalSeconds = millisUntilFinished / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        this.activity.getTimer().setText(minutes + ":" + seconds + " mins");
    }

    @Override
    public void onFinish() {
        // The label is hidden rather than left at a final value, because the last tick need not
        // reach zero.
        this.activity.getTimer().setVisibility(View.GONE);
        this.activity.getCancelButton().callOnClick();
    }
}
