/*
 * Re-filters the food customization screen on every keystroke and on submit, by passing the
 * current text to applySearchFilter.
 */
package app.customize;

import androidx.appcompat.widget.SearchView;

import com.pririnex.daldazo.activities.FoodCustomizationV2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener2 implements SearchView.OnQueryTextListener {

    public final FoodCustomizationV2Activity activity;

    public SearchQueryListener2(FoodCustomizationV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        activity.applySearchFilter(newText);
        // Returning true from both callbacks tells SearchView that the listener handled the event,
        // so SearchView takes no default action such as showing suggestions or launching a search.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        activity.applySearchFilter(query);
        return true;
    }
}
