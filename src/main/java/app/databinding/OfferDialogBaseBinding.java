/*
 * Abstract base for the offer dialog binding. Its constructor forwards only the binding component,
 * root and local field count to ViewDataBinding, and the class declares no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class OfferDialogBaseBinding extends ViewDataBinding {
  public OfferDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView offerImageView, TextView offersDescriptionTextView,
      TextView offersHeaderTextView, CustomButton okButton,
      CustomTextView termsAndConditionsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
