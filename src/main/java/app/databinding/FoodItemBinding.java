/*
 * Binds the food item card layout. The public constructor has mapBindings gather the card's views
 * into a 20-slot array using the ids in viewIdToIndex. The private constructor casts each slot to
 * its view type, passes the views to FoodItemBaseBinding in that constructor's order, clears the
 * card's tag, registers itself on the root view and marks all bindings pending. With no bound
 * variables, a rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class FoodItemBinding extends FoodItemBaseBinding {

  /**
   * Id-to-slot map built once in the static block and shared by all instances. Slot 0 is left for
   * the CardView that the private constructor reads as bindings[0].
   */
  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.foodItemLinearLayout, 1);
    viewIdToIndex.put(R.id.imageViewLayout, 2);
    viewIdToIndex.put(R.id.foodImageView, 3);
    viewIdToIndex.put(R.id.infoWithImageView, 4);
    viewIdToIndex.put(R.id.foodNaveView, 5);
    viewIdToIndex.put(R.id.vegnonvegview, 6);
    viewIdToIndex.put(R.id.foodNameTextView, 7);
    viewIdToIndex.put(R.id.infoImageView, 8);
    viewIdToIndex.put(R.id.foodSummaryTextView, 9);
    viewIdToIndex.put(R.id.item_quantity_update_layout, 10);
    viewIdToIndex.put(R.id.priceTextView, 11);
    viewIdToIndex.put(R.id.addButton, 12);
    viewIdToIndex.put(R.id.changeQuantityView, 13);
    viewIdToIndex.put(R.id.removeImageView, 14);
    viewIdToIndex.put(R.id.quantity, 15);
    viewIdToIndex.put(R.id.addImageView, 16);
    viewIdToIndex.put(R.id.offerdivider, 17);
    viewIdToIndex.put(R.id.offertext, 18);
    viewIdToIndex.put(R.id.categoryNameTextView, 19);
  }

  public FoodItemBinding(DataBindingComponent bindingComponent, View root) {
    // 20 is the number of slots: the 19 mapped ids plus slot 0. It must grow whenever a mapped
    // view is added.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdToIndex));
  }

  private FoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[12],
        (ImageView) bindings[16],
        (TextView) bindings[19],
        (LinearLayout) bindings[13],
        (CardView) bindings[0],
        (ImageView) bindings[3],
        (LinearLayout) bindings[1],
        (TextView) bindings[7],
        (LinearLayout) bindings[5],
        (TextView) bindings[9],
        (RelativeLayout) bindings[2],
        (ImageView) bindings[8],
        (ImageView) bindings[4],
        (LinearLayout) bindings[10],
        (View) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[11],
        (EditText) bindings[15],
        (ImageView) bindings[14],
        (ImageView) bindings[6]);
    // Runs after super so that card is already assigned; card is the CardView taken from
    // bindings[0].
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    // Always false: the layout observes no fields, so no field change can trigger a rebind.
    return false;
  }
}
