package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text and calendar-day arithmetic used by the calendar, pre-order and slot screens. Patterns
 * are SimpleDateFormat patterns in the default locale.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static String formatDate(Calendar calendar, String pattern) {
        return formatCalendar(calendar, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Text that does not match the pattern throws IllegalArgumentException. */
    public static Calendar parseCalendar(String text, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
            return calendar;
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + text, e);
        }
    }

    /** Other names callers use for {@link #parseCalendar}. */
    public static Calendar parseDate(String text, String pattern) {
        return parseCalendar(text, pattern);
    }

    public static Calendar parseToDate(String text, String pattern) {
        return parseCalendar(text, pattern);
    }

    /** Sets the time of day to 00:00:00.000. */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        clearTime(day);
        return day;
    }

    /** Number of calendar days the range covers, both ends included: the same day gives 1. */
    public static long daysBetween(Calendar start, Calendar end) {
        long millis = Math.abs(dayOf(end).getTimeInMillis() - dayOf(start).getTimeInMillis());
        // Rounded, so a daylight-saving change inside the range does not lose a day.
        return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    /** True when a falls on a later day than b. */
    public static boolean isAfter(Calendar a, Calendar b) {
        return dayOf(a).after(dayOf(b));
    }

    /** True when a falls on an earlier day than b. */
    public static boolean isBefore(Calendar a, Calendar b) {
        return dayOf(a).before(dayOf(b));
    }

    /** True when day lies between start and end; the end days count only when inclusive. */
    public static boolean isBetween(Calendar day, Calendar start, Calendar end, boolean inclusive) {
        if (inclusive) {
            return !isBefore(day, start) && !isAfter(day, end);
        }
        return isAfter(day, start) && isBefore(day, end);
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /** Compares two times of day given in minutes after midnight. */
    public static int compareTimes(int a, int b) {
        return Integer.compare(a, b);
    }
}
