/*
 * Binds a Buzzfeed model to a card showing an image, a title and a description. setBuzzfeed stores
 * the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2 instead.
 * executeBindings reads and clears the flags under the object lock and, if either bit was set,
 * copies the model's image URL, title and description into the views. Changes inside the model are
 * not observed, so the setter must be called again to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.buzzfeed.Buzzfeed;

public class BuzzfeedItemBinding2 extends BuzzfeedItemBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   /**
    * Starts with every bit set, so a pending bind is reported even before the constructor's
    * invalidateAll runs.
    */
   public long dirtyFlags = -1L;

   static {
      // Only foodItemLinearLayout is found by id (slot 4); slots 0 to 3 come from binding tags in
      // the layout, hence 5 slots.
      viewIndices.put(R.id.foodItemLinearLayout, 4);
   }

   public BuzzfeedItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
   }

   private BuzzfeedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(
         bindingComponent,
         root,
         0,
         (ImageView)views[1],
         (CardView)views[0],
         (TextView)views[3],
         (ConstraintLayout)views[4],
         (TextView)views[2]
      );
      // Clears the binding tags that mapBindings used to locate these views.
      this.imageView.setTag(null);
      this.cardView.setTag(null);
      this.titleText.setTag(null);
      this.descriptionText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      String urlBuzze = null;
      String titleBuzze = null;
      String descriptionBuzze = null;
      long dirtyFlags;
      // Read and clear happen under one lock, so a bit set by a concurrent setter is either
      // included in this pass or kept for the next one.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Buzzfeed buzze = this.buzzfeed;
      // Mask 3 covers bit 1 from setBuzzfeed and bit 2 from invalidateAll; after the constructor
      // the flags are 2, and 2 & 3 = 2, so the views are filled.
      long dirtyFlagsBuzze = dirtyFlags & 3L;
      if (dirtyFlagsBuzze != 0L && buzze != null) {
         descriptionBuzze = buzze.getDescription();
         titleBuzze = buzze.getTitle();
         urlBuzze = buzze.getImageurl();
      }

      // With a null buzzfeed the three values stay null and are still passed to the image loader
      // and to setText.
      if (dirtyFlagsBuzze != 0L) {
         ViewUtils.loadDefaultImage(this.imageView, urlBuzze);
         TextViewBindingAdapter.setText(this.titleText, titleBuzze);
         TextViewBindingAdapter.setText(this.descriptionText, descriptionBuzze);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * No observable fields are registered, so a change inside the model never triggers a rebind by
    * itself.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setBuzzfeed(Buzzfeed buzzfeed) {
      this.buzzfeed = buzzfeed;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies property observers with the binding id passed, then schedules executeBindings;
      // OR-ing bit 1 keeps any pending bit 2.
      this.notifyPropertyChanged(6);
      this.requestRebind();
   }
}
