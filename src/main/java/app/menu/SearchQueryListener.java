/*
 * Keeps the menu list filtered as the user types or submits a search. Both handlers record in the
 * fragment's pendingRefresh whether the text is non-empty, hide the footer once it is empty, and
 * pass the text to the view model's filterItems. Submit also clears the search field's focus.
 */
package app.menu;

import android.view.View;
import android.widget.SearchView;

import com.pririnex.daldazo.home.menu.MenuFragment;

import app.databinding.SearchableListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MenuFragment fragment;

    public SearchQueryListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        Intrinsics.checkNotNullParameter(str, "newText");
        MenuFragment menuFragment = this.fragment;
        boolean z = false;
        // Example: "" leaves pendingRefresh false and hides the footer, while "soup" sets it true
        // and leaves the footer as it was.
        if (str.length() > 0) {
            z = true;
        }
        menuFragment.pendingRefresh = z;
        if (!this.fragment.pendingRefresh) {
            SearchableListBinding searchableListBinding = this.fragment.mBinding;
            if (searchableListBinding != null) {
                searchableListBinding.footerText.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        MenuViewModel menuViewModel = this.fragment.viewModel;
        if (menuViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        menuViewModel.filterItems(str);
        // Returning true marks the change as handled by this listener.
        return true;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        MenuFragment menuFragment = this.fragment;
        boolean z = false;
        if (str.length() > 0) {
            z = true;
        }
        menuFragment.pendingRefresh = z;
        if (!this.fragment.pendingRefresh) {
            SearchableListBinding searchableListBinding = this.fragment.mBinding;
            if (searchableListBinding != null) {
                searchableListBinding.footerText.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        MenuViewModel menuViewModel = this.fragment.viewModel;
        if (menuViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        menuViewModel.filterItems(str);
        // Focus is dropped only on submit, after filtering has been requested.
        this.fragment.clearSearchFocus();
        // true tells SearchView the submit was handled, so it performs no default search action.
        return true;
    }
}
