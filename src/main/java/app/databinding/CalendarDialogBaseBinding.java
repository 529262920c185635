/*
 * Abstract data-binding base for a calendar dialog, holding its cancel text, confirm button and
 * calendar view; a subclass such as DateFilterDialogBinding finds those views and passes them to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.daldazo.calendarview.CalendarView;
import com.pririnex.daldazo.theme.CustomButton;

public abstract class CalendarDialogBaseBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final CustomButton confirmButton;

  public final CalendarView customCalendarView;

  /**
   * The two label views and the card layout are accepted but not kept as fields.
   */
  public CalendarDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, CustomButton confirmButton, CalendarView customCalendarView,
      TextView dateFilterLabel, TextView dateFilterSubLabel, CardView itemQuantityGlobalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.customCalendarView = customCalendarView;
  }
}
