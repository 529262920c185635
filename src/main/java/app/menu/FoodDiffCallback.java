/*
 * A DiffUtil item callback for the menu list, which mixes food items with other entries. Two food
 * items count as the same entry when their food ids are equal, and any other pair falls back to
 * equals(). The contents check always reports a change, so every matched row is rebound on each
 * list update.
 */
package app.menu;

import androidx.recyclerview.widget.DiffUtil;

import com.pririnex.daldazo.models.menu.FoodItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback for the menu list; food items are matched by their food id.
 */
public final class FoodDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * One shared instance; it holds no state.
     */
    public static final FoodDiffCallback FOOD_DIFF = new FoodDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof FoodItem && newItem instanceof FoodItem) {
            return Intrinsics.areEqual(((FoodItem) oldItem).getFoodid(), ((FoodItem) newItem).getFoodid());
        } else {
            return oldItem.equals(newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // Because this is always false, DiffUtil treats even identical matched items as changed
        // and dispatches a change for each of them.
        return false;
    }
}
