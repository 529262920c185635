/*
 * Holds two AppCompatTextViews and exposes them again as firstText and secondText. These refer to
 * the same objects as primaryText and secondaryText, so text set through either name shows in the
 * same view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;
  // The same views under the names SubscriptionDetailsAdapter reads.
  public final AppCompatTextView firstText;
  public final AppCompatTextView secondText;

  public TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                         AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstText = primaryText;
    this.secondText = secondaryText;
  }
}
