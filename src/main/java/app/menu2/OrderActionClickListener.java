/*
 * Click handler for an order row. Type 0 hands the whole order to the adapter's callback with an
 * empty string as the second argument, and any other type hands over only the order's id. Both
 * read the holder's adapter position at click time and look the order up in adapter.orders, so the
 * holder must belong to the same adapter whose list is indexed.
 */
package app.menu2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the whole-order click; every other value selects the order-id click.
     */
    public final int type;
    public final OrderSlotAdapter adapter;
    public final OrderSlotAdapter.OrderViewHolder holder;

    public OrderActionClickListener(OrderSlotAdapter orderSlotAdapter, OrderSlotAdapter.OrderViewHolder orderViewHolder, int type) {
        this.type = type;
        this.adapter = orderSlotAdapter;
        this.holder = orderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OrderSlotAdapter adapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.holder;
                // The position is read at click time so it follows moved rows. When the holder is
                // not bound it is -1 (NO_POSITION), and the click is then ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.callback.onOrderClicked(adapter.orders.get(position), "");
                return;
            }
            default: {
                OrderSlotAdapter adapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = this.holder;
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the id is passed, not the Order object, unlike type 0.
                adapter.callback.onOrderIdClicked(adapter.orders.get(position).getOrderid());
                return;
            }
        }
    }
}
