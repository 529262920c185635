/*
 * Maps the feedback screen's sixteen views onto OrderDetailsBinding3's fields: titles, dividers,
 * the date and time labels, the ordered-items list, the total and the two buttons. It binds no
 * variables, so the dirty flag only records whether the first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class FeedbackBinding extends OrderDetailsBinding3 {

    /**
     * Fifteen ids map to slots 1 to 15; slot 0 is the ConstraintLayout root and has no entry.
     */
    public static final SparseIntArray viewIdIndices;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.feedbackTitle_TextView, 1);
        viewIdIndices.put(R.id.divider1, 2);
        viewIdIndices.put(R.id.feedbackTitle2_TextView, 3);
        viewIdIndices.put(R.id.divider2, 4);
        viewIdIndices.put(R.id.dateTime_CL, 5);
        viewIdIndices.put(R.id.dateTitle_TextView, 6);
        viewIdIndices.put(R.id.date_TextView, 7);
        viewIdIndices.put(R.id.timeTitle_TextView, 8);
        viewIdIndices.put(R.id.time_TextView, 9);
        viewIdIndices.put(R.id.itemsDetailTitle_TextView, 10);
        viewIdIndices.put(R.id.itemsOrdered_RecyclerView, 11);
        viewIdIndices.put(R.id.totalTitle_TextView, 12);
        viewIdIndices.put(R.id.total_TextView, 13);
        viewIdIndices.put(R.id.giveFeedback_Button, 14);
        viewIdIndices.put(R.id.skip_Button, 15);
    }

    /**
     * Bit 1, set by invalidateAll, is the only flag used; it starts at -1 until the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags;

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the array size: the root plus the fifteen ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdIndices));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the superclass parameter order, not the slot order; for example,
        // slot 7 (date_TextView) comes first and slot 1 (feedbackTitle_TextView) seventh. Each
        // cast has to match the layout, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (TextView)objects[7], (ConstraintLayout)objects[5], (TextView)objects[6], (View)objects[2], (View)objects[4], (TextView)objects[3], (TextView)objects[1], (CustomButton)objects[14], (TextView)objects[10], (RecyclerView)objects[11], (CustomTextView)objects[15], (TextView)objects[9], (TextView)objects[8], (TextView)objects[13], (TextView)objects[12]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings
            // returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return ((long)this.dirtyFlags != 0);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }
}
