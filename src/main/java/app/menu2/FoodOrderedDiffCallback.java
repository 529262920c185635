/*
 * Tells a ListAdapter's differ how a list of FoodOrdered changed: two entries are the same item
 * when the objects are equal, and their contents count as unchanged when the food names match.
 */
package app.menu2;

import androidx.recyclerview.widget.DiffUtil;

import com.pririnex.daldazo.models.feedback.FoodOrdered;
import kotlin.jvm.internal.Intrinsics;

public final class FoodOrderedDiffCallback extends DiffUtil.ItemCallback<FoodOrdered> {

    @Override
    public boolean areItemsTheSame(FoodOrdered oldItem, FoodOrdered newItem) {
        FoodOrdered oldFood = oldItem;
        FoodOrdered newFood = newItem;
        Intrinsics.checkNotNullParameter(oldFood, "oldItem");
        Intrinsics.checkNotNullParameter(newFood, "newItem");
        return Intrinsics.areEqual(oldFood, newFood);
    }


    @Override
    public boolean areContentsTheSame(FoodOrdered oldItem, FoodOrdered newItem) {
        FoodOrdered oldFood = oldItem;
        FoodOrdered newFood = newItem;
        Intrinsics.checkNotNullParameter(oldFood, "oldItem");
        Intrinsics.checkNotNullParameter(newFood, "newItem");
        // DiffUtil only asks this for pairs already judged to be the same item.
        return Intrinsics.areEqual(oldFood.getFoodName(), newFood.getFoodName());
    }
}
