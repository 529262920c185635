/*
 * When the picker this listens to changes, the hour on the dialog's time picker moves twelve hours
 * forward, wrapping past midnight, so morning and evening swap.
 */
package app.dialogs;

import android.widget.NumberPicker;

public final class HourToggleListener implements NumberPicker.OnValueChangeListener {
    public final PreorderScheduleDialog fragment;

    public HourToggleListener(PreorderScheduleDialog preorderScheduleDialog) {
        this.fragment = preorderScheduleDialog;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // The picker's old and new values are ignored, so every change toggles the hour, whichever
        // way it moved: hour 9 becomes 21 and hour 21 becomes 9.
        this.fragment.binding.timePicker.setCurrentHour(Integer.valueOf((this.fragment.binding.timePicker.getCurrentHour().intValue() + 12) % 24));
    }
}
