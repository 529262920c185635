/*
 * Abstract data-binding base with two constructors for differently shaped layouts that share four
 * fields. Three of those fields are typed Object so each constructor can store a different view
 * class in them. Callers must cast to the class stored by whichever constructor built the
 * instance.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.views.CustomProgressLayout;

public abstract class PasswordFormBinding extends ViewDataBinding {
  public final Object autoCompleteTextView;

  public final Object scrollView;

  public final TextView titleTextView;

  /**
   * Not final and assigned only by the first constructor; after the second constructor it is null.
   */
  public Object submitButton;

  /**
   * Here scrollView holds the ScrollView argument and submitButton the showQRCodeButton
   * CustomButton; the remaining arguments are not stored.
   */
  public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText changePasswordButton, EditText confirmPasswordEditText, CustomProgressLayout customProgressText,
      AutoCompleteTextView autoCompleteTextView, EditText deleteButton, ScrollView disclaimerTextView,
      CustomButton dynamicProfileRecyclerView, TextView editInfoTextView, TextView titleTextView,
      CustomButton showQRCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.scrollView = disclaimerTextView;
    this.titleTextView = titleTextView;
    this.submitButton = showQRCodeButton;
  }

  /**
   * Here titleTextView is taken from confirmPasswordEditText, autoCompleteTextView holds the
   * titleTextView argument and scrollView the showQRCodeButton TextView.
   */
  public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordButton, TextView confirmPasswordEditText, TextView customProgressText,
      CustomButton customButton, CardView disclaimerTextView, TextView dynamicProfileRecyclerView,
      ImageView editInfoTextView, TextView titleTextView, TextView showQRCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = confirmPasswordEditText;
    this.autoCompleteTextView = titleTextView;
    this.scrollView = showQRCodeButton;
  }
}
