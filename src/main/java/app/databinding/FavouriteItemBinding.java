/*
 * Wraps one inflated favourite row. The public constructor gets a nine-slot array from
 * mapBindings, with the root in slot 0. The private constructor casts slots 1 to 8 into the
 * container, logo, text and icon fields, then tags the root with this binding. The binding holds
 * no data, so its dirty flag only marks whether a rebind has run, and each row's content is set by
 * whoever holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds one favourite order row (favourites_list_item): logo, restaurant, order type, items and
 * the favourite and expand icons. It has no variables; FavouritesFragment fills the views.
 */
public class FavouriteItemBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 8 are found by id; slot 0 is the root, so mapBindings is asked for 9.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.itemContainer, 1);
    viewIdMap.put(R.id.logoImage, 2);
    viewIdMap.put(R.id.restaurantNameText, 3);
    viewIdMap.put(R.id.orderTypeText, 4);
    viewIdMap.put(R.id.itemsSnippetText, 5);
    viewIdMap.put(R.id.notFavouriteLabel, 6);
    viewIdMap.put(R.id.favouriteIcon, 7);
    viewIdMap.put(R.id.expandButton, 8);
  }

  @NonNull
  public final LinearLayout itemContainer;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView restaurantNameText;
  @NonNull
  public final TextView orderTypeText;
  @NonNull
  public final TextView itemsSnippetText;
  @NonNull
  public final TextView notFavouriteLabel;
  @NonNull
  public final ImageView favouriteIcon;
  @NonNull
  public final ImageView expandButton;
  public long dirtyFlags = -1L;

  public FavouriteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: eight mapped views plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private FavouriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.itemContainer = (LinearLayout) bindings[1];
    this.logoImage = (ImageView) bindings[2];
    this.restaurantNameText = (TextView) bindings[3];
    this.orderTypeText = (TextView) bindings[4];
    this.itemsSnippetText = (TextView) bindings[5];
    this.notFavouriteLabel = (TextView) bindings[6];
    this.favouriteIcon = (ImageView) bindings[7];
    this.expandButton = (ImageView) bindings[8];
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets code that holds only the row view get this binding back through the data binding key.
    root.setTag(R.id.dataBinding, this);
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
    // Reads the flag under the same lock the writers use, so a value set on another thread is
    // seen.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on bindable data, so the pass only marks the binding as up to date.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
