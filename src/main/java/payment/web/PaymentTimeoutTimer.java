/*
 * Counts down the payment timeout once per second, writing the remaining minutes and seconds to
 * the activity's timer button. When time runs out, it marks the activity as timed out, shows its
 * progress bar and asks it to check the payment status. Both callbacks read the activity's binding
 * and throw if it has not been set yet.
 */
package payment.web;

import android.os.CountDownTimer;
import android.view.View;

import com.pririnex.daldazo.payment.PaymentWebViewActivity;

import app.databinding.PaymentWebBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PaymentTimeoutTimer extends CountDownTimer {
    public final PaymentWebViewActivity activity;

    public PaymentTimeoutTimer(PaymentWebViewActivity activity, long time) {
        // time is the total countdown in milliseconds, and onTick is called every 1000 ms until it
        // runs out.
        super(time, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        PaymentWebViewActivity paymentActivity = this.activity;
        paymentActivity.isFromTimer = true;
        PaymentWebBindingBase binding = paymentActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        this.activity.checkPaymentStatus();
    }

    @Override
    public void onTick(long time) {
        String timeLeftFormatted;
        try {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long minutes = unit.toMinutes(time);
            TimeUnit hours = TimeUnit.HOURS;
            // Minutes are taken within the hour and seconds within the minute, so hours are
            // dropped: 125000 ms gives 2 and 5, formatted as "02:05", and 3725000 ms (1 h 2 min 5
            // s) also shows "02:05".
            Object[] args = new Object[]{minutes - hours.toMinutes(unit.toHours(time)), unit.toSeconds(time) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(time))};
            timeLeftFormatted = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(timeLeftFormatted, "format(format, *args)");
            // Parsing and then formatting with the same mm:ss pattern and default time zone gives
            // back the same text; the parse can throw a checked ParseException, which the catch
            // rethrows.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            Date parsedDate = simpleDateFormat.parse(timeLeftFormatted);
            long parsedTime = parsedDate.getTime();
            PaymentWebBindingBase binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            StringBuilder text = new StringBuilder();
            text.append("Timeout in ");
            text.append(simpleDateFormat.format(new Date(parsedTime)));
            binding.timerButton.setText(text.toString());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
