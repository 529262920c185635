/*
 * Binds a row made of an image, a check box and several text and layout views under a constraint
 * layout root. It maps nine slots, passes them to the parent binding in that constructor's
 * parameter order, clears the tag of the view held as container and registers itself on the root.
 * No values are bound by expression; invalidateAll only flags the first pass and executeBindings
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class SubMenuItemBinding extends CheckableItemBinding {
    /**
     * Eight ids map to slots 1 to 8; slot 0 is the root, which is not looked up by id.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.subMenuItemImageView, 1);
        viewsWithIds.put(R.id.optionCheckBox, 2);
        viewsWithIds.put(R.id.displayQuantityTextView, 3);
        viewsWithIds.put(R.id.changeQuantityView, 4);
        viewsWithIds.put(R.id.removeImageView, 5);
        viewsWithIds.put(R.id.quantity, 6);
        viewsWithIds.put(R.id.addImageView, 7);
        viewsWithIds.put(R.id.displayQuantityGroup, 8);
    }

    public SubMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }
    private SubMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot indices appear out of
        // sequence; the root at slot 0 is passed fifth.
        super(bindingComponent, root, 0
                , (com.pririnex.daldazo.theme.CustomTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.CheckBox) bindings[2]
                , (com.pririnex.daldazo.theme.CustomTextView) bindings[6]
                , (com.pririnex.daldazo.theme.CustomTextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                );
        // Clears the tag of the view the parent holds as container.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The initial state uses bit 1. Any nonzero value makes hasPendingBindings() report pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so change reports never request a rebind.
        return false;
    }

}
