/*
 * Binds a SlotsItem to a slot card. setSlotsItem stores the item, sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings reads and clears the flags under the lock
 * and, when either bit is set, writes the item's entry time to dateText and its food court to
 * statusText. The other mapped views are only handed to the superclass and get no content here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;
import com.pririnex.daldazo.theme.CustomTextView;

public class SlotsItemBinding extends SlotItemBinding2 {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slots 3 to 14 come from ids and slots 0 to 2 from binding tags, giving 15 slots.
      viewIndices.put(R.id.restitemrelativelayout, 3);
      viewIndices.put(R.id.orderIdLinearLayout, 4);
      viewIndices.put(R.id.titleDateAndTimeTextView, 5);
      viewIndices.put(R.id.titleSessionTextView, 6);
      viewIndices.put(R.id.endTimeTextView, 7);
      viewIndices.put(R.id.dateTVHeader, 8);
      viewIndices.put(R.id.dateTextView, 9);
      viewIndices.put(R.id.cancel_pass, 10);
      viewIndices.put(R.id.viewPassLayout, 11);
      viewIndices.put(R.id.textView17, 12);
      viewIndices.put(R.id.passSlotTimerTextView, 13);
      viewIndices.put(R.id.viewPassTextView, 14);
   }

   public SlotsItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndices));
   }

   private SlotsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slots are passed in the superclass's order, not numerically: 10, 8, 9, 7, 2, 4, 13, 1, 3,
      // 12, 5, 6, 11, 14.
      super(bindingComponent, root, 0, (CustomTextView)views[10], (TextView)views[8], (TextView)views[9], (TextView)views[7], (TextView)views[2], (LinearLayout)views[4], (TextView)views[13], (TextView)views[1], (ConstraintLayout)views[3], (TextView)views[12], (TextView)views[5], (TextView)views[6], (ConstraintLayout)views[11], (TextView)views[14]);
      // Clears the binding tags on the two bound text views and on the root card.
      this.dateText.setTag(null);
      ((CardView)views[0]).setTag(null);
      this.statusText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SlotsItem slotsItem = this.slotsItem;
      // Mask 3 covers bit 1 (setter) and bit 2 (invalidateAll): flags of 1, 2 or 3 all give a
      // non-zero result and rebind both texts.
      long dirtyFlagsSlots = dirtyFlags & 3L;
      String slotsItemEntryTime = null;
      String slotsItemFoodcourt = null;
      if (dirtyFlagsSlots != 0L && slotsItem != null) {
         slotsItemEntryTime = slotsItem.getEntryTime();
         slotsItemFoodcourt = slotsItem.getFoodcourt();
      }

      // With a null slotsItem both strings stay null and are still passed to setText.
      if (dirtyFlagsSlots != 0L) {
         TextViewBindingAdapter.setText(this.dateText, slotsItemEntryTime);
         TextViewBindingAdapter.setText(this.statusText, slotsItemFoodcourt);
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

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so edits inside the SlotsItem do not rebind; call
      // setSlotsItem again.
      return false;
   }

   @Override
   public void setSlotsItem(SlotsItem slotsItem) {
      this.slotsItem = slotsItem;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies observers with the binding id passed, then schedules executeBindings; OR-ing bit
      // 1 keeps any pending bit 2.
      this.notifyPropertyChanged(21);
      this.requestRebind();
   }
}
