/*
 * Holds the views of a food item card so adapters and click handlers can reach them directly. The
 * constructor copies each view it is handed into a final field. It also gives the add button and
 * the quantity controls extra names: actionButton and closeButton are the same TextView as
 * addButton, and quantityLayout is the same LinearLayout as changeQuantityLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FoodItemBaseBinding extends ViewDataBinding {

  public final TextView addButton;

  public final ImageView addImage;

  public final TextView categoryName;

  public final LinearLayout changeQuantityLayout;

  public final CardView card;

  public final ImageView foodImage;

  public final LinearLayout foodItemLayout;

  public final TextView foodName;

  public final TextView foodSummary;

  public final RelativeLayout imageLayout;

  public final ImageView infoImage;

  public final LinearLayout quantityUpdateLayout;

  public final View offerDivider;

  public final TextView offerText;

  public final TextView price;

  public final EditText quantity;

  public final ImageView removeImage;

  public final ImageView vegNonVegView;

  public final ImageView infoWithImage;
  // The add button under the name ViewClickDispatcher reads.
  public final TextView actionButton;
  // The add button under the name ViewClickHandler reads (the "+" image clicks it).
  public final TextView closeButton;
  // The quantity controls under the name ClickDispatcher reads.
  public final LinearLayout quantityLayout;

  /**
   * Arguments are positional and many share a type, so a subclass that passes them out of order
   * compiles but wires the wrong view. For example, FoodItemBinding passes bindings[12], the
   * R.id.addButton view, first; it becomes addButton, actionButton and closeButton.
   */
  public FoodItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView addButton, ImageView addImage, TextView categoryName,
                             LinearLayout changeQuantityLayout, CardView card, ImageView foodImage,
                             LinearLayout foodItemLayout, TextView foodName, LinearLayout foodNaveView,
                             TextView foodSummary, RelativeLayout imageLayout, ImageView infoImage,
                             ImageView infoWithImage, LinearLayout quantityUpdateLayout, View offerDivider,
                             TextView offerText, TextView price, EditText quantity, ImageView removeImage,
                             ImageView vegNonVegView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addImage = addImage;
    this.categoryName = categoryName;
    this.changeQuantityLayout = changeQuantityLayout;
    this.card = card;
    this.foodImage = foodImage;
    this.foodItemLayout = foodItemLayout;
    this.foodName = foodName;
    this.foodSummary = foodSummary;
    this.imageLayout = imageLayout;
    this.infoImage = infoImage;
    this.infoWithImage = infoWithImage;
    this.quantityUpdateLayout = quantityUpdateLayout;
    this.offerDivider = offerDivider;
    this.offerText = offerText;
    this.price = price;
    this.quantity = quantity;
    this.removeImage = removeImage;
    this.vegNonVegView = vegNonVegView;
    // These are aliases, not copies. Text or visibility set through actionButton or closeButton
    // changes addButton, and a click listener set through one name replaces any listener set
    // through another.
    this.actionButton = addButton;
    this.closeButton = addButton;
    this.quantityLayout = changeQuantityLayout;
  }
}
