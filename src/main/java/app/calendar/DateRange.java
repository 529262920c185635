/*
 * Holds a selected span of days as an immutable value: start and end calendars, a day count and a
 * flag marking a single-day pick. The constructor stores the values as given without checking that
 * numberOfDays matches the two dates. equals and hashCode use all four fields, so two ranges with
 * the same dates but different counts or flags are different values.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;


import java.util.Calendar;

public final class DateRange {

    public final Calendar startDate;
    public final Calendar endDate;
    public final int numberOfDays;
    public final boolean isSingle;

    public DateRange(final Calendar startDate, final Calendar endDate, final int numberOfDays, final boolean isSingle) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.numberOfDays = numberOfDays;
        this.isSingle = isSingle;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.calendar.DateRange)) {
            return false;
        }
        final app.calendar.DateRange dateRange = (app.calendar.DateRange)other;
        return Intrinsics.areEqual(this.startDate, dateRange.startDate) && Intrinsics.areEqual(this.endDate, dateRange.endDate) && this.numberOfDays == dateRange.numberOfDays && this.isSingle == dateRange.isSingle;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the same order equals checks them, with
        // isSingle adding 1 or 0.
        return ((this.startDate.hashCode() * 31 + this.endDate.hashCode()) * 31 + this.numberOfDays) * 31 + (this.isSingle ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Range(startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", numberOfDays=");
        sb.append(this.numberOfDays);
        sb.append(", isSingle=");
        sb.append(this.isSingle);
        sb.append(')');
        return sb.toString();
    }
}
