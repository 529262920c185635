/*
 * Binds the pre-order date and time dialog: the public constructor maps the view tree into
 * fourteen slots, the private one casts them for TimeSlotBinding, and executeBindings shows or
 * hides the time-slot section from the food court selected in AppSession. The section's visibility
 * is worked out only when invalidateAll has set flag 0x1L. Nothing observes the session, so after
 * the selected food court changes a caller has to call invalidateAll again for the dialog to
 * follow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.TriStateCheckbox;

public class DatePickerDialogBinding extends TimeSlotBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 are absent from this table: mapBindings finds the root and the
        // ConstraintLayout at slot 1 by their binding tags, and the constructor clears the tagged
        // views afterwards.
        sViewsWithIds.put(R.id.datesTitle, 2);
        sViewsWithIds.put(R.id.multiDatePreOrderViewGroup, 3);
        sViewsWithIds.put(R.id.selectYourDateLabel, 4);
        sViewsWithIds.put(R.id.preorderSelectDateSubtitleLabel, 5);
        sViewsWithIds.put(R.id.selectAllDaysCheckBox, 6);
        sViewsWithIds.put(R.id.preorderDeselectNoteLabel, 7);
        sViewsWithIds.put(R.id.scroldatesTitle, 8);
        sViewsWithIds.put(R.id.dates_RecyclerView, 9);
        sViewsWithIds.put(R.id.timeTitle, 10);
        sViewsWithIds.put(R.id.preOrder_TimePicker, 11);
        sViewsWithIds.put(R.id.confirm_Button, 12);
        sViewsWithIds.put(R.id.cancelDialog_Button, 13);
    }

    public DatePickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (CustomButton) bindings[12]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (Group) bindings[3]
            , (TimePicker) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TriStateCheckbox) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeSlotsContainerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit counts; the initial all-ones value and 0x1L both pass, while
        // a rebind after the flags were cleared leaves the visibility as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            // the time slots are only shown when the selected food court allows a pre-order time
            ViewGroup layout = this.timeSlotsContainerView;
            AppSession.Companion.getInstance();
            Foodcourts foodcourts = AppSession.sharedInstance.getSelectedFoodcourt();
            // A missing food court and missing extras both count as pre-order time disabled; for
            // example a selected court whose extras return getEnablePreOrderTime() true gives
            // VISIBLE, and no selection gives GONE.
            FoodcourtExtras extras = foodcourts != null ? foodcourts.getExtras() : null;
            boolean preOrderTimeEnabled = extras != null && extras.getEnablePreOrderTime();
            // GONE rather than INVISIBLE, so the hidden section takes no space in the dialog.
            layout.setVisibility(preOrderTimeEnabled ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
