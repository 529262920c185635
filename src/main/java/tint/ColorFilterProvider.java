package tint;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.pririnex.compass.R;

import app.AppSession;

/** Colour filter for every layer of IntentAuthActivity's loading animation (ViewClickDispatcher.startLoadingAnimation). */
public final class ColorFilterProvider implements SimpleLottieValueCallback<ColorFilter> {
    public static final ColorFilterProvider INSTANCE = new ColorFilterProvider();

    private ColorFilterProvider() {
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(ContextCompat.getColor(AppSession.sharedInstance.appContext, R.color.theme_color), PorterDuff.Mode.SRC_ATOP);
    }
}
