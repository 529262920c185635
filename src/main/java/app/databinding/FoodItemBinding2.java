/*
 * Binds a food item model to a detail screen of sixteen views in a CoordinatorLayout. Only three
 * views take data: the name, the image and the dietary note; the rest are exposed for callers
 * through FoodItemBindingBase2. setFoodItem stores the item in the base's mFoodItem, marks bit
 * 0x1, notifies property 11 and requests a rebind. executeBindings snapshots the bits, derives the
 * note's text and visibility from the item, and writes all three views in one pass. The
 * constructor's invalidateAll sets bit 0x2, so the first pass runs with whatever item is present,
 * possibly none.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;

public class FoodItemBinding2 extends FoodItemBindingBase2 {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 4 to 15 come from this map. Slots 1 to 3 hold the image, the name and the note, which
    // are found by their binding tags and so have no entry here.
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(R.id.filterSearchView, 5);
    viewIdMap.put(R.id.customizeTextView, 6);
    viewIdMap.put(R.id.constraintLayout2, 7);
    viewIdMap.put(R.id.foodItemPriceTextView, 8);
    viewIdMap.put(R.id.recyclerView, 9);
    viewIdMap.put(R.id.item_quantity_update_layout, 10);
    viewIdMap.put(R.id.changeQuantityView, 11);
    viewIdMap.put(R.id.removeImageView, 12);
    viewIdMap.put(R.id.quantityTextView, 13);
    viewIdMap.put(R.id.addImageView, 14);
    viewIdMap.put(R.id.addToCartButton, 15);
  }

  public long dirtyFlags = -1L;

  public FoodItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots, from 0 for the root through 15 for the add-to-cart button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private FoodItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order. Slot 14 (the addImageView id) becomes customizeText
    // and slot 6 (the customizeTextView id) becomes recommendationsText, so field names do not
    // match layout ids.
    super(bindingComponent, root, 0
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[14]
        , (com.pririnex.daldazo.theme.CustomButton) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    // Clears the binding tag from each of the three data-bound views.
    this.dietaryNoteText.setTag(null);
    this.foodImage.setTag(null);
    this.foodNameText.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. executeBindings treats it like a changed item because both
        // bits fall under mask 0x3.
        dirtyFlags = 0x2L;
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
  public void setFoodItem(@Nullable com.pririnex.daldazo.models.menu.FoodItem FoodItem) {
    // The item is stored before the bit is set, so a rebind that sees 0x1 reads the new item.
    this.mFoodItem = FoodItem;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // foodItem property
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the bits under the lock means that a setFoodItem call arriving during
    // the pass sets 0x1 again and causes another rebind rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.pririnex.daldazo.models.menu.FoodItem foodItem = mFoodItem;
    java.lang.String foodNameTextmFoodItemGetFoodname = null;
    java.lang.String foodImagemFoodItemGetImageurl = null;
    int foodItemdietaryNoteTextTrimLength = 0;
    boolean foodItemdietaryNoteTextTrimLength0 = false;
    java.lang.String foodItemdietaryNoteTextTrim = null;
    java.lang.String foodItemdietaryNote = null;
    int dietaryNoteTextVISIBLEdietaryNoteTrimLength0GONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the name, the image URL and the note null, so the note is hidden
            // and the name and image receive null.
            if (foodItem != null) {
                // read foodItem.foodname
                foodNameTextmFoodItemGetFoodname = foodItem.getFoodname();
                // read foodItem.imageurl
                foodImagemFoodItemGetImageurl = foodItem.getImageurl();
                // read foodItem.dietaryNote
                foodItemdietaryNote = foodItem.getDietarynote();
            }

            // Each step checks for null, so a missing note yields length 0 instead of an
            // exception.
            if (foodItemdietaryNote != null) {
                // read foodItem.dietaryNote.trim()
                foodItemdietaryNoteTextTrim = foodItemdietaryNote.trim();
            }

            // Example: a note of "  Vegan " trims to "Vegan" with length 5, so the view is
            // VISIBLE; a note of only spaces trims to "" with length 0 and the view becomes GONE.
            if (foodItemdietaryNoteTextTrim != null) {
                // read foodItem.dietaryNote.trim().length()
                foodItemdietaryNoteTextTrimLength = foodItemdietaryNoteTextTrim.length();
            }

            // read foodItem.dietaryNote.trim().length() > 0
            foodItemdietaryNoteTextTrimLength0 = foodItemdietaryNoteTextTrimLength > 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(foodItemdietaryNoteTextTrimLength0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read foodItem.dietaryNote.trim().length() > 0 ? View.VISIBLE : View.GONE
        dietaryNoteTextVISIBLEdietaryNoteTrimLength0GONE = ((foodItemdietaryNoteTextTrimLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The note text is set from the untrimmed value, so surrounding spaces stay in the shown text
    // whenever the trimmed note is non-empty.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.dietaryNoteText, foodItemdietaryNote);
        this.dietaryNoteText.setVisibility(dietaryNoteTextVISIBLEdietaryNoteTrimLength0GONE);
        // The image goes through loadCroppedImage, unlike the allergen row, which uses
        // loadDefaultImage.
        ViewUtils.loadCroppedImage(this.foodImage, foodImagemFoodItemGetImageurl);
        TextViewBindingAdapter.setText(this.foodNameText, foodNameTextmFoodItemGetFoodname);
    }
  }
  /* flag mapping
        flag 0 (0x1L): foodItem
        flag 1 (0x2L): null
        flag 2 (0x4L): foodItem.dietaryNote.trim().length() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): foodItem.dietaryNote.trim().length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
