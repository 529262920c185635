/*
 * Handles the popup menu on an order row, using the adapter, order and position captured when the
 * menu was built. The edit item calls the adapter callback's cancelOrder at once with true. The
 * cancel item either hands the order id to showCancelReason, when the current location's frontend
 * extras turn cancel reasons on, or shows a yes/no dialog whose yes button runs
 * CancelOrderConfirmListener. Any other item is reported as not handled.
 */
package app.menu2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.ordersandslots.Order;

import app.AppSession;

public final class OrderMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OrderSlotAdapter adapter;
    public final Order order;
    public final int position;

    public OrderMenuItemListener(OrderSlotAdapter orderSlotAdapter, Order order, int position) {
        this.adapter = orderSlotAdapter;
        this.order = order;
        this.position = position;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        OrderSlotAdapter adapter = this.adapter;
        Order order = this.order;
        int position = this.position;
        int itemId = menuItem.getItemId();
        if (itemId != R.id.cancelOrder_MenuItem) {
            if (itemId != R.id.editOrder_MenuItem) {
                // False lets other handlers process an item this listener does not know.
                return false;
            }
            // Uses the captured order, while the cancel path below looks the order up again by
            // position in adapter.orders.
            adapter.callback.cancelOrder(order.getOrderid(), position, true);
        } else {
            try {
                AppSession.Companion.getInstance();
                LocationDTO locationDTO = AppSession.sharedInstance.location;
                boolean cancelReasonEnabled = false;
                // Location, general settings and frontend extras may each be null; any null in
                // that chain, or a flag that is null or false, leaves cancel reasons off.
                if (locationDTO != null) {
                    GeneralSettings generalsettings = locationDTO.getGeneralsettings();
                    if (generalsettings != null) {
                        FrontendExtras frontendExtras = generalsettings.getFrontendExtras();
                        if (frontendExtras != null) {
                            cancelReasonEnabled = Boolean.TRUE.equals(frontendExtras.getEnableOrderCancelReason());
                        }
                    }
                }
                if (cancelReasonEnabled) {
                    adapter.callback.showCancelReason(adapter.orders.get(position).getOrderid());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.AlertDialogTheme);
                    builder.setMessage(adapter.context.getString(R.string.do_you_want_to_cancel_order));
                    // Yes passes only the adapter and position, so the order is looked up again
                    // when the button is pressed.
                    builder.setPositiveButton(adapter.context.getResources().getString(R.string.yes), new CancelOrderConfirmListener(adapter, position));
                    // No closes the dialog without cancelling anything.
                    builder.setNegativeButton(adapter.context.getResources().getString(R.string.no), DialogCloseListener.DISMISS);
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for both known items, even when the cancel path threw, so the click counts as
        // consumed.
        return true;
    }
}
