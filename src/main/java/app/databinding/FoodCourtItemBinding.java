/*
 * Holds the views of a food court entry, a logo, a name and an inner RelativeLayout inside a
 * CardView root, and passes them to ImageTextBinding2. It binds no variables: invalidateAll marks
 * 0x1 and executeBindings only clears it. All content is therefore set by callers through the
 * inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class FoodCourtItemBinding extends ImageTextBinding2 {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slot numbers from this map index the array the constructor casts: 1 is the inner layout, 2
    // the logo, 3 the name.
    viewIdMap.put(R.id.restitemrelativelayout, 1);
    viewIdMap.put(R.id.foodcourtlogo, 2);
    viewIdMap.put(R.id.foodcourtname, 3);
  }

  public long dirtyFlags = -1L;

  public FoodCourtItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private FoodCourtItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives the logo, the name and then the layout, an order unlike the slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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
