/*
 * Binds one Foodcourts item to a row with name, description and category TextViews. setFoodcourt
 * stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read the item and its extras and write all three texts.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FoodcourtItemBinding extends BaseFoodcourtBinding  {

    /**
     * The card container and foodItemLinearLayout are located by id into slots 4 and 5, which
     * leaves slots 0 to 3 for the root and the three text views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.foodItemLinearLayout, 5);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // Bits of values that still have to be bound; -1 until the first invalidateAll.
    public long dirtyFlags = -1L;
    public FoodcourtItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are needed: the root, the three text views and the two layouts located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FoodcourtItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As the casts assign, slot 1 is the category view, slot 2 the name and slot 3 the
        // description.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.categoryTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.nameTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setFoodcourt(Foodcourts Foodcourt) {
        // A null item is accepted; executeBindings then writes null to all three views.
        this.mFoodcourt = Foodcourt;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so bits set by a concurrent
        // setFoodcourt during this pass start a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pririnex.daldazo.models.foodcourt.Foodcourts foodcourt = mFoodcourt;
        java.lang.String foodcourtName = null;
        com.pririnex.daldazo.models.foodcourt.FoodcourtExtras foodcourtExtras = null;
        java.lang.String foodcourtExtrasCategoryName = null;
        java.lang.String foodcourtDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (foodcourt != null) {
                    // read foodcourt.description
                    foodcourtDescription = foodcourt.getDescription();
                    // read foodcourt.name
                    foodcourtName = foodcourt.getName();
                    // read foodcourt.extras
                    foodcourtExtras = foodcourt.getExtras();
                }

                // This check comes after the item block, so a missing item and an item without
                // extras both leave the category null; when extras is present, it supplies
                // categoryName.
                if (foodcourtExtras != null) {
                    // read foodcourt.extras.categoryName
                    foodcourtExtrasCategoryName = foodcourtExtras.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes with the same item leave the views untouched.
            TextViewBindingAdapter.setText(this.categoryTextView, foodcourtExtrasCategoryName);
            TextViewBindingAdapter.setText(this.descriptionTextView, foodcourtDescription);
            TextViewBindingAdapter.setText(this.nameTextView, foodcourtName);
        }
    }
}
