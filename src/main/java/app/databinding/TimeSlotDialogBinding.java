/*
 * Binds a time slot dialog layout that has no data variables. A CardView root holds a title, a
 * message, two RecyclerViews, a TimePicker, an error message, and cancel and yes buttons. Each of
 * the eight views is found by id into a fixed slot, cast and passed to DatePickerBindingBase.
 * invalidateAll and executeBindings only set and clear one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class TimeSlotDialogBinding extends DatePickerBindingBase  {

    /**
     * Slots run 1 to 8 in this order: title, menu_key_list, message, time_slot_list, timePicker,
     * errorMessage, cancelButton, yesButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.menu_key_list, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.time_slot_list, 4);
        sViewsWithIds.put(R.id.timePicker, 5);
        sViewsWithIds.put(R.id.errorMessage, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.yesButton, 8);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public TimeSlotDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots are needed: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TimeSlotDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order starts with cancelButton (slot 7) and ends with yesButton (slot 8),
        // so argument position and slot number differ.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TimePicker) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This makes hasPendingBindings return true until the first executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
