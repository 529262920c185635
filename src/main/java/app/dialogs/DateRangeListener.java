/*
 * Callback taking a pair of date strings; TransactionReportFragment holds one.
 */
package app.dialogs;

public interface DateRangeListener {
    void onDateRangeSelected(String date1, String date2);
}
