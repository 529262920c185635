/*
 * Binding for a card row with an image, a title and a check mark and no bound variables: the
 * constructor maps the four views, registers itself on the root and calls invalidateAll, after
 * which executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class CardCheckItemBinding extends IconItemBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slots 1 to 3 are found by id; slot 0 is the root ConstraintLayout found by its binding
      // tag, giving 4 slots in all.
      viewIndices.put(R.id.cardImageView, 1);
      viewIndices.put(R.id.titleTextView, 2);
      viewIndices.put(R.id.checkImageView, 3);
   }

   public CardCheckItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
   }

   private CardCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Passes the views found for cardImageView, checkImageView and titleTextView in that order,
      // which is not slot order.
      super(bindingComponent, root, 0, (AppCompatImageView)views[1], (AppCompatImageView)views[3], (TextView)views[2]);
      ((ConstraintLayout)views[0]).setTag(null);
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
         // Bit 1 is the only flag this binding uses; hasPendingBindings reports true until
         // executeBindings zeroes it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
