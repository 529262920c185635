/*
 * Binds a Foodorderlist entry into a cart row and shows "quantity X food name" in the price text
 * view. setFoodorder stores the item, sets dirty bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings clears both bits under the lock and, when an item is set, writes the
 * text and colours it green for an alternate order or with the layout's own colours otherwise.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;

public class CartItemBinding extends FoodOrderListItemBinding {

    /**
     * Only itemPrice has an id entry (slot 2); mapBindings fills slots 0 and 1 without one.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;
    /**
     * Captured before any binding runs, so a row that once showed an alternate order in green can
     * go back to the layout's own colours.
     */
    private final ColorStateList defaultPriceColors;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.itemPrice, 2);
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndices));
    }

    private CartItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ConstraintLayout)views[0], (TextView)views[2], (TextView)views[1]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.priceTextView.setTag(null);
        // Has to run before the first executeBindings, while the view still has its colours from
        // the layout.
        this.defaultPriceColors = this.priceTextView.getTextColors();
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Foodorderlist orderItem = this.foodOrder;
        // 3 is 1 or 2, so either setFoodorder or invalidateAll triggers this; with a null item the
        // view keeps its previous text and colour.
        if((dirtyFlags & 3) != 0 && orderItem != null) {
            TextView textView = this.priceTextView;
            if(orderItem.isAlternateOrder()) {
                // For quantity 2 and food name "Soup" the text is "2 X Soup"; both branches build
                // the same text and differ only in colour.
                textView.setText(orderItem.getQuantity() + " X " + orderItem.getFoodname());
                // A null theme makes getColor resolve the colour without a theme.
                textView.setTextColor(ResourcesCompat.getColor(textView.getContext().getResources(), R.color.status_green, null));
            } else {
                textView.setText(orderItem.getQuantity() + " X " + orderItem.getFoodname());
                textView.setTextColor(defaultPriceColors);
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return ((long)this.dirtyFlags != 0);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFoodorder(Foodorderlist orderlist) {
        this.foodOrder = orderlist;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // Notifies observers of property id 7 before the rebind is requested.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
