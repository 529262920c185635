/*
 * Declares the views and the three variables of a food item card: the FoodItem, a quantity and a
 * selected flag. A concrete binding finds the views, passes them to the constructor and implements
 * the three setters that write the variables into the views. branchLayout, orderLayout,
 * constraintLayout, aliasText and titleBarrier are passed in but not stored. Every other view is
 * kept in a public final field for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.theme.CustomTextView;

abstract public class FoodItemBinding3 extends ViewDataBinding {

    // variables
    public FoodItem mFoodItem;
    /**
     * Until their setters run, mQuantity is 0 and mSelected is false, which are Java's defaults.
     * The setters are abstract, so storing a value and scheduling a rebind are up to the concrete
     * binding.
     */
    public int mQuantity;
    public boolean mSelected;
    /**
     * Each view field from here to rightIcon is final and is set once in the constructor. The
     * field order differs from the parameter order, so adding a view needs a new parameter, a new
     * field and an assignment, all matched by name.
     */
    public final CustomTextView nameText;
    public final CustomTextView priceText;
    public final RecyclerView optionsList;
    public final TextView descriptionText;
    public final CustomTextView calorieText;
    public final TextView ratingText;
    public final LinearLayout imageLayout;
    public final AppCompatEditText noteEdit;
    public final AppCompatImageView addButtonIcon;
    public final ConstraintLayout detailLayout;
    public final TextView sizeText;
    public final View divider;
    public final TextView tagText;
    public final TextView stockText;
    public final LinearLayout optionsLayout;
    public final ConstraintLayout summaryLayout;
    public final TextView extraText;
    public final LinearLayout priceRowLayout;
    public final TextView oldPriceText;
    public final TextView discountText;
    public final TextView weightText;
    public final ImageView foodImage;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView unitText;
    public final ProgressBar loadingBar;
    public final CustomTextView availabilityText;
    public final TextView minOrderText;
    public final LinearLayout addonLayout;
    public final CustomTextView warningText;
    public final TextView vegText;
    public final LinearLayout choiceLayout;
    public final ImageView thumbnailImage;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * The card and the quantity text, which the concrete binding writes.
     */
    public final CardView cardView;
    public final TextView countText;

    /**
     * The parameter order is the order in which the concrete binding passes its views. Swapping
     * two arguments of the same type would still compile but would put views in the wrong fields.
     */
    public FoodItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
         , CustomTextView nameText
         , CustomTextView priceText
         , LinearLayout branchLayout
         , RecyclerView optionsList
         , TextView descriptionText
         , CustomTextView calorieText
         , TextView ratingText
         , LinearLayout imageLayout
         , CardView cardView
         , AppCompatEditText noteEdit
         , AppCompatImageView addButtonIcon
         , ConstraintLayout detailLayout
         , TextView sizeText
         , View divider
         , TextView tagText
         , TextView stockText
         , LinearLayout optionsLayout
         , TextView countText
         , ConstraintLayout summaryLayout
         , TextView extraText
         , LinearLayout priceRowLayout
         , ConstraintLayout orderLayout
         , TextView oldPriceText
         , TextView discountText
         , TextView weightText
         , ImageView foodImage
         , TextView timeText
         , TextView statusText
         , TextView unitText
         , ProgressBar loadingBar
         , CustomTextView availabilityText
         , TextView minOrderText
         , LinearLayout addonLayout
         , CustomTextView warningText
         , ConstraintLayout constraintLayout
         , TextView vegText
         , LinearLayout choiceLayout
         , ImageView thumbnailImage
         , TextView aliasText
         , Barrier titleBarrier
         , ImageView leftIcon
         , ImageView rightIcon
    ) {
        // The base constructor receives the local field count, that is, how many observed fields
        // the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // cardView and countText are assigned first. The order of the assignments does not matter,
        // because each one writes a different final field.
        this.cardView = cardView;
        this.countText = countText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.optionsList = optionsList;
        this.descriptionText = descriptionText;
        this.calorieText = calorieText;
        this.ratingText = ratingText;
        this.imageLayout = imageLayout;
        this.noteEdit = noteEdit;
        this.addButtonIcon = addButtonIcon;
        this.detailLayout = detailLayout;
        this.sizeText = sizeText;
        this.divider = divider;
        this.tagText = tagText;
        this.stockText = stockText;
        this.optionsLayout = optionsLayout;
        this.summaryLayout = summaryLayout;
        this.extraText = extraText;
        this.priceRowLayout = priceRowLayout;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.weightText = weightText;
        this.foodImage = foodImage;
        this.timeText = timeText;
        this.statusText = statusText;
        this.unitText = unitText;
        this.loadingBar = loadingBar;
        this.availabilityText = availabilityText;
        this.minOrderText = minOrderText;
        this.addonLayout = addonLayout;
        this.warningText = warningText;
        this.vegText = vegText;
        this.choiceLayout = choiceLayout;
        this.thumbnailImage = thumbnailImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    /**
     * The variable fields are public, so writing them directly skips these setters and whatever
     * rebind the setters request.
     */
    public abstract void setFoodItem(FoodItem FoodItem);
    public abstract void setQuantity(int Quantity);
    public abstract void setSelected(boolean Selected);
}
