package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Stores the item chosen in the first spinner as owner.firstDate and then re-checks the date
 * range.
 */
public final class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TransactionReportFragment owner;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        wb.h_2 spinnerData = this.owner.monthOptions;
        ArrayList firstData;
        String selected;
        // If the options, their list or the item is null, the value falls back to "", so firstDate
        // is never null.
        if (spinnerData == null || (firstData = (ArrayList) spinnerData.o) == null
                || (selected = (String) xb.l_2.C(firstData, position)) == null) {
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
