/*
 * Records each time-picker change on the dialog as an hour and minute text, treating the minute
 * value as a count of five-minute steps.
 */
package app.dialogs;

import android.widget.TimePicker;

import java.util.Objects;

public final class MinuteChangeListener implements TimePicker.OnTimeChangedListener {
    public final PreorderScheduleDialog fragment;

    public MinuteChangeListener(PreorderScheduleDialog preorderScheduleDialog) {
        this.fragment = preorderScheduleDialog;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        PreorderScheduleDialog fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // The minute argument is multiplied by five before joining. For example, hour 14 with
            // minute value 3 gives "14:15". Any exception is only printed, and selectedTime keeps
            // its previous value.
            fragment.selectedTime = i + ":" + i2 * 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
