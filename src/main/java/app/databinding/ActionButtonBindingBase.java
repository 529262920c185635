/*
 * Holds the five views of an action button layout as final fields for a subclass binding to fill;
 * the constructor hands the binding component, root view and observed field count to
 * ViewDataBinding and then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  public ActionButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton actionButton, LinearLayout container, ProgressBar loadingProgressBar,
      ImageView imageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.loadingProgressBar = loadingProgressBar;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }
}
