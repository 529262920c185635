/*
 * Copies each date-picker change into DatePickerFragment's year, month and day fields and
 * refreshes its label as day-month-year, with the month from formatMonth.
 */
package app.dinein;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {

    public final DatePickerFragment picker;

    public DateChangedListener(DatePickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // The month stays zero-based here, as the picker reports it.
        picker.year = year;
        picker.month = month;
        picker.day = dayOfMonth;
        picker.dateText.setText(dayOfMonth + "-" + picker.formatMonth(month) + "-" + year);
    }
}
