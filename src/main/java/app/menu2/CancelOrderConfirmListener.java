/*
 * Confirm-button handler for cancelling an order: on click it looks up the order at the position
 * captured when the dialog was built and asks the adapter's callback to cancel that order id,
 * passing false.
 */
package app.menu2;

import android.content.DialogInterface;

public final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    public final OrderSlotAdapter adapter;
    public final int position;

    public CancelOrderConfirmListener(OrderSlotAdapter orderSlotAdapter, int position) {
        this.adapter = orderSlotAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        OrderSlotAdapter adapter = this.adapter;
        int position = this.position;
        try {
            // False here, where the edit menu item passes true to the same method; any exception
            // from the lookup or the callback is caught and only printed, so nothing is cancelled.
            adapter.callback.cancelOrder(adapter.orders.get(position).getOrderid(), position, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
