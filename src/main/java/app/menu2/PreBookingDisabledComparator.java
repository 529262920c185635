package app.menu2;

import com.pririnex.daldazo.models.prebooking.PreBooking;

import java.util.Comparator;

import app.date.DateUtils2;

public final class PreBookingDisabledComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Compares only the disabled flags. Both arguments must be PreBooking, or the casts throw.
        return DateUtils2.compareBooleans(((PreBooking) a).getDisabled(), ((PreBooking) b).getDisabled());
    }
}
