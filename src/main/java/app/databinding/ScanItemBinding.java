/*
 * Binds the scan-items screen, which embeds the bottom_cart_view layout as a child binding next to
 * a recycler view, a back-to-scan button and a progress indicator. The child binding is observed
 * as local field 0, so its invalidation, pending state and execution are chained into this
 * binding. invalidateAll invalidates it, hasPendingBindings asks it, a full change in it sets bit
 * 0x1 here, and executeBindings runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pririnex.compass.R;

public class ScanItemBinding extends ButtonListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewIds;

    static {
        // The include table is sized to the five-slot bindings array. The root, slot 0, holds the
        // include tagged bottom_cart_view, whose binding is placed in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"bottom_cart_view"}, new int[]{1}, new int[]{R.layout.bottom_cart_view});
        viewIds = new SparseIntArray();
        // This binding's own ids start at 2, after the root and the included binding.
        viewIds.put(R.id.scanItemRecyclerView, 2);
        viewIds.put(R.id.backToScanButton, 3);
        viewIds.put(R.id.progressCircular, 4);
    }

    public long dirtyFlags = -1L;

    public ScanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private ScanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field 0 for the child cart binding.
        super(bindingComponent, root, 1, (MaterialButton) bindings[3], (CartSummaryBindingBase) bindings[1],
                (ProgressBar) bindings[4], (RecyclerView) bindings[2]);
        // Registers the child as contained in this binding, so rebind requests from the child are
        // passed up to this binding.
        setContainedBinding(this.buttonBarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding. The child is invalidated separately so its own views
            // refresh as well.
            dirtyFlags = 0x2L;
        }
        buttonBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (buttonBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the child binding, registered through the local field count of 1.
                return onChangeButtonBarBinding((CartSummaryBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonBarBinding(CartSummaryBindingBase ButtonBarBinding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Field id 0 means all properties changed. Returning true lets the base class request
            // a rebind, and any other id is ignored.
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings whatever the flags just read, so the child is checked
        // after every pass of this binding.
        executeBindingsOn(buttonBarBinding);
    }
}
