/*
 * Holds a searchable list layout's RecyclerView and framework SearchView as final fields for a
 * subclass binding to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSearchBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * searchBarCardView is taken in but kept in no field; only the list and the search view are
   * stored.
   */
  public RecyclerSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CardView searchBarCardView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
