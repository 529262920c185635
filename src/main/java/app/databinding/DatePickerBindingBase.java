/*
 * Holds the date-and-time picker dialog's views as final fields for a subclass binding; the
 * constructor stores each view it receives and exposes the time picker under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DatePickerBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialogButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView datesRecyclerView;

  @NonNull
  public final TextView datesTitleTextView;

  @NonNull
  public final TimePicker preOrderTimePicker;

  @NonNull
  public final RecyclerView scrollDatesRecyclerView;

  @NonNull
  public final TextView timeTitleTextView;
  // The time picker under the name HourToggleListener reads.
  public final TimePicker timePicker;

  public DatePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialogButton, TextView confirmButton, RecyclerView datesRecyclerView,
      TextView datesTitleTextView, TimePicker preOrderTimePicker,
      RecyclerView scrollDatesRecyclerView, TextView scrollDatesTitleTextView,
      TextView timeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialogButton = cancelDialogButton;
    this.confirmButton = confirmButton;
    this.datesRecyclerView = datesRecyclerView;
    this.datesTitleTextView = datesTitleTextView;
    this.preOrderTimePicker = preOrderTimePicker;
    this.scrollDatesRecyclerView = scrollDatesRecyclerView;
    this.timeTitleTextView = timeTitleTextView;
    // timePicker and preOrderTimePicker are one widget, so a listener or time set through either
    // name is seen through the other.
    this.timePicker = preOrderTimePicker;
  }
}
