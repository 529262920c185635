/*
 * Binding for a tabbed screen with no bound variables. It maps a title, filter button, tab layout,
 * ViewPager2, a progress container and spinner, and an error text plus the root FrameLayout, then
 * hands them to the superclass. executeBindings only clears the dirty flag, so this class writes
 * no content to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pririnex.compass.R;

public class TabViewPagerBinding extends ViewPagerBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slots 1 to 7 are found by id and slot 0 by the root's binding tag, so mapBindings is asked
      // for 8.
      viewIndices.put(R.id.titleTextView, 1);
      viewIndices.put(R.id.filterButton, 2);
      viewIndices.put(R.id.tab_layout, 3);
      viewIndices.put(R.id.viewPager, 4);
      viewIndices.put(R.id.progressBar, 5);
      viewIndices.put(R.id.progressCircular, 6);
      viewIndices.put(R.id.errorMessage, 7);
   }

   public TabViewPagerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndices));
   }

   private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Views go in superclass order: slots 7, 2, 5, 6, 3, 1, 4; slot 5 (progressBar id) is cast
      // to ConstraintLayout and slot 6 (progressCircular id) to ProgressBar.
      super(bindingComponent, root, 0, (TextView)views[7], (TextView)views[2], (ConstraintLayout)views[5], (ProgressBar)views[6], (TabLayout)views[3], (TextView)views[1], (ViewPager2)views[4]);
      ((FrameLayout)views[0]).setTag(null);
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
         // Single dirty bit; hasPendingBindings stays true until executeBindings resets it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
