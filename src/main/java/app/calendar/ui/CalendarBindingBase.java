/*
 * Abstract base for the calendar binding. It keeps typed references to the first and last day
 * labels, the day list, the month title and the previous and next month arrows, so callers can
 * reach them without looking up views.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarBindingBase extends ViewDataBinding {

    public final TextView day1;

    public final TextView day7;

    public final RecyclerView dayRecyclerView;

    public final TextView monthNameTextView;

    public final ImageView nextMonthImageView;

    public final ImageView previousMonthImageView;

    /**
     * Callers must pass views in exactly this order; CalendarBinding supplies each one from its
     * binding slot.
     */
    public CalendarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView day1, TextView day2, TextView day3, TextView day4, TextView day5, TextView day6,
        TextView day7, RecyclerView dayRecyclerView, View divider, TextView monthNameTextView,
        ImageView nextMonthImageView, ImageView previousMonthImageView,
        LinearLayoutCompat weekDays) {
        // _localFieldCount is the number of observable fields the binding tracks; CalendarBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.day1 = day1;
        this.day7 = day7;
        this.dayRecyclerView = dayRecyclerView;
        this.monthNameTextView = monthNameTextView;
        this.nextMonthImageView = nextMonthImageView;
        this.previousMonthImageView = previousMonthImageView;
    }

}
