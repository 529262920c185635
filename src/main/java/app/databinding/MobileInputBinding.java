/*
 * Binding for a mobile-number input layout with a country-code card, a flag, a number field and a
 * dropdown. The constructor maps eleven slots, passes ten typed views to MobileInputBase and
 * clears the root's tag. No variables are bound, so invalidateAll only schedules a rebind and
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class MobileInputBinding extends MobileInputBase {

    /**
     * Layout ids mapped to slots 1 to 10. Slot 0 is the root ConstraintLayout, which is not handed
     * to the base class.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewIds = sparseIntArray).put(R.id.genericEditText, 1);
        MobileInputBinding.sViewIds.put(R.id.mobileView, 2);
        MobileInputBinding.sViewIds.put(R.id.countryCodeView, 3);
        MobileInputBinding.sViewIds.put(R.id.flagTextView, 4);
        MobileInputBinding.sViewIds.put(R.id.countryCodeTextView, 5);
        MobileInputBinding.sViewIds.put(R.id.mobileNumberEditText, 6);
        MobileInputBinding.sViewIds.put(R.id.dropdownView, 7);
        MobileInputBinding.sViewIds.put(R.id.dropdownTitle, 8);
        MobileInputBinding.sViewIds.put(R.id.dropdownCardView, 9);
        MobileInputBinding.sViewIds.put(R.id.userCategory, 10);
    }

    public MobileInputBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, MobileInputBinding.sViewIds));
    }

    private MobileInputBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, so slots 5, 3, 9
        // and 8 come first. A view of the wrong widget type fails here with a ClassCastException.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[5], (CardView) bindings[3], (CardView) bindings[9], (TextView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[4], (EditText) bindings[1], (AppCompatEditText) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the scheduled executeBindings runs and
            // resets the flags to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
