/*
 * Exposes a layout's single submit button as a final field, set once by the constructor from the
 * argument the concrete binding supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;

public abstract class SubmitButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomButton submitButton;

  public SubmitButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }
}
