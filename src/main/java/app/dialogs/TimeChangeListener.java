/*
 * Records each time picker change in its PreOrderDateDialogFragment's view model as an hour and
 * minute string.
 */
package app.dialogs;

import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        PreOrderDateDialogFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Values are not zero-padded: 9 and 5 give "9:5", 14 and 30 give "14:30".
        owner.getViewModel().selectedTime = hourOfDay + ":" + minute;
    }

    public final PreOrderDateDialogFragment fragment;

    public TimeChangeListener(PreOrderDateDialogFragment fragment) {
        this.fragment = fragment;
    }
}
