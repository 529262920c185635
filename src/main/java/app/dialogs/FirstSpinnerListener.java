/*
 * Spinner selection handler for TransactionReportFragment: it maps the chosen position to a string
 * in the second list of the owner's monthOptions triple, stores it as firstDate and asks the owner
 * to check the date range.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TransactionReportFragment owner;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        kotlin.Triple spinnerData = this.owner.monthOptions;
        ArrayList firstData;
        String selected;
        // Missing data or an out-of-range position gives an empty string instead of an exception.
        if (spinnerData == null || (firstData = (ArrayList) spinnerData.getSecond()) == null
                || (selected = (String) kotlin.collections.CollectionsKt.getOrNull(firstData, position)) == null) {
            selected = "";
        }

        owner.firstDate = selected;
        owner.isValidDateRange();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public FirstSpinnerListener(TransactionReportFragment owner) {
        this.owner = owner;
    }
}
