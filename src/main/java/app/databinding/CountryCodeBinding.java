/*
 * Binds a country-code input row: the code view, flag, code text, input layout and edit text are
 * found by resource id and passed to TextInputBaseBinding. No expressions are bound, so dirtyFlags
 * only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pririnex.compass.R;

public class CountryCodeBinding extends TextInputBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 5 come from these ids, and slot 0 is the root found by its tag, which gives
        // the 6-slot array used below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.countryCodeView, 1);
        viewIds.put(R.id.flagTextView, 2);
        viewIds.put(R.id.countryCodeTextView, 3);
        viewIds.put(R.id.textInputLayout, 4);
        viewIds.put(R.id.textInputEditText, 5);
    }

    public long dirtyFlags = -1L;

    public CountryCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CountryCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example, slot 3,
        // countryCodeTextView, is passed first as an AppCompatTextView.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[1],
                (TextView) bindings[2], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set until the first executeBindings runs, so hasPendingBindings reports
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, because with nothing bound a rebind has no view work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
