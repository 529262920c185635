/*
 * Forwards the search box text to the country chooser's filter on every change and on submit; a
 * submit also clears the search field's focus.
 */
package app.signup;

import android.widget.SearchView;

import com.pririnex.daldazo.login.ChooseCountryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySearchListener implements SearchView.OnQueryTextListener {
    public final ChooseCountryActivity activity;

    public CountrySearchListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ChooseCountryActivity.filterCountries(activity, query);
        activity.clearSearchFocus();
        // Returning true marks the submit as handled, so the SearchView skips its default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        ChooseCountryActivity.filterCountries(activity, newText);
        return true;
    }
}
