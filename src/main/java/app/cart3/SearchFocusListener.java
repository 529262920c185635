package app.cart3;

import android.view.View;

import androidx.lifecycle.v_2;

import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

/**
 * Runs both when focus is gained and when it is lost, because hasFocus is never checked.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ScanAndGoActivity activity;

    public SearchFocusListener(ScanAndGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ScanAndGoActivity scanAndGoActivity = this.activity;
        CartViewModel cartViewModel = scanAndGoActivity.viewModel;
        // re-emit the current query so its observers run again
        v_2 searchQuery = cartViewModel.searchQuery;
        searchQuery.setValue(searchQuery.getValue());
    }
}
