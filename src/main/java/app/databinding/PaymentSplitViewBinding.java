/*
 * Exposes the list of the payment split layout to its concrete binding under two names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentSplitViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView paymentSplitRecyclerView;
  /** CheckOutSuccessQrObserver's name for the list. */
  public final RecyclerView recyclerView;

  /**
   * Both list fields get the same RecyclerView; the orderSplitRoot argument is kept in no field.
   */
  public PaymentSplitViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View orderSplitRoot, RecyclerView paymentSplitRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSplitRecyclerView = paymentSplitRecyclerView;
    this.recyclerView = paymentSplitRecyclerView;
  }
}
