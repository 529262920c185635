/*
 * Concrete binding for the date filter dialog layout: it maps six layout ids to slots, lets
 * mapBindings collect the views, and passes them to CalendarDialogBaseBinding. No variables are
 * bound, so executeBindings only clears the pending-rebind flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class DateFilterDialogBinding extends CalendarDialogBaseBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root and is not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.dateFilterLabel, 1);
        viewIdMap.put(R.id.dateFilterSubLabel, 2);
        viewIdMap.put(R.id.item_quantity_global_layout, 3);
        viewIdMap.put(R.id.custom_CalendarView, 4);
        viewIdMap.put(R.id.confirm_Button, 5);
        viewIdMap.put(R.id.cancelDialog_Button, 6);
    }

    public DateFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus ids 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    /**
     * Arguments follow the base constructor's order, not slot order, so slot 6
     * (cancelDialog_Button) comes first as cancelButton.
     */
    private DateFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[5]
            , (com.daldazo.calendarview.CalendarView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers run right after super returns, setting the flags to all ones; this
        // call lowers them to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
