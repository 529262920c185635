/*
 * Click listener for an OrderSlotAdapter row that picks its action by kind. With kind 0 it reads
 * the holder's position and returns. With any other kind it hands the order id at the holder's
 * current position, plus that position, to the adapter's callback.
 */
package app.menu2;

import android.view.View;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class CartOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the first branch and every other value selects the default
     * branch.
     */
    public final int kind;
    public final OrderSlotAdapter adapter;
    public final OrderSlotAdapter.OrderViewHolder holder;

    public CartOptionClickListener(OrderSlotAdapter orderSlotAdapter, OrderSlotAdapter.OrderViewHolder orderViewHolder, int i) {
        this.kind = i;
        this.adapter = orderSlotAdapter;
        this.holder = orderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderSlotAdapter orderSlotAdapter = this.adapter;
                OrderSlotAdapter.OrderViewHolder orderViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(orderSlotAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderViewHolder, "this$1");
                orderViewHolder.getAdapterPosition();
                return;
            default:
                OrderSlotAdapter orderSlotAdapter2 = this.adapter;
                OrderSlotAdapter.OrderViewHolder orderViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(orderSlotAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(orderViewHolder2, "this$1");
                int adapterPosition2 = orderViewHolder2.getAdapterPosition();
                // getAdapterPosition is negative (RecyclerView.NO_POSITION, -1) while the row is
                // being removed or not yet laid out, so the click is dropped instead of calling
                // orders.get(-1).
                if (adapterPosition2 < 0) {
                    return;
                }
                try {
                    orderSlotAdapter2.callback.onOrderAction(orderSlotAdapter2.orders.get(adapterPosition2).getOrderid(), adapterPosition2);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
