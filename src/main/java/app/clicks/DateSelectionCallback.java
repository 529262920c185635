/*
 * Turns the adapter's one-argument callback into a call to selectDate on the calendar layout.
 */
package app.clicks;

import app.calendar.CustomDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Forwards the date picked in the adapter to the owning layout.
public final class DateSelectionCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CalendarLayout calendarLayout;

    public DateSelectionCallback(CalendarLayout calendarLayout) {
        super(1);
        this.calendarLayout = calendarLayout;
    }

    @Override
    public Unit invoke(Object selectedDate) {
        // An argument that is not a CustomDate fails this cast with ClassCastException, and a null
        // one passes the cast but is rejected by the null check, so selectDate never receives
        // null.
        CustomDate customDate = (CustomDate) selectedDate;
        Intrinsics.checkNotNullParameter(customDate, "selectedDate");
        this.calendarLayout.selectDate(customDate);
        return Unit.INSTANCE;
    }
}
