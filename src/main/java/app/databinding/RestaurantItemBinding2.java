/*
 * Wires the restaurant item layout's eleven slots into ReviewItemBinding and schedules one bind.
 * Slot 0, the root CardView, is found by its binding tag, and slots 1 to 10 by id. With no bound
 * variables, onFieldChange always returns false and executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class RestaurantItemBinding2 extends ReviewItemBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.restitemrelativelayout, 1);
        viewIdIndexMap.put(R.id.restaurant_logo, 2);
        viewIdIndexMap.put(R.id.linearLayout, 3);
        viewIdIndexMap.put(R.id.restaurantView, 4);
        viewIdIndexMap.put(R.id.restaurant_name, 5);
        viewIdIndexMap.put(R.id.restaurantDescription, 6);
        viewIdIndexMap.put(R.id.restaurantRatingBar, 7);
        viewIdIndexMap.put(R.id.restaurant_minimum_delivery_text, 8);
        viewIdIndexMap.put(R.id.timetodeliver, 9);
        viewIdIndexMap.put(R.id.clockicon, 10);
    }

    public RestaurantItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private RestaurantItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 10 (clockicon)
        // comes first and slot 1 (restitemrelativelayout) second to last.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RatingBar) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
        // from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single pending bind; hasPendingBindings reports true until
                // executeBindings clears it.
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
            // Clearing the flags is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
