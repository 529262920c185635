package app.clicks;

import app.calendar.CustomDate;

import app.function.l_2;

import kotlin.jvm.internal.Intrinsics;
import gc.k_2;

// Forwards the date picked in the adapter to the owning layout.
public final class DateSelectionCallback extends k_2 implements l_2 {
    public final CalendarLayout calendarLayout;

    public DateSelectionCallback(CalendarLayout calendarLayout) {
        super(1);
        this.calendarLayout = calendarLayout;
    }

    @Override
    public Object l(Object selectedDate) {
        // The cast comes before the null check, so an argument that is not a CustomDate fails with
        // ClassCastException.
        CustomDate customDate = (CustomDate) selectedDate;
        Intrinsics.checkNotNullParameter(customDate, "selectedDate");
        this.calendarLayout.selectDate(customDate);
        return wb.j_2.a;
    }
}
