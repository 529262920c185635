package db;

import com.pririnex.daldazo.models.foodcourt.SlotCancelRequest;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;

/**
 * Row actions of the order and slot history list, implemented by OrderHistoryFragment. The list's
 * click handlers call some actions under other names; those are the default methods at the end.
 */
public interface OrderActionListener {
    void cancelSlot(SlotCancelRequest request, int position);

    /** Cancels the order at this position (or opens the cancelled-slot page). */
    void openOrderDetail(String orderId, int position, boolean isCancelledSlot);

    void showCancelReasonDialog(String orderId);

    void requestFeedback(String orderId);

    void reorder(Order order);

    void downloadInvoice(String orderId, int position);

    void openCheckoutSuccess(Order order, String orderId);

    void openCafePass(SlotsItem slot);

    default void cancelOrder(String orderId, int position, boolean isCancelledSlot) {
        openOrderDetail(orderId, position, isCancelledSlot);
    }

    default void showCancelReason(String orderId) {
        showCancelReasonDialog(orderId);
    }

    default void onOrderClick(Order order) {
        reorder(order);
    }

    default void onOrderClicked(Order order, String orderId) {
        openCheckoutSuccess(order, orderId);
    }

    default void onOrderIdClicked(String orderId) {
        requestFeedback(orderId);
    }

    default void onSlotSelected(SlotsItem slot) {
        openCafePass(slot);
    }

    /** The invoice button of an order row (OrderSlotAdapter). */
    default void onOrderAction(String orderId, int position) throws org.json.JSONException {
        downloadInvoice(orderId, position);
    }
}
