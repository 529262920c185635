/*
 * Holds the views of a food item detail layout plus the bound FoodItem, and exposes most views
 * again under second names. The constructor stores each view under its own name and under its
 * aliases; setFoodItem is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class FoodItemDetailBinding2 extends ViewDataBinding {
  public final CustomTextView description;

  public final CustomTextView desds;

  public final LinearLayout foodcatg;

  public final AppCompatImageView foodimage;

  public final TextView itemsquantity;

  public final TextView pricebutton;

  public final TextView price_text;

  public final TextView title;

  public final CustomTextView title2;

  public final CustomTextView title3;

  /**
   * Not final and not set in this constructor, so it is null after construction.
   */
  public FoodItem mFoodItem;

  /**
   * The tagged views under the names the upselling item binding writes.
   */
  public final CustomTextView nameText;
  public final AppCompatImageView foodImage;
  public final TextView quantityText;
  // The same views under the names UpSellingAdapter reads.
  public final CustomTextView quantityTextView;
  public final LinearLayout addButton;
  public final LinearLayout quantityLayout;
  public final TextView preDiscountPriceTextView;
  public final TextView offerTextView;
  public final TextView priceTextView;
  public final CustomTextView removeImageView;
  public final CustomTextView addImageView;

  public FoodItemDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView description, CustomTextView desds, CardView detailcard,
      LinearLayout foodcatg, LinearLayout foodcatg2, AppCompatImageView foodimage,
      TextView itemsquantity, LinearLayout linearLayout4, Barrier middle, TextView pricebutton,
      TextView price_text, TextView title, CustomTextView title2, CustomTextView title3) {
    super(_bindingComponent, _root, _localFieldCount);
    // nameText, foodImage and quantityText alias description, foodimage and itemsquantity. They
    // are set before the originals, which is allowed because each final field is still written
    // exactly once.
    this.nameText = description;
    this.foodImage = foodimage;
    this.quantityText = itemsquantity;
    this.description = description;
    this.desds = desds;
    this.foodcatg = foodcatg;
    this.foodimage = foodimage;
    this.itemsquantity = itemsquantity;
    this.pricebutton = pricebutton;
    this.price_text = price_text;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    // In each of these pairs both names hold one view: title2 and quantityTextView, title3 and
    // removeImageView, desds and addImageView, title and priceTextView, price_text and
    // preDiscountPriceTextView, pricebutton and offerTextView, foodcatg and quantityLayout.
    this.quantityTextView = title2;
    // linearLayout4 is kept only as addButton; it has no field under its own name.
    this.addButton = linearLayout4;
    this.quantityLayout = foodcatg;
    this.preDiscountPriceTextView = price_text;
    this.offerTextView = pricebutton;
    this.priceTextView = title;
    this.removeImageView = title3;
    this.addImageView = desds;
  }

  public abstract void setFoodItem(FoodItem foodItem);
}
