/*
 * Declares the common shape of food-item bindings: public final view fields filled once by the
 * constructor, and a nullable mFoodItem that a subclass writes through setFoodItem and getFoodItem
 * returns. Several fields hold a view under a different name from the parameter that supplies it,
 * so follow the assignments rather than the names to know which view a field reaches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FoodItemBindingBase extends ViewDataBinding {

    // views
    public final com.pririnex.daldazo.theme.CustomButton addButton;
    public final com.pririnex.daldazo.theme.CustomTextView titleTextView;
    public final android.widget.TextView priceTextView;
    /**
     * Shares its object with changeQuantityView; both are assigned from the quantityLayout
     * argument.
     */
    public final android.widget.LinearLayout quantityLayout;
    public final com.pririnex.daldazo.theme.CustomTextView ratingTextView;
    public final android.widget.TextView noteTextView;
    public final android.widget.LinearLayout customizationLayout;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;
    public final android.widget.TextView descriptionTextView;
    public final com.pririnex.daldazo.theme.CustomTextView priceLabelTextView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // The quantity controls under the name FoodCustomizationV2Activity reads.
    public final android.widget.LinearLayout changeQuantityView;
    // variables
    @Nullable
    public com.pririnex.daldazo.models.menu.FoodItem mFoodItem;

    public abstract void setFoodItem(@Nullable com.pririnex.daldazo.models.menu.FoodItem FoodItem);

    /** The bound item; with setFoodItem it is the foodItem property Kotlin callers use. */
    @Nullable
    public com.pririnex.daldazo.models.menu.FoodItem getFoodItem() {
        return mFoodItem;
    }
    /**
     * Parameters are positional and several share a type, so a swapped pair of arguments still
     * compiles and puts the wrong view in a field.
     */
    public FoodItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.pririnex.daldazo.theme.CustomTextView titleTextView
        , com.pririnex.daldazo.theme.CustomButton addButton
        , android.widget.TextView priceTextView
        , android.widget.LinearLayout quantityLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , android.widget.LinearLayout customizationLayout
        , android.widget.TextView customizeTextView
        , androidx.appcompat.widget.SearchView filterSearchView
        , androidx.appcompat.widget.AppCompatImageView closeImageView
        , android.widget.TextView foodItemPriceTextView
        , android.widget.TextView noteTextView
        , android.widget.LinearLayout itemQuantityUpdateLayout
        , com.pririnex.daldazo.theme.CustomTextView quantityTextView
        , com.pririnex.daldazo.theme.CustomTextView removeImageView
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // localFieldCount is passed through to size the base class's observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.addButton = addButton;
        this.priceTextView = priceTextView;
        this.quantityLayout = quantityLayout;
        this.customizationLayout = customizationLayout;
        // searchView takes the view passed as filterSearchView.
        this.searchView = filterSearchView;
        this.closeImageView = closeImageView;
        // descriptionTextView holds whatever view the caller passes as foodItemPriceTextView.
        this.descriptionTextView = foodItemPriceTextView;
        this.noteTextView = noteTextView;
        // ratingTextView receives the quantityTextView argument, and priceLabelTextView on the
        // next line receives removeImageView.
        this.ratingTextView = quantityTextView;
        this.priceLabelTextView = removeImageView;
        this.toolbar = toolbar;
        // Same object as quantityLayout, so both fields point at one LinearLayout.
        this.changeQuantityView = quantityLayout;
    }
}
