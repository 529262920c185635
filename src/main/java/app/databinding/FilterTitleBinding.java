/*
 * Binds a title bar holding a selected-filter card and a title text, with no variables. The root
 * layout itself is passed to the parent as a field, and the binding cycle only clears one dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class FilterTitleBinding extends ToolbarBinding {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.selectedFilter, 1);
      viewIndexMap.put(R.id.titleTextView, 2);
   }

   public FilterTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
   }

   private FilterTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The root at slot 0 becomes the parent's layout field, so its tag is cleared below through
      // that field rather than through the array.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (CardView)bindings[1], (TextView)bindings[2]);
      ((ConstraintLayout)this.rootLayout).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing is bound here; resetting to 0 makes hasPendingBindings report false.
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
         // Setting bit 1 makes hasPendingBindings true until the next executeBindings runs.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
