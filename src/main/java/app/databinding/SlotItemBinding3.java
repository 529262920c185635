/*
 * Binds a Slot to a screen of 27 mapped views. Five TextViews receive slot data, and the rest are
 * only exposed through SlotItemBindingBase. setSlot stores the slot and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads the slot's times and seat counts once, turns
 * the counts into decimal strings and writes the five texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SlotItemBinding3 extends SlotItemBindingBase  {

    /**
     * Views listed here are found by id into slots 6 to 26; slots 1 to 5 are filled from binding
     * tags, and slot 0 holds the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.userNameTextView, 7);
        sViewsWithIds.put(R.id.constraintLayout3, 8);
        sViewsWithIds.put(R.id.constraintLayout4, 9);
        sViewsWithIds.put(R.id.linearLayout8, 10);
        sViewsWithIds.put(R.id.linearLayout6, 11);
        sViewsWithIds.put(R.id.linearLayout9, 12);
        sViewsWithIds.put(R.id.dietaryTextView5, 13);
        sViewsWithIds.put(R.id.selectedTileTextView, 14);
        sViewsWithIds.put(R.id.dietaryTextView2, 15);
        sViewsWithIds.put(R.id.slotAndOrderBookingLayout, 16);
        sViewsWithIds.put(R.id.orderNowButton, 17);
        sViewsWithIds.put(R.id.orderNowTextView, 18);
        sViewsWithIds.put(R.id.generateCafePassButton, 19);
        sViewsWithIds.put(R.id.generateCafePassTextView, 20);
        sViewsWithIds.put(R.id.ownFoodButton, 21);
        sViewsWithIds.put(R.id.name, 22);
        sViewsWithIds.put(R.id.refreshSlotLayout, 23);
        sViewsWithIds.put(R.id.errorMessageTextView, 24);
        sViewsWithIds.put(R.id.refreshSlotButton, 25);
        sViewsWithIds.put(R.id.progressView, 26);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // Bits of values that still have to be bound; -1 until the first invalidateAll.
    public long dirtyFlags = -1L;
    public SlotItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the highest id slot, 26, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private SlotItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, which jumps between slots, so
        // each cast's index, not its position, says which view it is.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the five text views that executeBindings writes and on the root
        // RelativeLayout.
        this.titleTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.nameTextView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.availabilityTextView.setTag(null);
        this.capacityTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything; bit 0x1 is kept for setSlot.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSlot(com.pririnex.daldazo.models.foodcourt.Slot Slot) {
        // A null slot is accepted; the next pass then shows zero counts and empty times.
        this.mSlot = Slot;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners get id 21 before the rebind is requested; the view writes happen
        // later, in executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setSlot call during this pass
        // sets a new bit and causes another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pririnex.daldazo.models.foodcourt.Slot slot = mSlot;
        java.lang.String slotMax_seatsToString = null;
        java.lang.String slotAvailableToString = null;
        java.lang.String slotBookedToString = null;
        int slotBooked = 0;
        int slotMax_seats = 0;
        int slotAvailable = 0;
        java.lang.String slotExit_by = null;
        java.lang.String slotEntryTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null slot the counts stay 0 and the two time strings stay null.
                if (slot != null) {
                    // read slot.entryTime
                    slotEntryTime = slot.getEntryTime();
                    // read slot.max_seats
                    slotMax_seats = slot.getMax_seats();
                    // read slot.available
                    slotAvailable = slot.getAvailable();
                    // read slot.exit_by
                    slotExit_by = slot.getExitBy();
                    // read slot.booked
                    slotBooked = slot.getBooked();
                }

                // Integer.toString renders each count in decimal, so a slot with max_seats 40,
                // available 12 and booked 28 yields "40", "12" and "28"; a null slot yields "0"
                // three times.
                slotMax_seatsToString = java.lang.Integer.toString(slotMax_seats);
                slotAvailableToString = java.lang.Integer.toString(slotAvailable);
                slotBookedToString = java.lang.Integer.toString(slotBooked);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // titleTextView shows the available count and priceTextView shows the booked count,
            // for example "12" and "28" for the slot above.
            TextViewBindingAdapter.setText(this.titleTextView, slotAvailableToString);
            TextViewBindingAdapter.setText(this.priceTextView, slotBookedToString);
            // nameTextView shows the exit time string and availabilityTextView shows the entry
            // time; both are passed as read, with no formatting, so a null shows as empty text.
            TextViewBindingAdapter.setText(this.nameTextView, slotExit_by);
            TextViewBindingAdapter.setText(this.availabilityTextView, slotEntryTime);
            // capacityTextView shows max_seats, which is "40" in the example.
            TextViewBindingAdapter.setText(this.capacityTextView, slotMax_seatsToString);
        }
    }
}
