/*
 * Declares the public view fields of the food item screen and the contract for binding a FoodItem
 * to it. Concrete bindings pass fifteen views to the constructor, which assigns them to final
 * fields and adds two aliases. setFoodItem is abstract so the subclass can mark its own dirty bit,
 * while getFoodItem reads the shared mFoodItem field that the subclass writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class FoodItemBindingBase2 extends ViewDataBinding {
  @NonNull
  public final CustomTextView customizeText;

  @NonNull
  public final CustomButton addToCartButton;

  @NonNull
  public final TextView dietaryNoteText;

  /**
   * In FoodItemBinding2 this field holds the view with the changeQuantityView id.
   */
  @NonNull
  public final LinearLayout itemQuantityLayout;

  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final AppCompatImageView foodImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView foodNameText;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final CustomTextView removeText;

  @NonNull
  public final Toolbar toolbar;
  // The remove control under the name ViewClickDispatcher reads.
  public final CustomTextView removeImageView;
  // The "+" text under the name the quantity step (SwitchClickListener) announces on.
  public final CustomTextView addImageView;

  /**
   * Written by setFoodItem in the subclass and read by executeBindings and getFoodItem. It is set
   * outside the lock; only the dirty bits are synchronized.
   */
  public FoodItem mFoodItem;

  public FoodItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView customizeText, CustomButton addToCartButton, TextView dietaryNoteText,
      LinearLayout itemQuantityLayout, ConstraintLayout constraintLayout,
      TextView recommendationsText, SearchView filterSearchView, AppCompatImageView foodImage,
      TextView priceText, TextView foodNameText, LinearLayout itemQuantityUpdateLayout,
      CustomTextView quantityText, RecyclerView itemsRecyclerView, CustomTextView removeText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizeText = customizeText;
    this.addToCartButton = addToCartButton;
    this.dietaryNoteText = dietaryNoteText;
    this.itemQuantityLayout = itemQuantityLayout;
    this.filterSearchView = filterSearchView;
    this.foodImage = foodImage;
    this.priceText = priceText;
    this.foodNameText = foodNameText;
    this.quantityText = quantityText;
    this.itemsRecyclerView = itemsRecyclerView;
    this.removeText = removeText;
    this.toolbar = toolbar;
    // Both aliases point at views already held: removeImageView is the same instance as
    // removeText, and addImageView the same as customizeText.
    this.removeImageView = removeText;
    this.addImageView = customizeText;
  }

  /**
   * Implementations must store the item in mFoodItem so that getFoodItem returns it.
   */
  public abstract void setFoodItem(@Nullable FoodItem foodItem);

  /** The bound item; with setFoodItem it is the foodItem property Kotlin callers use. */
  @Nullable
  public FoodItem getFoodItem() {
    return mFoodItem;
  }
}
