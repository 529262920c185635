/*
 * Shows CalendarDialogFragment over a themed AppCompatActivity, sets a range from the first to the
 * third of the current month and confirms it. It then checks that the activity-scoped
 * OrderHistoryViewModel holds that range as its search query, that the dialog is gone, and that
 * loading returns to false.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import app.calendar.DateRange;
import orderhistory.OrderHistoryViewModel;

/** The order history's date-range dialog: confirm applies the chosen range to the order history and closes. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogFragmentTest {
    @Test
    public void confirmAppliesTheRangeToTheOrderHistory() {
        AppTestSupport.server();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place when onCreate runs.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        OrderHistoryViewModel viewModel = new ViewModelProvider(activity).get(OrderHistoryViewModel.class);

        CalendarDialogFragment dialog = new CalendarDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "DateRangeSelectionDialog");
        // Idling runs the pending fragment transaction, so dialog.binding exists before it is
        // used.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        // End is cloned from start, so both share the same month and year.
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, 3);
        dialog.binding.customCalendarView.setRange(new DateRange(start, end, 2, false));
        AppTestSupport.click(dialog.binding.confirmButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Calendar months are zero-based, hence the +1: month index 2 of year Y gives "03/Y", and
        // the expected query is "01/03/Y - 03/03/Y".
        String month = String.format("%02d/%d", start.get(Calendar.MONTH) + 1, start.get(Calendar.YEAR));
        assertEquals("01/" + month + " - 03/" + month, viewModel.searchQuery.getValue());
        // isAdded returning false means confirming dismissed the dialog.
        assertFalse(dialog.isAdded());
        // The filtered history is fetched: loading goes back to false when the server's reply arrives.
        AppTestSupport.waitUntil(() -> Boolean.FALSE.equals(viewModel.loading.getValue()));
    }
}
