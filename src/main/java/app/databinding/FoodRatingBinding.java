/*
 * Wires the food rating layout's eight view slots into ReviewRatingBinding and schedules one bind.
 * The layout binds no variables: onFieldChange always reports no change and executeBindings only
 * clears mDirtyFlags, so the binding's job ends once the view fields are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class FoodRatingBinding extends ReviewRatingBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Slots 1 to 7 are found by id; slot 0, the root ConstraintLayout, is taken from its
        // binding tag.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ratingBar, 1);
        viewIdIndexMap.put(R.id.name, 2);
        viewIdIndexMap.put(R.id.foodImageView, 3);
        viewIdIndexMap.put(R.id.ratingTextView, 4);
        viewIdIndexMap.put(R.id.userRatingBar, 5);
        viewIdIndexMap.put(R.id.userCountTextView, 6);
        viewIdIndexMap.put(R.id.textView13, 7);
    }

    public FoodRatingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private FoodRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RatingBar) bindings[5]
        );
        // Clears the tag that mapBindings used to find this view, once the view is held in a
        // field.
        this.ratingContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single bit, 0x1 simply means a bind is pending, and hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
