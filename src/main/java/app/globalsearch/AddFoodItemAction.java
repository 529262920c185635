/*
 * A deferred action that holds a search screen and one food item and, when invoked, adds that item
 * to the screen's cart and returns Unit; the binding observer passes it to the allergen dialog as
 * its callback.
 */
package app.globalsearch;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.models.menu.FoodItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFoodItemAction extends Lambda implements Function0 {
    public final GlobalSearchActivity $activity;
    public final FoodItem $it;

    public AddFoodItemAction(GlobalSearchActivity globalSearchActivity, FoodItem foodItem) {
        super(0);
        this.$activity = globalSearchActivity;
        this.$it = foodItem;
    }

    @Override
    public Object invoke() {
        GlobalSearchActivity globalSearchActivity = this.$activity;
        FoodItem foodItem = this.$it;
        int i = GlobalSearchActivity.DEFAULT_INDEX;
        // Nothing is added when the object is built; the cart changes only when invoke runs.
        globalSearchActivity.addItemToCart(foodItem);
        return Unit.INSTANCE;
    }
}
