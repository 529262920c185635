/*
 * Click handler for the decrease control of an upselling row. For an item with no submenu entries,
 * it decrements the item in the shared CartManager2 cart and reads back the new quantity. It then
 * updates the row to show either the stepper with that count or the add button, and tells the
 * adapter's cartListener that the cart changed. Items with submenu entries are left alone.
 */
package app.menu2;

import android.view.View;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.FoodItem;

import java.util.ArrayList;

import app.cart.CartManager2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UpSellClickListener implements View.OnClickListener {
    public final UpSellingAdapter adapter;
    /**
     * Captured when the listener was created and not re-read at click time.
     */
    public final int position;
    public final UpSellingAdapter.UpSellingViewHolder holder;

    public UpSellClickListener(UpSellingAdapter upSellingAdapter, int i, UpSellingAdapter.UpSellingViewHolder upSellingViewHolder) {
        this.adapter = upSellingAdapter;
        this.position = i;
        this.holder = upSellingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpSellingAdapter upSellingAdapter = this.adapter;
        int i2 = this.position;
        UpSellingAdapter.UpSellingViewHolder upSellingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(upSellingAdapter, "this$0");
        Intrinsics.checkNotNullParameter(upSellingViewHolder, "$holder");
        // The whole handler is wrapped, so an out-of-range position or a missing view is printed
        // instead of crashing; steps already done, such as the decrement, stay done.
        try {
            FoodItem foodItem = upSellingAdapter.upSellingItems.get(i2);
            Intrinsics.checkNotNullExpressionValue(foodItem, "upSellingItems[position]");
            FoodItem foodItem2 = foodItem;
            ArrayList<String> submenu = foodItem2.getSubmenu();
            // A null submenu or foodid throws here and is caught below, so the click only prints a
            // stack trace.
            Intrinsics.checkNotNull(submenu);
            if (submenu.isEmpty()) {
                CartManager2.Companion companion = CartManager2.Companion;
                CartManager2 instance = CartManager2.instance;
                String foodid = foodItem2.getFoodid();
                Intrinsics.checkNotNull(foodid);
                // The quantity is read back from the cart after decrementing, not computed here,
                // so a count of 2 shows 1 while a count of 1 reaches the zero branch.
                instance.decrementItem(foodid);
                String foodid2 = foodItem2.getFoodid();
                Intrinsics.checkNotNull(foodid2);
                int itemQuantity = instance.getItemQuantity(foodid2);
                // Above zero, the stepper stays with the new count and a pending toggle (position,
                // false) is recorded. At zero, the row goes back to the add button.
                // In list_upselling_item the quantity is the binding's title2, the add button
                // item_quantity_update_layout and the stepper foodcatg.
                View addButton = upSellingViewHolder.binding.getRoot().findViewById(R.id.item_quantity_update_layout);
                if (itemQuantity > 0) {
                    upSellingViewHolder.binding.title2.setText(String.valueOf(itemQuantity));
                    addButton.setVisibility(View.GONE);
                    upSellingViewHolder.binding.foodcatg.setVisibility(View.VISIBLE);
                    upSellingAdapter.pendingItemPosition = new Pair<>(Integer.valueOf(i2), Boolean.FALSE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                    upSellingViewHolder.binding.foodcatg.setVisibility(View.GONE);
                }
                // Sent after the view update in both branches.
                upSellingAdapter.cartListener.onCartChanged(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
