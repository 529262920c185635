/*
 * Binds the cart summary layout, which has no variables. The constructor maps twelve views into
 * the parent's fields, and the binding cycle only tracks a single dirty bit. executeBindings
 * pushes nothing into views; it only clears the flags, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class CartSummaryBinding2 extends ConfirmDialogBinding {
   /**
    * Slot for each id-only view; mapBindings is given 12 so that slots 1 to 11 and the root at 0
    * fit.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.scheduledSlotView, 1);
      viewIndexMap.put(R.id.preorder_imageview, 2);
      viewIndexMap.put(R.id.scheduledTextView, 3);
      viewIndexMap.put(R.id.splOfferRelativeLayout, 4);
      viewIndexMap.put(R.id.splofferimg, 5);
      viewIndexMap.put(R.id.sploffertext, 6);
      viewIndexMap.put(R.id.cartItemView, 7);
      viewIndexMap.put(R.id.cartItemsTextView, 8);
      viewIndexMap.put(R.id.cartTotalBillTextView, 9);
      viewIndexMap.put(R.id.proceed, 10);
      viewIndexMap.put(R.id.clearCartButton, 11);
   }

   public CartSummaryBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
   }

   private CartSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Hands the mapped views to the parent in its parameter order, which differs from slot
      // order; the two must be kept in step when the layout changes.
      super(bindingComponent, root, 0, (RelativeLayout)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (Button)bindings[11], (ImageView)bindings[2], (Button)bindings[10], (RelativeLayout)bindings[1], (TextView)bindings[3], (RelativeLayout)bindings[4], (ImageView)bindings[5], (TextView)bindings[6]);
      ((LinearLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Clearing the flag is the whole pass, since no variable feeds any view.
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
         // Bit 1 is the only flag; requestRebind then schedules executeBindings, which clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
