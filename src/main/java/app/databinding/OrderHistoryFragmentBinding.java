/*
 * Binding for the order history screen with no bound variables. It maps nine views: an app bar,
 * toolbar, filter button, list container, swipe-refresh layout, recycler view, progress bar, error
 * text and the root. It hands them to the superclass, tags the root with itself and requests a
 * first bind. executeBindings only clears the dirty flag, so this class writes no content to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pririnex.compass.R;

public class OrderHistoryFragmentBinding extends ActivityListBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Slots 1 to 8 are found by id; slot 0, the root ConstraintLayout, comes from its binding
      // tag, which is why mapBindings gets 9.
      viewIndices.put(R.id.appBar, 1);
      viewIndices.put(R.id.toolbar, 2);
      viewIndices.put(R.id.filterButton, 3);
      viewIndices.put(R.id.OrderAndSlotHistoryFragment, 4);
      viewIndices.put(R.id.swipeRefreshLayout, 5);
      viewIndices.put(R.id.ordersRecyclerView, 6);
      viewIndices.put(R.id.progressBar, 7);
      viewIndices.put(R.id.errorMessage, 8);
   }

   public OrderHistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndices));
   }

   private OrderHistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The superclass takes the views in its own order, not slot order: slot 4 first, then 1, 8,
      // 3, 6, 7, 5 and 2.
      super(bindingComponent, root, 0, (RelativeLayout)views[4], (AppBarLayout)views[1], (TextView)views[8], (TextView)views[3], (RecyclerView)views[6], (ProgressBar)views[7], (SwipeRefreshLayout)views[5], (Toolbar)views[2]);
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
         // Only bit 1 is used; hasPendingBindings stays true until executeBindings zeroes it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
