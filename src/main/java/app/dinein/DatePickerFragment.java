/*
 * Shows a dialog with a date picker that starts on today and disallows earlier days. The chosen
 * day is kept in year, month and day and echoed in dateText. DateChangedListener updates those
 * fields on each change. The OK and Cancel buttons go to SwitchableClickListener and
 * DialogClickListener, both built with this fragment. listener holds a DateSelectionListener found
 * in onAttach or set through the setter, and is cleared in onDetach.
 */
package app.dinein;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pririnex.compass.R;

import app.cart2.DialogClickListener;
import app.customize.SwitchableClickListener;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment {

    public static final int initialFlag = 0;

    public int year;
    /**
     * Zero-based Calendar month, as DatePicker uses it.
     */
    public int month;
    public int day;
    public TextView dateText;
    public DateSelectionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_date_time_picker, null);

        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateText = (TextView) dialogView.findViewById(R.id.date_time);
        // The day is not padded but the month is, so March 5 shows as 5-03 followed by the year.
        dateText.setText(day + "-" + formatMonth(month) + "-" + year);

        int DATE_PICKER_VIEW_ID = R.id.datePicker;

        DatePicker picker = (DatePicker) dialogView.findViewById(DATE_PICKER_VIEW_ID);

        // The minimum is the current instant, so earlier days are disabled while today remains
        // selectable.
        picker.setMinDate(System.currentTimeMillis());
        picker.init(year, month, day, new DateChangedListener(this));

        FragmentActivity activity = getActivity();
        DialogClickListener cancelListener = new DialogClickListener(this, 2);
        SwitchableClickListener okListener = new SwitchableClickListener(this, 1);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .setPositiveButton(android.R.string.ok, okListener)
                .create();
        return dialog;
    }

    /**
     * Turns a zero-based Calendar month into a two-digit one-based string: 0 gives "01", 8 gives
     * "09", 11 gives "12".
     */
    public final String formatMonth(int month) {
        int m = month + 1;
        if (m < 10) {
            return "0" + m;
        }
        return m + "";
    }

    /**
     * The host activity is tried first as the listener, then the target fragment. If neither fits,
     * listener keeps any value set beforehand and the failure is swallowed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            try {
                listener = (DateSelectionListener) context;
            } catch (Exception e) {
                try {
                    if (getTargetFragment() != null) {
                        listener = (DateSelectionListener) getTargetFragment();
                    }
                } catch (Exception e1){

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A listener given through the setter is dropped here as well and must be set again after
        // reattaching.
        listener = null;
    }

    /** The receiver of the picked date when the host sets it before showing the dialog. */
    public final void setDateDateSelectionListener(DateSelectionListener dateSelectionListener) {
        // A value set before the dialog attaches can be overwritten when onAttach finds that the
        // activity implements DateSelectionListener.
        this.listener = dateSelectionListener;
    }

    public interface DateSelectionListener {
        void onDateSelected(String selectedDate);
    }
}
