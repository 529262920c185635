/*
 * Holds a container layout and its message text view for a concrete binding, exposing the
 * container under two names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class ContainerTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CustomTextView messageTextView;

  /**
   * The container under the name the concrete binding reads.
   */
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout and containerLayout receive the same argument, so both always refer to one
   * ConstraintLayout.
   */
  public ContainerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, CustomTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = containerLayout;
    this.containerLayout = containerLayout;
    this.messageTextView = messageTextView;
  }
}
