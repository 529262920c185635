/*
 * Abstract binding for a slot row showing a title, start and end times, date, seat and status,
 * with separate details and slot layouts. The row's item is kept in slotsItem and set through
 * setSlotsItem by the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.ordersandslots.SlotsItem;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class SlotItemBinding2 extends ViewDataBinding {
    public final TextView dateText;
    public final ConstraintLayout detailsLayout;
    public final TextView endTimeText;
    public final TextView seatText;
    public SlotsItem slotsItem;
    public final ConstraintLayout slotLayout;
    public final TextView startTimeText;
    public final TextView statusText;
    public final CustomTextView titleText;

    public abstract void setSlotsItem(SlotsItem slotsItem2);

    /**
     * Views are stored by argument position, not type: the first TextView, the LinearLayout and
     * the last four TextViews are kept in no field, and startTimeText is the second TextView.
     */
    public SlotItemBinding2(Object dataBindingComponent, View view, int i, CustomTextView customTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, TextView textView7, TextView textView8, TextView textView9, ConstraintLayout constraintLayout2, TextView textView10) {
        super(dataBindingComponent, view, i);
        this.titleText = customTextView;
        this.startTimeText = textView2;
        this.endTimeText = textView3;
        this.dateText = textView4;
        this.seatText = textView5;
        this.statusText = textView6;
        this.detailsLayout = constraintLayout;
        this.slotLayout = constraintLayout2;
    }
}
