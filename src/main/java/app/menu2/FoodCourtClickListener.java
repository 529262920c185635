/*
 * Handles a dialog button that switches the selected food court. It resets the cart, saves the
 * chosen id through the session and stores it as the session's current selection. It then tells
 * the adapter's category listener to select the empty category.
 */
package app.menu2;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import app.cart.CartManager2;
import app.AppSession;

public final class FoodCourtClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String selectedFoodCourtId;
    public final FoodCourtAdapter adapter;

    public FoodCourtClickListener(Context context, String selectedFoodCourtId, FoodCourtAdapter adapter) {
        this.context = context;
        this.selectedFoodCourtId = selectedFoodCourtId;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        String selectedFoodCourtId = this.selectedFoodCourtId;
        FoodCourtAdapter adapter = this.adapter;
        // The dialog and button arguments are not consulted; only the values given to the
        // constructor matter.
        Intrinsics.checkNotNullParameter(selectedFoodCourtId, "$selectedFoodCourtId");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CartManager2.Companion cartCompanion = CartManager2.Companion;
        CartManager2.instance.resetCartState();
        AppSession session = AppSession.sharedInstance;
        session.saveFoodCourt(context, selectedFoodCourtId);
        session.selectedFoodCourt = selectedFoodCourtId;
        // The empty string is the key buildItems uses for food courts without a category.
        adapter.listener.onCategorySelected("");
    }
}
