/*
 * Binds a week row holding a week number text and a cart options container, with no variables. The
 * constructor hands both to the parent, and the binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class WeekCartOptionsBinding extends ItemTextBinding {
   /**
    * Slot 1 is the week number and slot 2 the container; a size of 3 fits them with the root at 0.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.weekNum, 1);
      viewIndexMap.put(R.id.cartOptionsContainer, 2);
   }

   public WeekCartOptionsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
   }

   private WeekCartOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent takes the container before the text, the reverse of slot order.
      super(bindingComponent, root, 0, (LinearLayout)bindings[2], (TextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so clearing the flag completes the pass.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so this always reports no change.
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
