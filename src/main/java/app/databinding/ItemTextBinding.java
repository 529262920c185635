/*
 * Holds the two views of a text list item, a container LinearLayout and its label TextView, as
 * final fields set once by the constructor after ViewDataBinding is initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final TextView labelText;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }
}
