/*
 * A calendar view that inflates a month grid through data binding, fills it with 42 day cells and
 * keeps a selected date range on a CalendarAdapter. Styled attributes are read in initMonth into
 * fields. initListeners copies those fields, with fallbacks from the private getters, onto the
 * adapter and redraws the month through populateMonth. The binding field is set only by
 * initLayout, so every path that reaches binding throws until inflation has happened. setMinDate,
 * setMaxDate and setCurrentMonth rerun the whole initListeners setup rather than patching single
 * values. Taps on dates go to selectDate, which forwards them to an optional listener.
 */
package com.daldazo.calendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.CalendarAdapter;

import app.calendar.ui.CalendarBinding;

import com.pririnex.compass.R;

import dateutil.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.CustomDate;
import app.calendar.DateRange;

import app.clicks.CalendarLayout;
import app.clicks.DateSelectionListener;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;

public final class CalendarView extends CalendarLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Color fields use 0 as "not set": the private getters swap 0 for a resource color, so an
     * explicit fully transparent value of 0 cannot be kept.
     */
    public int rangeColor;
    public int rangeTextColor;
    public int rangeStartTextColor;
    public int rangeMiddleTextColor;
    public int rangeEndTextColor;
    /**
     * Null drawable fields fall back to bundled drawables in the matching private getters.
     */
    public Drawable rangeStartDrawable;
    public Drawable rangeMiddleDrawable;
    public Drawable rangeEndDrawable;
    public int dateTextColor;
    /**
     * Null bounds become epoch 0 and Long.MAX_VALUE in getMinDate and getMaxDate.
     */
    public Calendar minDate;
    public Calendar maxDate;
    public Drawable nextArrowDrawable;
    public Drawable previousArrowDrawable;
    /**
     * Weekend mode, 1 to 3 picks which header days get the weekend color, 4 turns highlighting
     * off; initMonth sets it from attribute index 1.
     */
    public int highlightWeekend;
    /**
     * Null is read as true by getUnbounded; when true, populateMonth keeps both month arrows
     * visible whatever the bounds.
     */
    public Boolean unbounded;
    public int highlightWeekendColor;
    public DateSelectionListener onCustomDateItemClickListener;
    /**
     * Typeface style passed to setTypeface on every TextView: 0, 1 and 2 match Typeface.NORMAL,
     * BOLD and ITALIC.
     */
    public int textStyle;
    /**
     * Assigned only in initLayout; every method that dereferences it throws an
     * uninitialized-property exception before that.
     */
    public CalendarBinding binding;


    /**
     * Weekend mode is set to 4 (off) after the superclass constructor returns.
     */
    public CalendarView(Context context, AttributeSet attrs) throws ParseException {
        super(context, attrs, R.layout.custom_calendar_view, R.styleable.CalendarView);
        this.highlightWeekend = 4;
    }

    /**
     * The drawable getters share one pattern: return the field when set, otherwise load a bundled
     * drawable through the binding root's context. The fallback path needs initLayout to have run,
     * because a null binding throws there.
     */
    private Drawable getNextArrowDrawable() {
        Drawable drawable = this.nextArrowDrawable;
        if (drawable == null) {
            CalendarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context context = binding.getRoot().getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_navigate_next_24);
        }

        return drawable;
    }

    private Drawable getPreviousArrowDrawable() {
        Drawable drawable = this.previousArrowDrawable;
        if (drawable == null) {
            CalendarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context context = binding.getRoot().getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_navigate_before_24);
        }

        return drawable;
    }

    private Drawable getRangeEndDrawable() {
        Drawable drawable = this.rangeEndDrawable;
        if (drawable == null) {
            CalendarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            Context context = binding.getRoot().getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.background_range_end);
        }

        return drawable;

    }

    private Drawable getRangeMiddleDrawable() {
        Drawable drawable = this.rangeMiddleDrawable;
        if (drawable == null) {
            CalendarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            Context context = binding.getRoot().getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.background_range_middle);
        }

        return drawable;

    }

    private Drawable getRangeStartDrawable() {
        Drawable drawable = this.rangeStartDrawable;
        if (drawable == null) {
            CalendarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            Context context = binding.getRoot().getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.background_range_start);
        }

        return drawable;
    }

    public final DateRange getRange() {
        DateRange range = this.getAdapter().range;

        return range;
    }

    /**
     * Moves the selection on a tap and then notifies the adapter. Example with a range 5..10:
     * tapping 12 widens it to 5..12, tapping 3 moves the start to 3..10, and a tap inside 5..10
     * moves the start to that date when isBetween accepts it.
     */
    public final void setRange(Calendar customDate) {
        Intrinsics.checkNotNullParameter(customDate, "customDate");
        DateRange range = this.getAdapter().range;
        // A range counts as started when it has a start date, or failing that an end date.
        boolean hasBound = false;
        if (range != null) {
            if (range.startDate != null) {
                hasBound = true;
            } else {
                hasBound = false;
            }
        }

        Calendar startDate;
        CalendarAdapter adapter;
        if (!hasBound) {
            range = this.getAdapter().range;
            hasBound = false;
            if (range != null) {
                hasBound = range.endDate != null;
            }
        } else {
            hasBound = true;
        }

        DateRange newRange;
        if (!hasBound) {
            // Nothing selected yet: start a single-day range
            adapter = this.getAdapter();
            // The first tap makes a one-day range on the tapped date, with a count of 1 and the
            // fourth argument true.
            newRange = new DateRange(customDate, customDate, 1, true);
            adapter.range = newRange;
            this.getAdapter().notifyDataSetChanged();
        } else {
            range = this.getAdapter().range;
            Calendar boundDate = range != null ? range.endDate : null;
            // Once a range has started its end date must be non-null here; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(boundDate);
            if (DateUtils2.isAfter(customDate, boundDate)) {
                adapter = this.getAdapter();
                range = this.getAdapter().range;
                startDate = range != null ? range.startDate : null;
                Intrinsics.checkNotNull(startDate);
                range = this.getAdapter().range;
                boundDate = range != null ? range.startDate : null;
                Intrinsics.checkNotNull(boundDate);
                // Keeps the start and extends the end to the tapped date; the count is
                // DateUtils2.daysBetween from the old start to the tapped date.
                newRange = new DateRange(startDate, customDate, (int) DateUtils2.daysBetween(boundDate, customDate), false);
                adapter.range = newRange;
            } else {
                range = this.getAdapter().range;
                boundDate = range != null ? range.startDate : null;
                Intrinsics.checkNotNull(boundDate);
                if (DateUtils2.isBefore(customDate, boundDate)) {
                    adapter = this.getAdapter();
                    range = this.getAdapter().range;
                    Calendar endDate = range != null ? range.endDate : null;
                    Intrinsics.checkNotNull(endDate);
                    range = this.getAdapter().range;
                    startDate = range != null ? range.startDate : null;
                    Intrinsics.checkNotNull(startDate);
                    // Keeps the end and moves the start to the tapped date; the count passed is
                    // daysBetween from the old start to the tapped date.
                    newRange = new DateRange(customDate, endDate, (int) DateUtils2.daysBetween(startDate, customDate), false);
                    adapter.range = newRange;
                } else {
                    range = this.getAdapter().range;
                    boundDate = range != null ? range.startDate : null;
                    Intrinsics.checkNotNull(boundDate);
                    range = this.getAdapter().range;
                    Calendar endDate = range != null ? range.endDate : null;
                    Intrinsics.checkNotNull(endDate);
                    // Reached only when the tap is neither after the end nor before the start. The
                    // false fourth argument decides whether the bounds themselves count as
                    // between.
                    if (!DateUtils2.isBetween(customDate, boundDate, endDate, false)) {
                        range = this.getAdapter().range;
                        boundDate = range != null ? range.startDate : null;
                        Intrinsics.checkNotNull(boundDate);
                        range = this.getAdapter().range;
                        // Holds the current end date despite its name.
                        startDate = range != null ? range.endDate : null;
                        Intrinsics.checkNotNull(startDate);
                        // Compares epoch milliseconds, so a match needs the same time of day as
                        // the stored bound, not just the same calendar day.
                        if (customDate.getTimeInMillis() != startDate.getTimeInMillis() && customDate.getTimeInMillis() != boundDate.getTimeInMillis()) {
                            hasBound = false;
                        } else {
                            hasBound = true;
                        }

                        // A tap on the current start or end collapses the range to that single day
                        // with the flag true; any other date gives a single day with the flag
                        // false.
                        if (hasBound) {
                            adapter = this.getAdapter();
                            newRange = new DateRange(customDate, customDate, 1, true);
                            adapter.range = newRange;
                        } else {
                            adapter = this.getAdapter();
                            newRange = new DateRange(customDate, customDate, 1, false);
                            adapter.range = newRange;
                        }
                    } else {
                        adapter = this.getAdapter();
                        range = this.getAdapter().range;
                        endDate = range != null ? range.endDate : null;
                        Intrinsics.checkNotNull(endDate);
                        range = this.getAdapter().range;
                        startDate = range != null ? range.startDate : null;
                        Intrinsics.checkNotNull(startDate);
                        // Moves the start to the tapped date and keeps the end.
                        newRange = new DateRange(customDate, endDate, (int) DateUtils2.daysBetween(startDate, customDate), false);
                        adapter.range = newRange;
                    }
                }
            }

            // One refresh covers every branch above.
            this.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Stores the new range color, then pushes all three base colors to the adapter together with
     * their fallbacks applied, and redraws.
     */
    public final void setRangeColorAndRefresh(int rangeColor) {
        this.rangeColor = rangeColor;
        CalendarAdapter adapter = this.getAdapter();
        int dateTextColor = this.getDateTextColor();
        int currentRangeColor = this.getRangeColor();
        int rangeTextColor = this.getRangeTextColor();
        adapter.dateTextColor = dateTextColor;
        adapter.rangeColor = currentRangeColor;
        adapter.rangeTextColor = rangeTextColor;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initLayout() {
        // attachToParent is true, so the inflated layout becomes this view's child and the
        // returned binding wraps it.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.custom_calendar_view, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay…           true\n        )");
        this.binding = (CalendarBinding) inflated;
    }

    @Override
    public void initListeners() {
        CalendarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Attaches the adapter to the day list, then copies each group of settings onto it,
        // calling notifyDataSetChanged after every group.
        binding.dayRecyclerView.setAdapter(this.getAdapter());
        CalendarAdapter adapter = this.getAdapter();
        adapter.textStyle = this.textStyle;
        adapter.notifyDataSetChanged();
        adapter = this.getAdapter();
        // getMinDate and getMaxDate substitute defaults for null fields, so these checks hold.
        Calendar minDate = this.getMinDate();
        Intrinsics.checkNotNull(minDate);
        Calendar maxDate = this.getMaxDate();
        Intrinsics.checkNotNull(maxDate);
        adapter.minDate = minDate;
        adapter.maxDate = maxDate;
        adapter.notifyDataSetChanged();

        adapter = this.getAdapter();
        int dateTextColor = this.getDateTextColor();
        int rangeColor = this.getRangeColor();
        int rangeTextColor = this.getRangeTextColor();
        adapter.dateTextColor = dateTextColor;
        adapter.rangeColor = rangeColor;
        adapter.rangeTextColor = rangeTextColor;
        adapter.notifyDataSetChanged();
        adapter = this.getAdapter();
        // Each part color falls back to the shared range text color when its own field is 0.
        Integer rangeStartTextColor = this.getRangeStartTextColor();
        Integer rangeMiddleTextColor = this.getRangeMiddleTextColor();
        Integer rangeEndTextColor = this.getRangeEndTextColor();
        adapter.rangeStartTextColor = rangeStartTextColor;
        adapter.rangeMiddleTextColor = rangeMiddleTextColor;
        adapter.rangeEndTextColor = rangeEndTextColor;
        adapter.notifyDataSetChanged();
        adapter = this.getAdapter();
        // Null drawable fields become bundled drawables through the getters, so these checks hold
        // while binding exists.
        Drawable rangeStartDrawable = this.getRangeStartDrawable();
        Intrinsics.checkNotNull(rangeStartDrawable);
        Drawable rangeMiddleDrawable = this.getRangeMiddleDrawable();
        Intrinsics.checkNotNull(rangeMiddleDrawable);
        Drawable rangeEndDrawable = this.getRangeEndDrawable();
        Intrinsics.checkNotNull(rangeEndDrawable);
        adapter.rangeStartDrawable = rangeStartDrawable;
        adapter.rangeMiddleDrawable = rangeMiddleDrawable;
        adapter.rangeEndDrawable = rangeEndDrawable;
        adapter.notifyDataSetChanged();

        adapter = this.getAdapter();
        int highlightWeekend = this.highlightWeekend;
        int highlightWeekendColor = this.getHighlightWeekendColor();
        adapter.highlightWeekend = highlightWeekend;
        adapter.highlightWeekendColor = highlightWeekendColor;
        adapter.notifyDataSetChanged();

        // 4 means no weekend highlighting
        if (this.highlightWeekend != 4) {
            // highlightWeekend 1..3 is the weekend choice, so its ordinal is one less.
            int ordinal = this.highlightWeekend - 1;
            // Mode 1 colors day7 only, mode 2 colors day1 only, mode 3 colors both. Header colors
            // are only ever set here, so switching mode later does not reset a header that was
            // colored before.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    binding.day1.setTextColor(this.getHighlightWeekendColor());
                } else if (ordinal == 2) {
                    binding.day1.setTextColor(this.getHighlightWeekendColor());
                    binding.day7.setTextColor(this.getHighlightWeekendColor());
                }
            } else {
                binding.day7.setTextColor(this.getHighlightWeekendColor());
            }
        }

        CalendarBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // getAllViews walks the root and all of its descendants, so nested labels get the style
        // too.
        Iterator<View> views = ViewKt.getAllViews(root).iterator();

        while (views.hasNext()) {
            View view = views.next();
            // Keeps each label's current typeface and changes only its style, so a custom font
            // survives.
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(((TextView) view).getTypeface(), this.textStyle);
            }
        }

        binding.previousMonthImageView.setImageDrawable(this.getPreviousArrowDrawable());
        // Arrow images come from the getters with their fallbacks; a click listener is attached to
        // each arrow on every run.
        binding.previousMonthImageView.setOnClickListener(new SwitchClickListener(this, 0));
        binding.nextMonthImageView.setImageDrawable(this.getNextArrowDrawable());
        binding.nextMonthImageView.setOnClickListener(new ViewClickDispatcher(this, 0));
        // Redraws the grid for the month held by the superclass, which also updates the arrow
        // visibility.
        this.populateMonth(this.getMonth());

    }

    /**
     * Shows the month title, builds 42 consecutive day cells starting on the Sunday on or before
     * the 1st, hands them to the adapter, then hides an arrow when the view is bounded and the
     * month runs past minDate or maxDate.
     */
    public final void populateMonth(Calendar month) {
        CalendarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView monthNameTextView = binding.monthNameTextView;
        // The title uses English month names whatever the device locale.
        String formatted = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date(month.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026(Date(this.timeInMillis))");
        monthNameTextView.setText(formatted);
        List<CustomDate> dates = new ArrayList<>();
        // The grid starts on the first day of the week that contains the 1st of the month
        Calendar first = Calendar.getInstance();
        // Works on a copy, so the caller's month Calendar is not moved.
        first.setTimeInMillis(month.getTimeInMillis());
        DateUtils2.clearTime(first);
        // Field 5 is DAY_OF_MONTH, so the copy jumps to the 1st of the month.
        first.set(5, 1);
        // Field 6 is DAY_OF_YEAR and 7 is DAY_OF_WEEK, with Sunday = 1. Example: a 1st with
        // DAY_OF_WEEK 4 steps back 3 days, so the first cell is the Sunday before.
        first.add(6, -(first.get(7) - 1));
        dates.add(new CustomDate(first, DateUtils2.isSameMonth(first, month)));

        // 42 cells make six full weeks. Each cell copies the previous cell's time and adds one
        // day, and is flagged by whether it falls in the shown month.
        for (int i = 1; i < 42; ++i) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(dates.get(dates.size() - 1).calendar.getTimeInMillis());
            day.add(Calendar.DAY_OF_YEAR, 1);
            dates.add(new CustomDate(day, DateUtils2.isSameMonth(day, month)));
        }

        this.getAdapter().submitList(dates);

        // The first in-month cell is compared with minDate. The list is then scanned backwards for
        // the last in-month cell, which is compared with maxDate.
        for (CustomDate firstOfMonth : dates) {
            if (firstOfMonth.isCurrentMonth) {
                Calendar minDate = this.getMinDate();
                Intrinsics.checkNotNull(minDate);
                boolean isBeforeMinDate = DateUtils2.isBefore(firstOfMonth.calendar, minDate);
                ListIterator<CustomDate> iterator = dates.listIterator(dates.size());

                while (iterator.hasPrevious()) {
                    CustomDate lastOfMonth = iterator.previous();
                    if (lastOfMonth.isCurrentMonth) {
                        Calendar maxDate = this.getMaxDate();
                        Intrinsics.checkNotNull(maxDate);
                        boolean isAfterMaxDate = DateUtils2.isAfter(lastOfMonth.calendar, maxDate);
                        Boolean unbounded = this.getUnbounded();
                        Intrinsics.checkNotNull(unbounded);
                        // INVISIBLE keeps the arrow's space, so the title does not shift. Example:
                        // with minDate on the 10th of the shown month the 1st is before it, so the
                        // previous arrow hides unless the view is unbounded.
                        binding.previousMonthImageView.setVisibility(!unbounded && isBeforeMinDate ? View.INVISIBLE : View.VISIBLE);
                        unbounded = this.getUnbounded();
                        Intrinsics.checkNotNull(unbounded);
                        binding.nextMonthImageView.setVisibility(unbounded || !isAfterMaxDate ? View.VISIBLE : View.INVISIBLE);
                        return;
                    }
                }
                // Mirrors Kotlin's last() and first(), which throw when no element matches.
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Returns the stored color, or black from android.R.color when it is 0; getRangeColor and
     * getRangeTextColor below work the same way.
     */
    private int getDateTextColor() {
        int color = this.dateTextColor;
        Context context;
        if (this.dateTextColor == 0) {
            context = this.getContext();

            color = ContextCompat.getColor(context, android.R.color.black);
        }

        return color;
    }

    private int getRangeColor() {
        int color = this.rangeColor;
        Context context;
        if (this.rangeColor == 0) {
            context = this.getContext();
            color = ContextCompat.getColor(context, android.R.color.black);
        }

        return color;
    }

    private int getRangeTextColor() {
        int color = this.rangeTextColor;
        Context context;
        if (this.rangeTextColor == 0) {
            context = this.getContext();
            color = ContextCompat.getColor(context, android.R.color.black);
        }

        return color;
    }

    /**
     * An attribute never read leaves the field null, and null counts as unbounded.
     */
    private Boolean getUnbounded() {
        Boolean value = this.unbounded;
        return value != null ? value : Boolean.TRUE;
    }

    private int getHighlightWeekendColor() {
        int color = this.highlightWeekendColor;
        Context context;
        if (this.highlightWeekendColor == 0) {
            context = this.getContext();
            color = ContextCompat.getColor(context, R.color.colorAccent);
        }

        return color;
    }

    /**
     * Falls back to the resolved range text color, itself black when unset.
     */
    private int getRangeStartTextColor() {
        return this.rangeStartTextColor == 0 ? this.getRangeTextColor() : this.rangeStartTextColor;
    }

    private int getRangeMiddleTextColor() {
        return this.rangeMiddleTextColor == 0 ? this.getRangeTextColor() : this.rangeMiddleTextColor;
    }

    private int getRangeEndTextColor() {
        return this.rangeEndTextColor == 0 ? this.getRangeTextColor() : this.rangeEndTextColor;
    }

    /**
     * Calls clearTime on the stored Calendar itself, not on a copy, so every read acts on the
     * caller's object.
     */
    public final Calendar getMinDate() {
        Calendar date;
        if (this.minDate == null) {
            date = Calendar.getInstance();
            // Without a bound the minimum is epoch 0, so any later date passes.
            date.setTimeInMillis(0L);
        } else {
            date = this.minDate;
        }

        if (date == null) {
            return null;
        } else {
            DateUtils2.clearTime(date);
            return date;
        }
    }

    public final Calendar getMaxDate() {
        Calendar date;
        if (this.maxDate == null) {
            date = Calendar.getInstance();
            // Without a bound the maximum is Long.MAX_VALUE milliseconds, far beyond any real
            // date.
            date.setTimeInMillis(Long.MAX_VALUE);
        } else {
            date = this.maxDate;
        }

        if (date == null) {
            return null;
        } else {
            DateUtils2.clearTime(date);
            return date;
        }
    }

    /**
     * Copies only the millisecond value into the superclass's month Calendar, then reruns the full
     * setup, which redraws that month.
     */
    public final void setCurrentMonth(Calendar startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        this.getMonth().setTimeInMillis(startDate.getTimeInMillis());
        this.initListeners();
    }

    /**
     * Both setters rerun initListeners, so binding must already be inflated when they are called.
     */
    public final void setMinDate(Calendar minDate) {
        this.minDate = minDate;
        this.initListeners();
    }

    public final void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        this.initListeners();
    }

    /**
     * Without a registered listener a tap is dropped.
     */
    @Override
    public void selectDate(CustomDate customDate) {
        DateSelectionListener listener = this.onCustomDateItemClickListener;
        if (listener != null) {
            listener.onDateSelected(customDate);
        }

    }

    public final void setOnCustomDateItemClicked(DateSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onCustomDateItemClickListener = listener;
    }

    /**
     * Reads styled attributes by index into fields. Indices 15 and 1 are strings mapped to the
     * text style and weekend mode; 0, 16, 13, 12, 10, 8 and 2 are colors; 6, 5, 11, 9 and 7 are
     * drawables; 4 and 3 are date strings; 14 is the unbounded flag.
     */
    @Override
    public void initMonth() throws ParseException {

        String aux = this.getTypedArray().hasValue(15) ? this.getTypedArray().getString(15) : null;

        int style;
        if (aux != null) {
            // Only "1" and "2" give a styled face; any other string, or no value, gives 0.
            switch (aux) {
                case "1":
                    style = 1;
                    break;
                case "2":
                    style = 2;
                    break;
                default:
                    style = 0;
                    break;
            }
        } else {
            style = 0;
        }

        this.textStyle = style;
        if (this.getTypedArray().hasValue(6)) {
            this.previousArrowDrawable = this.getTypedArray().getDrawable(6);
        }

        if (this.getTypedArray().hasValue(5)) {
            this.nextArrowDrawable = this.getTypedArray().getDrawable(5);
        }
        if (this.getTypedArray().hasValue(0)) {
            // The default passed to getColor applies only if the stored value cannot be read as a
            // color, since hasValue has already confirmed it is present.
            this.dateTextColor = this.getTypedArray().getColor(0, ContextCompat.getColor(this.getContext(), android.R.color.black));
        }

        if (this.getTypedArray().hasValue(16)) {
            this.rangeColor = this.getTypedArray().getColor(16, ContextCompat.getColor(this.getContext(), android.R.color.black));
        }

        if (this.getTypedArray().hasValue(13)) {
            this.rangeTextColor = this.getTypedArray().getColor(13, ContextCompat.getColor(this.getContext(), android.R.color.white));
        }

        if (this.getTypedArray().hasValue(12)) {
            this.rangeStartTextColor = this.getTypedArray().getColor(12, ContextCompat.getColor(this.getContext(), android.R.color.white));
        }

        if (this.getTypedArray().hasValue(10)) {
            this.rangeMiddleTextColor = this.getTypedArray().getColor(10, ContextCompat.getColor(this.getContext(), android.R.color.white));
        }

        if (this.getTypedArray().hasValue(8)) {
            this.rangeEndTextColor = this.getTypedArray().getColor(8, ContextCompat.getColor(this.getContext(), android.R.color.white));
        }

        if (this.getTypedArray().hasValue(11)) {
            this.rangeStartDrawable = this.getTypedArray().getDrawable(11);
        }

        if (this.getTypedArray().hasValue(9)) {
            this.rangeMiddleDrawable = this.getTypedArray().getDrawable(9);
        }

        if (this.getTypedArray().hasValue(7)) {
            this.rangeEndDrawable = this.getTypedArray().getDrawable(7);
        }

        // Weekend mode is read before the date bounds, so the initListeners runs triggered by
        // setMinDate and setMaxDate already see it.
        aux = this.getTypedArray().hasValue(1) ? this.getTypedArray().getString(1) : null;
        int weekend;
        if (aux != null) {
            switch (aux) {
                case "1":
                    weekend = 1;
                    break;
                case "2":
                    weekend = 2;
                    break;
                case "3":
                    weekend = 3;
                    break;
                default:
                    // Unknown strings switch highlighting off, the same as a missing attribute.
                    weekend = 4;
                    break;
            }
        } else {
            weekend = 4;
        }

        this.highlightWeekend = weekend;
        if (this.getTypedArray().hasValue(2)) {
            this.highlightWeekendColor = this.getTypedArray().getColor(2, ContextCompat.getColor(this.getContext(), R.color.colorAccent));
        }

        // The minimum accepts the literal "today" (the current moment, then cleared to the start
        // of the day) or a dd/MM/yyyy string.
        if (this.getTypedArray().hasValue(4)) {
            aux = this.getTypedArray().getString(4);

            if (aux != null) {
                Calendar date;
                if (Intrinsics.areEqual(aux, "today")) {
                    date = Calendar.getInstance();
                    date.setTimeInMillis(System.currentTimeMillis());
                } else {
                    // A string other than "today" must follow dd/MM/yyyy; the method declares
                    // ParseException.
                    date = DateUtils2.parseToDate(aux, "dd/MM/yyyy");
                }

                DateUtils2.clearTime(date);
                this.setMinDate(date);
            }
        }

        // The maximum accepts only dd/MM/yyyy, not "today".
        if (this.getTypedArray().hasValue(3)) {
            aux = this.getTypedArray().getString(3);
            if (aux != null) {
                Calendar date = DateUtils2.parseToDate(aux, "dd/MM/yyyy");
                DateUtils2.clearTime(date);
                this.setMaxDate(date);
            }
        }

        // Set last, so the redraws started by setMinDate and setMaxDate above still read the field
        // as null and keep both arrows visible. The value "0" means unbounded, any other string
        // means bounded, and a missing attribute means unbounded.
        this.unbounded = this.getTypedArray().hasValue(14)
                ? Boolean.valueOf(Intrinsics.areEqual(this.getTypedArray().getString(14), "0"))
                : Boolean.TRUE;
    }

    /**
     * Replaces the adapter's range without notifyDataSetChanged, so visible cells keep the old
     * range until something else refreshes the adapter.
     */
    public final void setRange(DateRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.getAdapter().range = range;
    }

}
