/*
 * Binding for an allergen image row with no bound variables: the constructor maps the inflated
 * views, registers itself on the root and calls invalidateAll, and executeBindings then only
 * clears the dirty flags that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class AllergenItemBinding2 extends ImageItemBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Maps the allergenImage id to slot 1; slot 0, the root LinearLayout, is found by its
      // binding tag in the layout, so mapBindings is asked for 2 slots.
      viewIndices.put(R.id.allergenImage, 1);
   }

   public AllergenItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndices));
   }

   private AllergenItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 0, (ImageView)views[1]);
      ((LinearLayout)views[0]).setTag(null);
      // Lets data-binding lookups on the root view return this binding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any non-zero value marks a rebind as pending; executeBindings sets it back to 0.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
