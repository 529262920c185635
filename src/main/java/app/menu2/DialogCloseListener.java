/*
 * Shared dialog button handlers keyed by a numeric code, with onClick switching on the code to
 * decide what happens to the dialog. Code 0 (DISMISS) and code 5 (DISH_DISMISS) dismiss the dialog
 * after a null check, code 3 (CANCEL) cancels it without one, and every other code returns without
 * touching it. SODEXO and INSTANCE hold the very same objects as EXTERNAL_PAYMENT and MENU, so ==
 * between them is true and they behave identically.
 */
package app.menu2;

import android.content.DialogInterface;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;

import app.dinein.RestaurantListFragment;
import dishes.DishAdapter;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public static final DialogCloseListener DISMISS = new DialogCloseListener(0);
    public static final DialogCloseListener SAVED_CARD = new DialogCloseListener(1);
    public static final DialogCloseListener CART_SUMMARY = new DialogCloseListener(2);
    public static final DialogCloseListener CANCEL = new DialogCloseListener(3);
    public static final DialogCloseListener RESTAURANT_LIST = new DialogCloseListener(4);
    public static final DialogCloseListener DISH_DISMISS = new DialogCloseListener(5);
    public static final DialogCloseListener FOOD_COURT = new DialogCloseListener(6);
    public static final DialogCloseListener MENU = new DialogCloseListener(7);
    public static final DialogCloseListener EXTERNAL_PAYMENT = new DialogCloseListener(8);
    // The same listeners under the names other callers use.
    public static final DialogCloseListener SODEXO = EXTERNAL_PAYMENT;
    public static final DialogCloseListener INSTANCE = MENU;

    /**
     * Read only by onClick: codes 0 to 7 each have a case, and 8 or any other value falls to the
     * default branch.
     */
    public final int type;

    public DialogCloseListener(int code) {
        this.type = code;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // A null dialog makes this branch do nothing instead of throwing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1: {
                int value = PaymentOptionsAdapter2.SavedCardViewHolder.viewType;
                return;
            }
            case 2: {
                int value = CartSummaryActivity.MAX_ITEMS_UNUSED;
                return;
            }
            case 3:
                // Cancel runs any cancel listener registered on the dialog before closing it; this
                // branch has no null check, so the dialog must be non-null here.
                dialog.cancel();
                return;
            case 4: {
                int value = RestaurantListFragment.DEFAULT_INDEX;
                return;
            }
            case 5: {
                int value = DishAdapter.defaultPosition;
                // Dismisses exactly as code 0 does, including the null check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 6: {
                int value = FoodCourtFragment.DEFAULT_POSITION;
                return;
            }
            case 7: {
                int value = MenuActivity.NO_VALUE;
                return;
            }
            default: {
                // Reached by EXTERNAL_PAYMENT (8) and any code without its own case: the dialog is left
                // to its default button behaviour.
                return;
            }
        }
    }
}
