/*
 * Binding for the pre-booking list screen with no bound variables. The constructor maps a title,
 * swipe-refresh layout, recycler view and progress bar plus the root FrameLayout, passes them to
 * the superclass, tags the root with itself and calls invalidateAll. executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.R;

public class PreBookingFragmentBinding extends RefreshListBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slots 1 to 4 come from ids and slot 0 from the root's binding tag, so 5 slots are mapped.
      viewIndices.put(R.id.titleTextView, 1);
      viewIndices.put(R.id.swipeRefreshLayout, 2);
      viewIndices.put(R.id.preBookingRecyclerView, 3);
      viewIndices.put(R.id.progressBar, 4);
   }

   public PreBookingFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
   }

   private PreBookingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Views are passed in superclass order: slots 3, 4, 2, then 1.
      super(bindingComponent, root, 0, (RecyclerView)views[3], (ProgressBar)views[4], (SwipeRefreshLayout)views[2], (TextView)views[1]);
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
         // Bit 1 is the only flag; a rebind is pending until executeBindings sets the flags back
         // to 0.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
