/*
 * Sends both typing and submission in the location search box to the fragment adapter's filter,
 * skipping while no adapter exists yet. Returning true marks each event as handled, so SearchView
 * takes no default action.
 */
package app.dinein;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ChooseLocationFragment fragment;

    public SearchQueryListener(ChooseLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ChooseLocationFragment.FoodCourtAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ChooseLocationFragment.FoodCourtAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.filter(query);
        }
        return true;
    }
}
