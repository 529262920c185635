/*
 * Binds one Foodorderlist to an order row: the price goes to priceTextView and a "quantity x name"
 * string goes to nameTextView. setFoodOrder stores the order, marks bit 0x1 and requests a rebind,
 * while invalidateAll marks bit 0x2. executeBindings runs its work when either bit is set, reading
 * the order once and writing both views.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.CollectionUtils;

public class FoodOrderItemBinding3 extends BaseFoodOrderBinding  {

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // Bits of values that still have to be bound; -1 until the first invalidateAll.
    public long dirtyFlags = -1L;
    public FoodOrderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all three views come from their layout binding tags: the root
        // in slot 0, the name in slot 1 and the price in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FoodOrderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.orderLayout.setTag(null);
        this.priceTextView.setTag(null);
        this.nameTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-everything bit, kept apart from the 0x1 bit that setFoodOrder
                // sets.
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
    public void setFoodOrder(Foodorderlist FoodOrder) {
        this.mFoodOrder = FoodOrder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and then clears the flags under the lock, so a setFoodOrder call made during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double foodOrderPrice = 0.0;
        java.lang.String foodOrderGetFoodname = null;
        com.pririnex.daldazo.models.account.Foodorderlist foodOrder = mFoodOrder;
        int foodOrderQuantity = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order the defaults stay: price 0.0, quantity 0 and a null name.
                if (foodOrder != null) {
                    // read foodOrder.foodname
                    foodOrderGetFoodname = foodOrder.getFoodname();
                    // read foodOrder.price
                    foodOrderPrice = foodOrder.getPrice();
                    // read foodOrder.quantity
                    foodOrderQuantity = foodOrder.getQuantity();
                }

                // quantity prefix followed by the food name
                foodOrderGetFoodname = Intrinsics.stringPlus(foodOrderQuantity + " x ", foodOrderGetFoodname);
        }
        // nameTextView gets the string built above. stringPlus appends the name as Java string
        // concatenation would, so quantity 2 and name Soup give "2 x Soup", while a null order
        // gives "0 x null".
        if ((dirtyFlags & 0x3L) != 0) {
            CollectionUtils.setFormattedPrice(this.priceTextView, foodOrderPrice);
            TextViewBindingAdapter.setText(this.nameTextView, foodOrderGetFoodname);
        }
    }
}
