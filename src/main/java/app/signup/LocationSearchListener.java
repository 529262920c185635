/*
 * Sends each change and each submit of the location search text to
 * LocationViewModel.filterLocations, which records the query and publishes the matching list.
 */
package app.signup;

import android.widget.SearchView;

import com.pririnex.daldazo.login.ChooseLocationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSearchListener implements SearchView.OnQueryTextListener {
    public final ChooseLocationActivity activity;

    public LocationSearchListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        LocationViewModel viewModel = activity.viewModel;
        // The activity's view model must be set before the search box fires; otherwise this
        // throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.filterLocations(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        LocationViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.filterLocations(query);
        // Submit only filters, and returning true keeps the SearchView from running its default
        // submit action.
        return true;
    }
}
