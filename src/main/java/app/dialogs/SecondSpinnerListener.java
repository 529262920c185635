/*
 * Spinner selection handler for TransactionReportFragment: it maps the chosen position to a string
 * in the third list of the owner's monthOptions triple, stores it as secondDate and asks the owner
 * to check the date range.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TransactionReportFragment owner;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        kotlin.Triple spinnerData = this.owner.monthOptions;
        ArrayList secondData;
        String selected;
        // Missing data or an out-of-range position gives an empty string instead of an exception.
        if (spinnerData == null || (secondData = (ArrayList) spinnerData.getThird()) == null
                || (selected = (String) kotlin.collections.CollectionsKt.getOrNull(secondData, position)) == null) {
            selected = "";
        }

        owner.secondDate = selected;
        owner.isValidDateRange();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public SecondSpinnerListener(TransactionReportFragment owner) {
        this.owner = owner;
    }
}
