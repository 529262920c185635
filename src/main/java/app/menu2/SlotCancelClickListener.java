/*
 * Confirm-button handler that cancels a slot: it takes the slot id at the stored position in the
 * adapter's slot list, wraps it in a SlotCancelRequest and passes the request, together with the
 * position, to the adapter callback's cancelSlot.
 */
package app.menu2;

import android.content.DialogInterface;

import com.pririnex.daldazo.models.foodcourt.SlotCancelRequest;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;

import java.util.ArrayList;

public final class SlotCancelClickListener implements DialogInterface.OnClickListener {
    public final OrderSlotAdapter adapter;
    public final int position;

    public SlotCancelClickListener(OrderSlotAdapter orderSlotAdapter, int position) {
        this.adapter = orderSlotAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        OrderSlotAdapter adapter = this.adapter;
        int position = this.position;
        // Any failure, such as a position no longer present in slotsItems, is caught and printed,
        // and no cancel request is sent.
        try {
            ArrayList<SlotsItem> arrayList = adapter.slotsItems;
            String id = arrayList.get(position).getId();
            SlotCancelRequest slotCancelRequest = new SlotCancelRequest(id);
            adapter.callback.cancelSlot(slotCancelRequest, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
