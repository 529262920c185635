/*
 * Binds the discount row layout without variables: three id-only views go to the parent's amount
 * text, header and remove-icon fields, and the binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class DiscountBinding extends TitleSubtitleBinding {
   /**
    * Slots 1 to 3 hold the id-only views and slot 0 the root, so mapBindings is given a size of 4.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.removeDiscount, 1);
      viewIndexMap.put(R.id.headerTextView, 2);
      viewIndexMap.put(R.id.discountAmountTextView, 3);
   }

   public DiscountBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
   }

   private DiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 is the amount text, slot 2 the header and slot 1 the remove icon, passed in the
      // parent's parameter order.
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // There is nothing to bind; clearing the flag ends the pending state that invalidateAll
      // started.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
