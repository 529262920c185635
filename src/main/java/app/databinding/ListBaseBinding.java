/*
 * Abstract data-binding base whose only stored view is one RecyclerView, passed in by a subclass
 * after it locates the layout's views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView itemsRecyclerView;

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecyclerView = itemsRecyclerView;
  }
}
