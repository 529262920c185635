/*
 * Holds a sub-menu option row inside a ConstraintLayout root. The row has an image, a radio
 * button, a displayed quantity, and add and remove controls around a quantity text. It binds no
 * data, so after construction the rebind only clears bit 0x1, and callers set selection and
 * quantity through the fields of SubMenuItemBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class SubMenuItemBinding2 extends SubMenuItemBindingBase {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The map gives nine slots with the root at 0. The displayQuantityGroup at slot 8 is a
    // ConstraintLayout Group, which controls the visibility of the views it references rather than
    // containing them.
    viewIdMap.put(R.id.subMenuItemImageView, 1);
    viewIdMap.put(R.id.optionRadioButton, 2);
    viewIdMap.put(R.id.displayQuantityTextView, 3);
    viewIdMap.put(R.id.changeQuantityView, 4);
    viewIdMap.put(R.id.removeImageView, 5);
    viewIdMap.put(R.id.quantity, 6);
    viewIdMap.put(R.id.addImageView, 7);
    viewIdMap.put(R.id.displayQuantityGroup, 8);
  }

  public long dirtyFlags = -1L;

  public SubMenuItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private SubMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in the base parameter order: add (slot 7), change-quantity layout (4), group (8),
    // display text (3), root (0), radio (2), quantity (6), remove (5), image (1).
    super(bindingComponent, root, 0
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioButton) bindings[2]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[6]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        );
    // The root slot is also the rootLayout field, so this clears the root's binding tag.
    this.rootLayout.setTag(null);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
