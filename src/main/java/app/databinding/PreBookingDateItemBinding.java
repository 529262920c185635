/*
 * Abstract data-binding base for a pre-booking date row: it keeps date, time and seats text views,
 * and subclasses implement setPreBookingDate to supply the PreBookingDate shown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.prebooking.PreBookingDate;

public abstract class PreBookingDateItemBinding extends ViewDataBinding {
   public final TextView dateTextView;
   public final TextView seatsTextView;
   public final TextView timeTextView;
   public PreBookingDate preBookingDate;

   public PreBookingDateItemBinding(Object component, View root, int bindingIndex, TextView dateTextView, TextView labelTextView, TextView seatsTextView) {
      super(component, root, bindingIndex);
      this.dateTextView = dateTextView;
      // timeTextView is filled from the labelTextView argument.
      this.timeTextView = labelTextView;
      this.seatsTextView = seatsTextView;
   }

   public abstract void setPreBookingDate(PreBookingDate preBookingDate);
}
