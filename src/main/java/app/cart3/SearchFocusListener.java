/*
 * Runs whenever the search view gains or loses focus; hasFocus is not checked, so both changes
 * re-post the current search query. Focus callbacks arrive on the main thread, which
 * LiveData.setValue requires.
 */
package app.cart3;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ScanAndGoActivity activity;

    public SearchFocusListener(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ScanAndGoActivity scanAndGoActivity = this.activity;
        CartViewModel cartViewModel = scanAndGoActivity.mViewModel;
        // re-emit the current query so its observers run again
        MutableLiveData<String> searchQuery = cartViewModel.searchQuery;
        searchQuery.setValue(searchQuery.getValue());
    }
}
