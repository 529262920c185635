package callbacks;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.AppSession;
import listeners.OkDialogListener;

/**
 * Tint of the token sign-in animation: every layer takes the location's button colour, or the
 * default button colour when the location has none. Also holds the failure listener of that
 * screen's dynamic-link lookup (a failure is only logged).
 */
public final class CaptureController extends LottieValueCallback<ColorFilter> {
    public static final CaptureController instance = new CaptureController();
    public static final OnFailureListener callback = OkDialogListener.INSTANCE;

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        String color = "#fffebf34";
        LocationDTO location = AppSession.sharedInstance.location;
        if (location != null && location.getTheme() != null && location.getTheme().getButtonbackground() != null) {
            color = location.getTheme().getButtonbackground();
        }
        try {
            return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
