/*
 * Binds a UPI payment option card. The selected-payment marker image, the UPI layout, its image
 * and its name text are found by resource id and handed to ImageCardBaseBinding, with the root
 * ConstraintLayout in slot 0. No values are bound, so the dirty-flag cycle only schedules a rebind
 * and clears the flag when it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class UpiPaymentBinding extends ImageCardBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.selectedPaymentImageView, 1);
        viewIds.put(R.id.upiLayout, 2);
        viewIds.put(R.id.upiImageView, 3);
        viewIds.put(R.id.upiNameTextView, 4);
    }

    public long dirtyFlags = -1L;

    public UpiPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: the root plus ids 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private UpiPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, with the two images first (slots 1 and 3),
        // then the layout and the name text.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (ConstraintLayout) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending until the first scheduled rebind.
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
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
