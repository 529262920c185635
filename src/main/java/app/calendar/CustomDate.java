/*
 * Pairs a Calendar with a flag for whether that day belongs to the month being shown, as a value
 * type whose equals, hashCode and toString all use both fields, so one instant shown as a
 * spill-over day of a neighbouring month is a different value.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;


import java.util.Calendar;

public final class CustomDate {

    public final Calendar calendar;
    public final boolean isCurrentMonth;

    public CustomDate(final Calendar calendar, final boolean isCurrentMonth) {
        this.calendar = calendar;
        this.isCurrentMonth = isCurrentMonth;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.calendar.CustomDate)) {
            return false;
        }
        final app.calendar.CustomDate customDate = (app.calendar.CustomDate)other;
        // Calendar.equals compares the full millisecond time and the time zone settings, so two
        // calendars on the same day but at different clock times are unequal.
        return Intrinsics.areEqual(this.calendar, customDate.calendar) && this.isCurrentMonth == customDate.isCurrentMonth;
    }

    @Override
    public int hashCode() {
        return this.calendar.hashCode() * 31 + (this.isCurrentMonth ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CustomDate(calendar=");
        sb.append(this.calendar);
        sb.append(", isCurrentMonth=");
        sb.append(this.isCurrentMonth);
        sb.append(')');
        return sb.toString();
    }
}
