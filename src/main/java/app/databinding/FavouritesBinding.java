/*
 * Wraps the inflated favourites page. mapBindings returns the root and three id-mapped views. The
 * private constructor casts them into the list, empty text and progress fields, registers this
 * binding on the root and requests a rebind. executeBindings sets no view, so the list adapter,
 * the empty text and the progress state are handled by the code that holds the binding; the
 * binding only tracks one pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.views.CustomProgressLayout;

/**
 * Binds the favourites page (fragment_favourites): the list of favourite orders, the empty text
 * and the progress view. It has no variables.
 */
public class FavouritesBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 3 are found by id; slot 0 is the root, so mapBindings is asked for 4.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.favouritesRecyclerView, 1);
    viewIdMap.put(R.id.emptyView, 2);
    viewIdMap.put(R.id.progressView, 3);
  }

  @NonNull
  public final RecyclerView favouritesRecyclerView;
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final CustomProgressLayout progressView;
  public long dirtyFlags = -1L;

  public FavouritesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private FavouritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.favouritesRecyclerView = (RecyclerView) bindings[1];
    this.emptyView = (TextView) bindings[2];
    // This cast requires the view with id progressView to be a CustomProgressLayout, or
    // ClassCastException is thrown.
    this.progressView = (CustomProgressLayout) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the pending bit and schedules the first pass, which only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered for this layout.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
