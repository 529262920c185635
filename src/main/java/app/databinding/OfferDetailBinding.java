/*
 * Binds the offer detail layout, which has no variables. The constructor maps nine views into the
 * parent's apply button, points text, barrier, logo and text fields, and the binding cycle only
 * sets and clears one dirty bit, so executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class OfferDetailBinding extends ActionButtonBinding2 {
   /**
    * Slots 1 to 8 hold id-only views and slot 0 the root; mapBindings is given 9 so that all of
    * them fit.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.logoSubscriptionIV, 1);
      viewIndexMap.put(R.id.offerNameTextView, 2);
      viewIndexMap.put(R.id.offerDescriptionTextView, 3);
      viewIndexMap.put(R.id.termsAndConditionsTextView, 4);
      viewIndexMap.put(R.id.layoutBarrier, 5);
      viewIndexMap.put(R.id.burnPointsTextView, 6);
      viewIndexMap.put(R.id.applyTextView, 7);
      viewIndexMap.put(R.id.notApplicableTextView, 8);
   }

   public OfferDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
   }

   private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, not slot order: the apply button at slot 7
      // comes first and the terms text at slot 4 comes last.
      super(bindingComponent, root, 0, (CustomButton)bindings[7], (AppCompatTextView)bindings[6], (Barrier)bindings[5], (AppCompatImageView)bindings[1], (TextView)bindings[8], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (CustomTextView)bindings[4]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Resetting to 0 makes hasPendingBindings report false until invalidateAll runs again.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With a local field count of 0 nothing is observed, so no field change can mark this
      // binding dirty.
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
         // Bit 1 is the only flag this binding uses; requestRebind schedules the pass that clears
         // it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
