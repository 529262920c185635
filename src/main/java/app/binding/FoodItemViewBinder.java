package app.binding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Binds a food row's quantity badge: the count is also read out by accessibility services, e.g. "3
 * quantities" (CartAdapter).
 */
public final class FoodItemViewBinder {
    private FoodItemViewBinder() {
    }

    public static void bindQuantity(CustomTextView view, int quantity) {
        int unit = quantity > 1 ? R.string.desc_quantities : R.string.desc_quantity;
        view.setContentDescription(quantity + " " + view.getContext().getString(unit));
    }
}
