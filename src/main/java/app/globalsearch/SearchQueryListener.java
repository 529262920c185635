/*
 * Forwards search-box text into the shared search view model. Typing and submitting both write the
 * same string to the query LiveData and then to the query flow, and a null string becomes empty.
 * Submitting also hides the keyboard first and needs the screen's binding to be assigned; typing
 * does not.
 */
package app.globalsearch;

import android.widget.SearchView;

import app.AppUtils;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;

import app.databinding.SearchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GlobalSearchActivity activity;

    public SearchQueryListener(GlobalSearchActivity globalSearchActivity) {
        this.activity = globalSearchActivity;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        GlobalSearchActivity globalSearchActivity = this.activity;
        int i = GlobalSearchActivity.DEFAULT_INDEX;
        GlobalSearchViewModel searchViewModel = globalSearchActivity.getSearchViewModel();
        if (str == null) {
            str = "";
        }
        Objects.requireNonNull(searchViewModel);
        // Both holders get the same value, which keeps the LiveData and flow copies of the query
        // in step.
        searchViewModel.getQuery().setValue(str);
        searchViewModel.getQueryFlow().setValue(str);
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        GlobalSearchActivity globalSearchActivity = this.activity;
        SearchFragmentBinding searchFragmentBinding = globalSearchActivity.binding;
        if (searchFragmentBinding != null) {
            AppUtils.hideKeyboard(globalSearchActivity, searchFragmentBinding.searchView);
            GlobalSearchViewModel searchViewModel = this.activity.getSearchViewModel();
            if (str == null) {
                str = "";
            }
            Objects.requireNonNull(searchViewModel);
            searchViewModel.getQuery().setValue(str);
            searchViewModel.getQueryFlow().setValue(str);
            // Returning true tells the SearchView the submit is handled, so it skips its default
            // action.
            return true;
        }
        // Submitting before the binding is assigned throws here, before the view model is touched.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
