/*
 * Orders pre-bookings by their disabled flag, false before true, so a sort with it puts enabled
 * bookings first.
 */
package app.menu2;

import com.pririnex.daldazo.models.prebooking.PreBooking;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PreBookingDisabledComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((PreBooking) a).getDisabled(), ((PreBooking) b).getDisabled());
    }
}
