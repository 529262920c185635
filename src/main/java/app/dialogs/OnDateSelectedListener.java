/*
 * Reports a pre-booking date the user picked to its listener.
 */
package app.dialogs;

import com.pririnex.daldazo.models.prebooking.PreBookingDate;

public interface OnDateSelectedListener {
    void onDateSelected(PreBookingDate preOrderDate2);
}
