/*
 * Binds the alert dialog layout. A static table maps seven view ids to binding slots 1 to 7, and
 * mapBindings fills an eight-slot array whose slot 0 is the root. The private constructor then
 * hands the typed views to the ButtonGroupBinding superclass. The binding observes no fields, so
 * its dirty flags only record that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

@SuppressWarnings("unchecked")
public class AlertDialogBinding extends ButtonGroupBinding {

  /**
   * Slot numbers must stay below the size 8 passed to mapBindings. Slot 0 is taken by the root,
   * which has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleAlertTextView, 1);
    sViewsWithIds.put(R.id.divider3, 2);
    sViewsWithIds.put(R.id.headerAlertTextView, 3);
    sViewsWithIds.put(R.id.suTitleAlertTextView, 4);
    sViewsWithIds.put(R.id.divider4, 5);
    sViewsWithIds.put(R.id.deniedButton, 6);
    sViewsWithIds.put(R.id.allowedButton, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() is true until the constructor's
   * invalidateAll() call narrows the flags to 1.
   */
  public long mDirtyFlags = -1L;

  public AlertDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 8 covers the root in slot 0 plus the seven id slots; passing null for the
    // includes means no included layout is expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomButton) bindings[7]
        , (AppCompatButton) bindings[6]
        , (View) bindings[2]
        , (View) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering under R.id.dataBinding lets DataBindingUtil.getBinding() on the root return this
    // object.
    root.setTag(R.id.dataBinding, this);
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

  /**
   * Setting 1 marks a pending rebind. executeBindings() only clears it and writes no view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
