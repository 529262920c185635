/*
 * Handles the two buttons of a slot booking dialog, chosen by the action code: code 0 closes the
 * dialog, and any other code confirms the fragment's slot.
 */
package app.dinein;

import android.view.View;

import com.pririnex.daldazo.models.foodcourt.Slot;

import db.BookingCallback;

public final class ActionClickListener
implements View.OnClickListener {
    public final int action;
    public final SlotBookingFragment fragment;

    public ActionClickListener(SlotBookingFragment slotBookingFragment, int n) {
        this.action = n;
        this.fragment = slotBookingFragment;
    }

    @Override
    public final void onClick(View view) {
        // If the user already holds this slot, it is reported to the listener as checked and the
        // dialog closes without booking again; otherwise the fragment is asked for a slot-only
        // booking.
        if (this.action != 0) {
            SlotBookingFragment slotBookingFragment = this.fragment;
            Slot slot = slotBookingFragment.slot;
            if (slot.getUser_booked()) {
                BookingCallback listener = slotBookingFragment.listener;
                if (listener != null) {
                    Slot slot2 = slotBookingFragment.slot;
                    listener.onSlotChecked(slot2, true);
                }
                slotBookingFragment.dismiss();
            } else {
                slotBookingFragment.bookSlot("slot_only_booking");
            }
        } else {
            // The listener is optional; the dialog is dismissed whether or not one is set.
            SlotBookingFragment slotBookingFragment = this.fragment;
            BookingCallback listener = slotBookingFragment.listener;
            if (listener != null) {
                listener.onClose();
            }
            slotBookingFragment.dismiss();
        }
    }
}
