/*
 * Holds the amount and date text views of a refund row together with the RefundDetails it shows,
 * leaving the setter to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.order.RefundDetails;

public abstract class RefundDetailsBinding extends ViewDataBinding {
  @Bindable
  public RefundDetails refundDetails;

  @NonNull
  public final TextView refundAmountTextView;

  @NonNull
  public final TextView refundDateTextView;

  public RefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refundAmountTextView, TextView refundDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundAmountTextView = refundAmountTextView;
    this.refundDateTextView = refundDateTextView;
  }

  public abstract void setRefundDetails(@Nullable RefundDetails refundDetails);
}
