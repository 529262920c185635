/*
 * Binds a pending-approvals card. mapBindings collects the card and its four mapped views. The
 * private constructor passes them to CardItemBinding2, clears the tag on the superclass's cardView
 * and registers the binding on the root. Nothing is bound to variables, so a rebind only resets
 * dirtyFlags to 0.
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

public class PendingApprovalCardBinding extends CardItemBinding2 {

  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.vImage, 1);
    viewIdToIndex.put(R.id.pendingApprovalsTextView, 2);
    viewIdToIndex.put(R.id.vTitle, 3);
    viewIdToIndex.put(R.id.vSubTitle, 4);
  }

  public PendingApprovalCardBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the CardView in slot 0 plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private PendingApprovalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the card first, then slot 2, the image from slot 1, then slot 4 before
    // slot 3. A swap among the TextViews would compile but misplace them.
    super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[2],
        (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1, replacing the initial -1, before requestRebind() runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    return false;
  }
}
