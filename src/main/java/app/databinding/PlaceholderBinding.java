/*
 * Base binding for a layout that keeps no view references; the shimmerContainer argument is passed
 * in and dropped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
