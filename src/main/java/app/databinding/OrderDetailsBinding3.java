/*
 * Abstract data-binding base for an order details view. The constructor receives the layout's
 * views in a fixed order and keeps eleven of them as public fields, some under names that differ
 * from their parameters. Subclasses supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class OrderDetailsBinding3 extends ViewDataBinding {
   public final TextView dateHeaderTextView;
   public final TextView dateTextView;
   public final TextView endTimeTextView;
   public final ConstraintLayout rootLayout;
   public final RecyclerView ordersRecyclerView;
   public final TextView sessionTextView;
   public final TextView timerTextView;
   public final CustomButton cancelButton;
   public final CustomTextView detailsTextView;
   public final TextView titleTextView;
   public final TextView viewPassTextView;

   public OrderDetailsBinding3(Object component, View root, int bindingIndex, TextView titleTextView, ConstraintLayout rootLayout, TextView dateLabelTextView, View dateSeparator, View dividerView, TextView sessionDateTextView, TextView sessionTimeTextView, CustomButton cancelButton, TextView viewPassTextView, RecyclerView ordersRecyclerView, CustomTextView detailsTextView, TextView timeLabelTextView, TextView sessionLabelTextView, TextView endTimeTextView, TextView timerTextView) {
      super(component, root, bindingIndex);
      this.titleTextView = titleTextView;
      this.rootLayout = rootLayout;
      // Field and parameter names differ here: dateTextView takes sessionDateTextView and
      // sessionTextView takes sessionTimeTextView.
      this.dateTextView = sessionDateTextView;
      this.sessionTextView = sessionTimeTextView;
      this.cancelButton = cancelButton;
      this.viewPassTextView = viewPassTextView;
      this.ordersRecyclerView = ordersRecyclerView;
      this.detailsTextView = detailsTextView;
      // dateHeaderTextView is filled from the timeLabelTextView argument, not from
      // dateLabelTextView.
      this.dateHeaderTextView = timeLabelTextView;
      this.endTimeTextView = endTimeTextView;
      this.timerTextView = timerTextView;
   }
}
