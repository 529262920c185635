/*
 * Callback contract for receiving a chosen CustomDate.
 */
package app.clicks;

import app.calendar.CustomDate;

public interface DateSelectionListener {
    void onDateSelected(CustomDate customDate);
}
