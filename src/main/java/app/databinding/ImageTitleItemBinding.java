/*
 * Binding for a card with an image and a title and no bound variables: the constructor maps the
 * card, image and title, tags the root with itself and calls invalidateAll, and executeBindings
 * only zeroes the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class ImageTitleItemBinding extends CardItemBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Image and title are found by id at slots 1 and 2; the CardView root at slot 0 comes from
      // its binding tag, so 3 slots are mapped.
      viewIndices.put(R.id.vImage, 1);
      viewIndices.put(R.id.vTitle, 2);
   }

   public ImageTitleItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndices));
   }

   private ImageTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 0, (CardView)views[0], (AppCompatImageView)views[1], (TextView)views[2]);
      // Clears the root card's binding tag; the image and title were found by id.
      this.cardView.setTag(null);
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
         // Sets the only bit used; executeBindings has nothing to read from it and just clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
