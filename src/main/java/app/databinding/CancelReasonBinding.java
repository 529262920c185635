/*
 * Concrete binding for the cancel-reason dialog layout, feeding fifteen mapped views into
 * CancelReasonBaseBinding. The layout binds no variables, so after construction the only state is
 * dirtyFlags: invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

public class CancelReasonBinding extends CancelReasonBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public CancelReasonBinding(DataBindingComponent dataBindingComponent, View view) {
        // 15 is the array size: slot 0 for the root plus the fourteen ids in viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private CancelReasonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order follows viewIds, not the base constructor's parameter order; the cancel
        // button, for example, is slot 14 but the first view argument, and the radio group in slot
        // 4 comes second.
        super(dataBindingComponent, view, 0, (CustomButton) bindings[14], (RadioGroup) bindings[4], (RadioButton) bindings[5], (ImageView) bindings[1], (CardView) bindings[10], (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (TextView) bindings[9], (TextView) bindings[13], (RadioButton) bindings[6], (RadioButton) bindings[8], (CardView) bindings[3], (TextView) bindings[2], (RadioButton) bindings[7]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find it again for the same view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is ever registered, so no field change can make this binding dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.closeDialog, 1);
        sparseIntArray.put(R.id.selectReasonTextView, 2);
        sparseIntArray.put(R.id.reasonsCardView, 3);
        sparseIntArray.put(R.id.cancelRadioGroup, 4);
        sparseIntArray.put(R.id.changeToOffice, 5);
        sparseIntArray.put(R.id.notComingToOffice, 6);
        sparseIntArray.put(R.id.wrongOrder, 7);
        sparseIntArray.put(R.id.otherReasons, 8);
        sparseIntArray.put(R.id.descriptionTextView, 9);
        sparseIntArray.put(R.id.descriptionCardView, 10);
        sparseIntArray.put(R.id.descriptionInputLayout, 11);
        sparseIntArray.put(R.id.descriptionEditText, 12);
        sparseIntArray.put(R.id.maxWordsDisclaimer, 13);
        sparseIntArray.put(R.id.cancelOrderButton, 14);
    }
}
