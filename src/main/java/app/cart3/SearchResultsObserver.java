/*
 * Observes LiveData for the scan-and-go screen, and type picks the reaction. Type 0 receives the
 * filtered item list, copies it into the adapter and switches between the results list and the
 * manual-entry message. Any other type receives the search text and turns the scanner on when the
 * text is empty and off otherwise. isEmpty is shared by both branches and means "no search text".
 */
package app.cart3;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

import java.util.ArrayList;

import app.databinding.ScannerBinding;

public final class SearchResultsObserver implements Observer {
    public final int type;
    public final ScanAndGoActivity activity;

    public SearchResultsObserver(ScanAndGoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean isEmpty = true;
        switch (this.type) {
            case 0:
                ScanAndGoActivity scanAndGoActivity = this.activity;
                ArrayList arrayList = (ArrayList) value;
                CompactMenuAdapter compactMenuAdapter = scanAndGoActivity.cartAdapter;
                if (compactMenuAdapter != null) {
                    // The adapter's list object is kept and only its contents are replaced.
                    compactMenuAdapter.items.clear();
                    compactMenuAdapter.items.addAll(arrayList);
                    compactMenuAdapter.notifyDataSetChanged();
                }
                CartViewModel cartViewModel = scanAndGoActivity.mViewModel;
                CharSequence value2 = (CharSequence) cartViewModel.searchQuery.getValue();
                if (!(value2 == null || value2.length() == 0)) {
                    isEmpty = false;
                }
                // The list is shown when the query is empty or there are matches. Query "abc" with
                // no matches shows the message; an empty query with no matches shows the empty
                // list.
                if (isEmpty || (arrayList != null && !arrayList.isEmpty())) {
                    ScannerBinding scannerBinding = scanAndGoActivity.mBinding;
                    scannerBinding.resultsRecyclerView.setVisibility(View.VISIBLE);
                    ScannerBinding scannerBinding2 = scanAndGoActivity.mBinding;
                    scannerBinding2.manualEntryTextView.setVisibility(View.GONE);
                    return;
                }
                ScannerBinding scannerBinding3 = scanAndGoActivity.mBinding;
                scannerBinding3.resultsRecyclerView.setVisibility(View.GONE);
                ScannerBinding scannerBinding4 = scanAndGoActivity.mBinding;
                scannerBinding4.manualEntryTextView.setVisibility(View.VISIBLE);
                return;
            default:
                ScanAndGoActivity scanAndGoActivity2 = this.activity;
                String result = (String) value;
                // Null or empty text keeps isEmpty true and turns the scanner on; any text turns
                // it off.
                if (result != null && result.length() != 0) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    scanAndGoActivity2.setScannerActive(true);
                    return;
                } else {
                    scanAndGoActivity2.setScannerActive(false);
                    return;
                }
        }
    }
}
