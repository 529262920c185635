/*
 * Tells DiffUtil how to match CustomDate items between two lists: identity is the calendar's
 * day-of-year alone, while content equality is CustomDate.equals.
 */
package app.calendar;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class CustomDateDiffCallback extends DiffUtil.ItemCallback<CustomDate> {

    public static final CustomDateDiffCallback INSTANCE = new CustomDateDiffCallback();

    @Override
    public boolean areItemsTheSame(CustomDate oldItem, CustomDate newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only DAY_OF_YEAR is compared, so the year, the time and the month flag don't affect
        // whether two items are the same item.
        return (oldItem.calendar.get(Calendar.DAY_OF_YEAR) == newItem.calendar.get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public boolean areContentsTheSame(CustomDate oldItem, CustomDate newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
