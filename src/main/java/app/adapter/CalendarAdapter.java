/*
 * Draws the day cells of a calendar grid in a RecyclerView, with ListAdapter diffing each
 * submitted CustomDate list through CustomDateDiffCallback. Each bind first resets the reused
 * cell, then hides days outside the current month and dims days outside the min/max bounds. It
 * picks a weekend or default text color, which range styling then overrides. The public style
 * fields are read only at bind time, so a change shows only on cells bound afterwards.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CustomDate;
import app.calendar.CustomDateDiffCallback;
import app.calendar.DateRange;
import app.calendar.ui.DateItemBinding;

import com.pririnex.compass.R;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/**
 * Day cells of the calendar view (6×7 grid). Cells outside the current month are left blank, days
 * outside minDate..maxDate are shown dimmed and cannot be picked, and the selected range is drawn
 * with the start, middle and end drawables and text colors the view pushes in.
 */
public final class CalendarAdapter extends ListAdapter<CustomDate, CalendarAdapter.DateViewHolder> {

    /**
     * Invoked with the tapped CustomDate when a selectable cell is clicked; its return value is
     * ignored.
     */
    public final Function1<? super CustomDate, ?> onDateSelected;
    public DateRange range;
    public int textStyle;
    public Calendar minDate;
    public Calendar maxDate;
    public int dateTextColor;
    public int rangeColor;
    public int rangeTextColor;
    public int rangeStartTextColor;
    public int rangeMiddleTextColor;
    public int rangeEndTextColor;
    public Drawable rangeStartDrawable;
    public Drawable rangeMiddleDrawable;
    public Drawable rangeEndDrawable;
    /**
     * 1 = Saturday, 2 = Sunday, 3 = both; 4 = none (CalendarView's highlightWeekend).
     */
    public int highlightWeekend = 4;
    public int highlightWeekendColor;

    public CalendarAdapter(Function1<? super CustomDate, ?> onDateSelected) {
        super(CustomDateDiffCallback.INSTANCE);
        this.onDateSelected = onDateSelected;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DateItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_custom_calendar_date, parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Compares full Calendar instants, time of day included; a null bound leaves that side open.
     */
    private boolean isSelectable(Calendar day) {
        return (minDate == null || !day.before(minDate)) && (maxDate == null || !day.after(maxDate));
    }

    private boolean isWeekendHighlighted(Calendar day) {
        int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
        switch (highlightWeekend) {
            case 1:
                return dayOfWeek == Calendar.SATURDAY;
            case 2:
                return dayOfWeek == Calendar.SUNDAY;
            case 3:
                return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
            default:
                return false;
        }
    }

    /**
     * Builds a sortable per-day key that ignores time of day: year 2024, day-of-year 60 gives
     * 2024060. Because DAY_OF_YEAR stays below 1000, keys from different years never overlap.
     */
    private static long dayKey(Calendar day) {
        return day.get(Calendar.YEAR) * 1000L + day.get(Calendar.DAY_OF_YEAR);
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final DateItemBinding binding;

        public DateViewHolder(DateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CustomDate customDate) {
            Calendar day = customDate.calendar;
            // Holders are recycled, so the background and click listener are cleared before each
            // bind. Otherwise a blank or out-of-range cell would keep the previous day's styling
            // or click.
            binding.dateTextView.setTypeface(binding.dateTextView.getTypeface(), textStyle);
            binding.dateTextView.setBackground(null);
            binding.root.setOnClickListener(null);
            // Days from adjacent months stay invisible yet keep their grid slot, with no click
            // listener.
            if (!customDate.isCurrentMonth) {
                binding.dateTextView.setText("");
                binding.dateTextView.setVisibility(View.INVISIBLE);
                return;
            }
            binding.dateTextView.setVisibility(View.VISIBLE);
            binding.dateTextView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean selectable = isSelectable(day);
            // Out-of-range days stay visible at 30% opacity and never get a listener.
            binding.dateTextView.setAlpha(selectable ? 1f : 0.3f);

            // Weekend color is the base; any range match below replaces it.
            int textColor = isWeekendHighlighted(day) ? highlightWeekendColor : dateTextColor;
            // Range styling needs both ends set; with only a start chosen, no day is styled as a
            // range.
            if (range != null && range.startDate != null && range.endDate != null) {
                long key = dayKey(day);
                long start = dayKey(range.startDate);
                long end = dayKey(range.endDate);
                // A one-day range (start equals end) is drawn with the start drawable.
                if (key == start && key == end) {
                    binding.dateTextView.setBackground(rangeStartDrawable);
                    // A range text color of 0 counts as unset and falls back to rangeTextColor.
                    textColor = rangeStartTextColor != 0 ? rangeStartTextColor : rangeTextColor;
                } else if (key == start) {
                    binding.dateTextView.setBackground(rangeStartDrawable);
                    textColor = rangeStartTextColor != 0 ? rangeStartTextColor : rangeTextColor;
                } else if (key == end) {
                    binding.dateTextView.setBackground(rangeEndDrawable);
                    textColor = rangeEndTextColor != 0 ? rangeEndTextColor : rangeTextColor;
                } else if (key > start && key < end) {
                    binding.dateTextView.setBackground(rangeMiddleDrawable);
                    textColor = rangeMiddleTextColor != 0 ? rangeMiddleTextColor : rangeTextColor;
                }
            }
            // A color of 0 leaves the view's current text color unchanged.
            if (textColor != 0) {
                binding.dateTextView.setTextColor(textColor);
            }
            if (selectable) {
                binding.root.setOnClickListener(v -> onDateSelected.invoke(customDate));
            }
        }
    }
}
