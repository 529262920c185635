/*
 * Reacts to LiveData changes on the seat booking screen, with one class serving as two observers
 * picked by kind. Kind 0 receives a String and shows it in an alert when it is non-empty. Any
 * other kind receives a Boolean and, when it is true, renders the view model's current cart items
 * and turns the loading flag off. The activity is held so each change can reach its view model and
 * rendering method.
 */
package app.booking;

import androidx.lifecycle.Observer;

import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;

import app.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SeatBookingObserver implements Observer {
    // 0 shows an error message, any other value re-renders the cart options
    public final int kind;
    public final SeatBookingActivity activity;

    public SeatBookingObserver(SeatBookingActivity seatBookingActivity, int kind) {
        this.kind = kind;
        this.activity = seatBookingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SeatBookingActivity seatBookingActivity = this.activity;
        switch (kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(seatBookingActivity, "this$0");
                // Null and empty strings are both skipped, so posting an empty string produces no
                // alert.
                boolean isEmpty = str == null || str.length() == 0;
                if (!isEmpty) {
                    AppUtils.showAlert(seatBookingActivity, "", str);
                    return;
                }
                return;
            default:
                // A null Boolean fails the check below rather than counting as false, and false
                // itself does nothing.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(seatBookingActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // cartItems may not have been set yet; an empty list is rendered in that case,
                    // so the screen still leaves its loading state.
                    ArrayList<OptionsItem> arrayList = seatBookingActivity.getViewModel().cartItems.getValue();
                    seatBookingActivity.renderCartOptions(arrayList != null ? arrayList : new ArrayList<>());
                    seatBookingActivity.getViewModel().isLoading.setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
