/*
 * Binds one allergen model to a row holding an image and a label. A caller sets the allergen
 * through setVariable, which marks bit 0x1 dirty and schedules a rebind. executeBindings then
 * snapshots and clears the dirty bits under the instance lock, reads the name and image URL, and
 * pushes them into the text view and the image loader. invalidateAll runs once at construction and
 * sets bit 0x2, so the first pass runs even before any allergen is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;

public class AllergenItemBinding3 extends AllergenBinding3 {
  /**
   * Bit set of pending work: 0x1 means the allergen changed and 0x2 means a full rebind. Every
   * method here reads and writes it inside synchronized(this).
   */
  public long dirtyFlags = -1L;

  public AllergenItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root layout, 1 the image, 2 the text. With no id map, each is
    // found through its binding tag in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private AllergenItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        )
    ;
    // Clears the binding markers from the two bound views now that they are held as fields.
    this.allergenImage.setTag(null);
    this.allergenText.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starting with bit 0x2 set makes the first executeBindings fill the views even if no allergen
    // is ever set, in which case both receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is handled; any other id returns false and leaves the stored allergen and
    // dirty bits unchanged.
    switch (variableId) {
        // allergen variable
        case 3 :
            this.allergen = (com.pririnex.daldazo.models.menu.Allergen) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String allergenTextgetName = null;
    java.lang.String allergenImagegetImageurl = null;
    com.pririnex.daldazo.models.menu.Allergen allergen = this.allergen;

    // Mask 0x3 runs the reads when either the allergen changed (0x1) or a full rebind was
    // requested (0x2). With a null allergen both values stay null and null is passed to both
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
            if (allergen != null) {
                // read allergen.name
                allergenTextgetName = allergen.getName();
                // read allergen.imageurl
                allergenImagegetImageurl = allergen.getImageurl();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewUtils.loadDefaultImage(this.allergenImage, allergenImagegetImageurl);
        TextViewBindingAdapter.setText(this.allergenText, allergenTextgetName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): allergen
        flag 1 (0x2L): null
    flag mapping end*/
}
