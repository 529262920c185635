/*
 * Holds the inputs of one reorder check and the menu reply it produces, shared with
 * ReorderResponseHandler. The constructor stores the final inputs after null checks. restaurant
 * and menuResponse stay mutable: the handler reads restaurant and writes menuResponse.
 */
package app.foodcourt;

import android.content.Context;

import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.menu.MenuItemResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReorderTask {
    public final Context context;

    public final String restaurantId;

    public final String foodCourtId;

    public final ArrayList<Foodorderlist> reOrderItems;

    /**
     * When this is null, the handler files the sub menu under a null key and skips the kitchen
     * note.
     */
    public Restaurant restaurant;

    public MenuItemResponse menuResponse;

    public final ReorderTask.ReorderCallback callback;

    /**
     * The handler makes at most one of these calls per reply. onItemUnavailable receives a
     * formatted message that names the failed item.
     */
    public interface ReorderCallback {

        void onSuccess();

        void onItemUnavailable(String itemUnavailableReason);

        void onFailure(String failureReason);

    }

    public ReorderTask(Context context, String restaurantId, String foodCourtId, ArrayList<Foodorderlist> reOrderFoodItems, ReorderTask.ReorderCallback menuAPIHelperContract) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(foodCourtId, "foodCourtId");
        Intrinsics.checkNotNullParameter(reOrderFoodItems, "reOrderFoodItems");
        Intrinsics.checkNotNullParameter(menuAPIHelperContract, "menuAPIHelperContract");

        this.context = context;
        this.restaurantId = restaurantId;
        this.foodCourtId = foodCourtId;
        this.reOrderItems = reOrderFoodItems;
        this.callback = menuAPIHelperContract;
    }
}
