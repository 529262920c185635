/*
 * One observer class serves two search-screen streams, and the kind fixed at construction picks
 * the stream. Kind 0 takes a Boolean and shows or hides the content layout. Any other kind takes a
 * list of food items and acts only on its first entry: it either warns that the item is
 * unavailable or opens the allergen dialog with an AddFoodItemAction, which adds the item to the
 * cart.
 */
package app.globalsearch;

import androidx.lifecycle.Observer;

import app.AllergenHelper;
import app.AppUtils;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.models.menu.FoodItem;

import app.databinding.SearchFragmentBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchBindingObserver implements Observer {
    public final int kind;
    public final GlobalSearchActivity activity;

    public SearchBindingObserver(GlobalSearchActivity globalSearchActivity, int i) {
        this.kind = i;
        this.activity = globalSearchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 is special; every other kind value falls through to the list handling.
        switch (this.kind) {
            case 0:
                GlobalSearchActivity globalSearchActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = GlobalSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(globalSearchActivity, "this$0");
                // A null value changes nothing; true maps to VISIBLE (0) and false to GONE (8).
                if (bool != null) {
                    SearchFragmentBinding searchFragmentBinding = globalSearchActivity.binding;
                    if (searchFragmentBinding != null) {
                        searchFragmentBinding.contentLayout.setVisibility(bool.booleanValue() ? 0 : 8);
                        break;
                    } else {
                        // This branch is reached only if the binding is read before the screen
                        // assigns it, and the call throws.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                break;
            default:
                ArrayList arrayList = (ArrayList) obj;
                GlobalSearchActivity globalSearchActivity2 = this.activity;
                int i2 = GlobalSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(globalSearchActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // An empty list yields null here, and nothing happens.
                FoodItem foodItem = (FoodItem) CollectionsKt.firstOrNull((java.util.List) arrayList);
                if (foodItem != null) {
                    // Only an explicit FALSE blocks the item; a null availability counts as
                    // available and goes on to the allergen dialog.
                    if (Intrinsics.areEqual(foodItem.isAvailable(), Boolean.FALSE)) {
                        AppUtils.showMessageDialog(globalSearchActivity2, "", "Item not available");
                        break;
                    } else {
                        AllergenHelper.INSTANCE.showAllergenDialog(globalSearchActivity2, foodItem, new AddFoodItemAction(globalSearchActivity2, foodItem));
                        break;
                    }
                }
                break;
        }
    }
}
