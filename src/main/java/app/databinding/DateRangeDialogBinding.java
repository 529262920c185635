/*
 * Binds a date range dialog whose root is a CardView holding a title, start and end date spinners
 * with their labels, an error text, download and cancel buttons and a progress overlay. The
 * constructor maps these views into an eleven-slot array, hands them to SpinnerDialogBinding and
 * invalidates. The remaining methods only track mDirtyFlags under this object's lock, since no
 * field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class DateRangeDialogBinding extends SpinnerDialogBinding {
  /**
   * Each put gives a view id its slot in the mapBindings array, slots 1 to 10; slot 0 is the root,
   * which is why the size below is 11.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_TextView, 1);
    sViewsWithIds.put(R.id.start_date_TextView, 2);
    sViewsWithIds.put(R.id.start_date_spinner, 3);
    sViewsWithIds.put(R.id.end_date_TextView, 4);
    sViewsWithIds.put(R.id.end_date_spinner, 5);
    sViewsWithIds.put(R.id.error_TextView, 6);
    sViewsWithIds.put(R.id.download_button, 7);
    sViewsWithIds.put(R.id.cancel_button, 8);
    sViewsWithIds.put(R.id.progress_const_layout, 9);
    sViewsWithIds.put(R.id.progress_circular, 10);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public DateRangeDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private DateRangeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: cancel_button (slot 8)
    // comes first, then download_button (7), end_date_spinner (5), and so on down to
    // title_TextView (1).
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[7]
        , (Spinner) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (ProgressBar) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (Spinner) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks bit 0x1 during construction, so hasPendingBindings() is true until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
