/*
 * Handles two search-screen events in one object. As an activity-result callback, it redraws the
 * result list and the cart summary when a launched screen ends with RESULT_OK. As an observer, it
 * takes a fresh menu list, stores it in the view model and reruns the search with the current
 * query and the selected tab.
 */
package app.globalsearch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.global_search.GlobalSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchResultCallback implements ActivityResultCallback, Observer {
    public final GlobalSearchActivity activity;

    public SearchResultCallback(GlobalSearchActivity globalSearchActivity) {
        this.activity = globalSearchActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        GlobalSearchActivity globalSearchActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = GlobalSearchActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(globalSearchActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled result or any other code leaves the list and
        // summary untouched.
        if (result.getResultCode() == -1) {
            RecyclerView.Adapter adapter = globalSearchActivity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
            globalSearchActivity.updateCartSummary();
        }
    }

    @Override
    public void onChanged(Object obj) {
        GlobalSearchActivity globalSearchActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        int i = GlobalSearchActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(globalSearchActivity, "this$0");
        // A null list is ignored, so the stored menu and the shown results stay as they were.
        if (arrayList != null) {
            GlobalSearchViewModel searchViewModel = globalSearchActivity.getSearchViewModel();
            Objects.requireNonNull(searchViewModel);
            searchViewModel.getMenuItems().setValue(arrayList);
            String query = searchViewModel.getQuery().getValue();
            // The list is stored before search is called; a query that was never set is searched
            // as an empty string.
            searchViewModel.search(query == null ? "" : query, searchViewModel.getSelectedTab().getValue());
        }
    }
}
