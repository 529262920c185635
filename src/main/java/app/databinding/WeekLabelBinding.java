/*
 * Abstract binding base that holds a single custom text view, given by a concrete binding after
 * the parent binding is constructed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class WeekLabelBinding extends ViewDataBinding {
  public final CustomTextView weekTextView;

  public WeekLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView weekTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekTextView = weekTextView;
  }
}
