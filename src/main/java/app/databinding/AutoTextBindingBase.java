/*
 * Base holder for the auto-complete layout that stores its one text field under three names. All
 * three final fields refer to the same view instance, so a change made through any name is seen
 * through the others.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AutoTextBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;
  // The text field under the name ViewClickDispatcher reads.
  public final AppCompatAutoCompleteTextView autoCompleteTextView;
  // The text field under the name CostCenterSelectListener reads.
  public final AppCompatAutoCompleteTextView costCenterInput;

  public AutoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView autoCompleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteText = autoCompleteText;
    // The same argument goes into each field; no separate view stands behind autoCompleteTextView
    // or costCenterInput.
    this.autoCompleteTextView = autoCompleteText;
    this.costCenterInput = autoCompleteText;
  }
}
