/*
 * Passes each query change and submit from a SearchView to the activity's filterOptions, so typing
 * filters live and submitting reapplies the same filter.
 */
package app.customize;

import androidx.appcompat.widget.SearchView;

import com.pririnex.daldazo.activities.FoodCustomizationActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FoodCustomizationActivity activity;

    public SearchQueryListener(FoodCustomizationActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterOptions(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterOptions(query);
        // Returning true marks the submit handled, so the SearchView skips its default submit
        // action.
        return true;
    }

}
