/*
 * Callbacks through which the booking lists report a chosen restaurant, slot, slot option, checked
 * slot or flow, and a close request.
 */
package db;

import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.foodcourt.SlotOption;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;

/** Host of the restaurant, slot and flow lists. */
public interface BookingCallback {
    void onRestaurantSelected(Restaurant restaurant);

    void onSlotSelected(Slot slot);

    void onSlotOptionSelected(Slot slot, SlotOption option);

    /**
     * Carries the new checked state, so this one method covers both checking and unchecking a
     * slot.
     */
    void onSlotChecked(Slot slot, boolean checked);

    void onFlowSelected(Flow flow, String webUrl);

    void onClose();
}
