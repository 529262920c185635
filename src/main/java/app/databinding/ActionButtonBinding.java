/*
 * Binds a layout whose root view is itself an AppCompatButton and which has no data variables. The
 * constructor maps that single view, registers this binding on the root and calls invalidateAll.
 * The dirty flag that invalidateAll sets is cleared by executeBindings, which has no view updates
 * to make.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;

public class ActionButtonBinding extends BaseActionButtonBinding  {

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot and no id table, so bindings[0] is the root view
        // itself, cast to the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
