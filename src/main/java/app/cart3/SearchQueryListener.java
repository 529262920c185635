/*
 * Feeds the manual search box into the view model. Each text change stores the query and calls
 * filterMenuItems at once. A submit stores the query and hides the keyboard but does not filter
 * again, so the filter from the last change stands. Returning true marks both events as handled,
 * so SearchView skips its default handling.
 */
package app.cart3;

import android.widget.SearchView;

import app.AppUtils;
import app.databinding.ScannerBinding;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ScanAndGoActivity activity;

    public SearchQueryListener(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        CartViewModel viewModel = this.activity.mViewModel;
        // The query is stored before filterMenuItems runs, so anything the filter reads from
        // searchQuery is already current.
        viewModel.searchQuery.setValue(newText);
        CartViewModel viewModel2 = this.activity.mViewModel;
        viewModel2.filterMenuItems();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        CartViewModel viewModel = this.activity.mViewModel;
        viewModel.searchQuery.setValue(query);
        ScanAndGoActivity scanAndGoActivity = this.activity;
        ScannerBinding scannerBinding = scanAndGoActivity.mBinding;
        // The keyboard is hidden from the search view that took the input.
        AppUtils.hideKeyboard(scanAndGoActivity, scannerBinding.manualSearchView);
        return true;
    }
}
