/*
 * Abstract base whose constructor forwards the component, root and field count to ViewDataBinding;
 * it exposes no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBindingBase extends ViewDataBinding {
  public PlaceholderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView1) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
