/*
 * Wraps an inflated payment failure layout. mapBindings collects the root plus ten id-mapped views
 * into an eleven-slot array. The private constructor casts each slot into its field, clears the
 * root's plain tag, records this binding on the root and requests a rebind. The binding carries no
 * data and its executeBindings only resets the single dirty bit, so the screen that owns it sets
 * the wallet checkbox, options group, buttons and loading view itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.views.CustomProgressLayout;

/**
 * Binds the payment failure screen (activity_payment_failure_page): status, wallet option, other
 * payment options, retry and cancel buttons and the loading view. It has no variables.
 */
public class ActivityPaymentFailureBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 10 are found by id; slot 0 is the root, so mapBindings is asked for 11.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.statusLayout, 1);
    viewIdMap.put(R.id.smartCashText, 2);
    viewIdMap.put(R.id.walletLayout, 3);
    viewIdMap.put(R.id.walletCheckBox, 4);
    viewIdMap.put(R.id.paymentOptionsTitle, 5);
    viewIdMap.put(R.id.paymentOptionsGroup, 6);
    viewIdMap.put(R.id.actionsLayout, 7);
    viewIdMap.put(R.id.retryButton, 8);
    viewIdMap.put(R.id.cancelButton, 9);
    viewIdMap.put(R.id.loadingView, 10);
  }

  @NonNull
  public final LinearLayout statusLayout;
  @NonNull
  public final TextView smartCashText;
  @NonNull
  public final LinearLayout walletLayout;
  @NonNull
  public final CheckBox walletCheckBox;
  @NonNull
  public final TextView paymentOptionsTitle;
  @NonNull
  public final RadioGroup paymentOptionsGroup;
  @NonNull
  public final LinearLayout actionsLayout;
  @NonNull
  public final Button retryButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final CustomProgressLayout loadingView;
  public long dirtyFlags = -1L;

  public ActivityPaymentFailureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length: slots 1 to 10 hold the mapped views and slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private ActivityPaymentFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.statusLayout = (LinearLayout) bindings[1];
    this.smartCashText = (TextView) bindings[2];
    this.walletLayout = (LinearLayout) bindings[3];
    this.walletCheckBox = (CheckBox) bindings[4];
    this.paymentOptionsTitle = (TextView) bindings[5];
    this.paymentOptionsGroup = (RadioGroup) bindings[6];
    this.actionsLayout = (LinearLayout) bindings[7];
    this.retryButton = (Button) bindings[8];
    this.cancelButton = (Button) bindings[9];
    // This cast needs the view with id loadingView to be a CustomProgressLayout. Any other type
    // there throws ClassCastException while the binding is built.
    this.loadingView = (CustomProgressLayout) bindings[10];
    ((FrameLayout) bindings[0]).setTag(null);
    // Keeps a reference from the root back to this binding under the data binding key, which is
    // separate from the plain tag cleared just before.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called after the flag is set and outside the lock, so the scheduled pass sees the bit.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
