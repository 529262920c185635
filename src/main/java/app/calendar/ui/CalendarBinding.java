/*
 * Data-binding implementation for the calendar layout. It finds the header, week-day and day views
 * by id, hands them to CalendarBindingBase in constructor order, and tags the root view with
 * itself. The layout has no bound variables, so the dirty flag only records whether a rebind was
 * requested. executeBindings just clears that flag, and field changes never cause a rebind.
 */
package app.calendar.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class CalendarBinding extends CalendarBindingBase {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previousMonth_ImageView, 1);
        sViewsWithIds.put(R.id.monthName_TextView, 2);
        sViewsWithIds.put(R.id.nextMonth_ImageView, 3);
        sViewsWithIds.put(R.id.weekDays_LinerLayout, 4);
        sViewsWithIds.put(R.id.day1, 5);
        sViewsWithIds.put(R.id.day2, 6);
        sViewsWithIds.put(R.id.day3, 7);
        sViewsWithIds.put(R.id.day4, 8);
        sViewsWithIds.put(R.id.day5, 9);
        sViewsWithIds.put(R.id.day6, 10);
        sViewsWithIds.put(R.id.day7, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.dayRecyclerView, 13);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View rootView) {
        // 14 slots: the root at index 0 plus the 13 ids above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, null, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the divider
        // (slot 12) comes after the recycler view (slot 13); a wrong index here casts the wrong
        // view.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[13]
            , (View) bindings[12]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The -1 field initializer runs before this body, so this call replaces it with 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to bind, executing only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty before calling requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no change marks the binding dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
