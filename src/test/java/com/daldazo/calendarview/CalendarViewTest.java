/*
 * Checks CalendarView's month arrows and how it reads its color attributes. The first test shows
 * the view in a Robolectric activity, so it is laid out with a size as AppTestSupport.click
 * requires. It then starts the view at December 2026 and pages forward and back across the year
 * boundary. The second test builds the view from an AttributeSet with two colors and checks that
 * each field gets its own value.
 */
package com.daldazo.calendarview;

import static org.junit.Assert.assertEquals;
import com.pririnex.daldazo.AppTestSupport;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The calendar's arrows page a month forward and back, across the year boundary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {
    @Test
    public void arrowsPageTheMonth() throws Exception {
        // The app theme is wrapped around the context so the view's themed attributes resolve.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        CalendarView calendar = new CalendarView(context, null);
        // Shown on a screen, as its dialog shows it.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().visible().get().setContentView(calendar);
        // getMonth is the Calendar the view pages through; it is set to December and redrawn with
        // populateMonth.
        calendar.getMonth().set(2026, Calendar.DECEMBER, 1);
        calendar.populateMonth(calendar.getMonth());

        // One step forward from December 2026 lands on January 2027.
        AppTestSupport.click(calendar.binding.nextMonthImageView);
        assertEquals(2027, calendar.getMonth().get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, calendar.getMonth().get(Calendar.MONTH));

        // Two steps back from January 2027 go to December 2026, then to November 2026.
        AppTestSupport.click(calendar.binding.previousMonthImageView);
        AppTestSupport.click(calendar.binding.previousMonthImageView);
        assertEquals(2026, calendar.getMonth().get(Calendar.YEAR));
        assertEquals(Calendar.NOVEMBER, calendar.getMonth().get(Calendar.MONTH));
    }

    @Test
    public void rangeColorAndRangeStartTextColorAreReadSeparately() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rangeColor, "#FF0000")
                .addAttribute(R.attr.rangeStartTextColor, "#00FF00")
                .build();
        CalendarView calendar = new CalendarView(context, attrs);

        // A parsed color carries full alpha, so #FF0000 reads as 0xFFFF0000.
        assertEquals(0xFFFF0000, calendar.rangeColor);
        assertEquals(0xFF00FF00, calendar.rangeStartTextColor);
    }
}
