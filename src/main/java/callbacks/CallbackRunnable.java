package callbacks;

import android.content.Context;
import android.location.Location;

import com.pririnex.daldazo.services.FetchLocationService;

/**
 * Work handed to the main thread; kind picks what is done with target and value. Kind 2: a
 * location fix from FetchLocationService, kept in the Latitude and Longitude prefs as raw long
 * bits (read back with Double.longBitsToDouble by ChooseLocationActivity and RequestManager).
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public CallbackRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FetchLocationService.LocationUpdateListener listener = (FetchLocationService.LocationUpdateListener) target;
        Location location = (Location) value;
        Context context = listener.getService().getApplicationContext();
        context.getSharedPreferences("Latitude", 0).edit()
                .putLong("Latitude", Double.doubleToRawLongBits(location.getLatitude())).apply();
        context.getSharedPreferences("Longitude", 0).edit()
                .putLong("Longitude", Double.doubleToRawLongBits(location.getLongitude())).apply();
    }
}
