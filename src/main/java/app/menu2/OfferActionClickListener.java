/*
 * One click handler class serving three buttons, with primary and secondary holding different
 * objects for each type. Type 0 opens the subscription settings popup with two choices, modify
 * pickup date and time and then cancel subscription. Type 1 clears both discounts from a
 * subscription option and redraws the list. Type 2, set only by the second constructor, adds an
 * up-sell item to the cart through its adapter. Since onClick casts the fields by type, the
 * binding given to the first constructor must be an OrderSummaryBinding for type 0 and an
 * OrderDetailsBinding4 for type 1.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

import java.util.ArrayList;

import app.databinding.OrderDetailsBinding4;
import app.databinding.OrderSummaryBinding;
import kotlin.collections.CollectionsKt;

public final class OfferActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object primary;
    public final Object secondary;
    public final int position;

    public OfferActionClickListener(ViewDataBinding binding, SubscriptionAdapter subscriptionAdapter, int position, int type) {
        this.type = type;
        this.primary = binding;
        this.secondary = subscriptionAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OrderSummaryBinding binding = (OrderSummaryBinding) this.primary;
                SubscriptionAdapter adapter = (SubscriptionAdapter) this.secondary;
                int position = this.position;
                // Order matters for a handler keyed on multiWeekType, such as
                // PopupItemClickListener, which reads index 0 as modify and index 1 as cancel.
                ArrayList<String> arrayList = CollectionsKt.arrayListOf(new String[]{binding.subSettings.getContext().getString(R.string.modify_pickup_date_time), binding.subSettings.getContext().getString(R.string.cancel_subscription)});
                Context context = binding.subSettings.getContext();
                AppCompatTextView subSettings = binding.subSettings;
                // Passes the adapter's multiWeekType as the menu type and -1 as the following
                // argument, anchoring the popup on the settings text view.
                adapter.showPopup(context, subSettings, position, adapter.multiWeekType, -1, arrayList);
                return;
            }
            case 1: {
                ViewDataBinding binding = (OrderDetailsBinding4) this.primary;
                SubscriptionAdapter adapter = (SubscriptionAdapter) this.secondary;
                int position = this.position;
                Toast.makeText(binding.getRoot().getContext(), "Offer Removed", Toast.LENGTH_SHORT).show();
                // Both discounts are cleared on the option at this position, and
                // notifyDataSetChanged then rebinds every row so the removed offer disappears from
                // view.
                adapter.subscriptionOptions.get(position).setSelectedDiscount(null);
                adapter.subscriptionOptions.get(position).setOfferDiscount(null);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Reached with type 2 from the second constructor, where primary is the adapter
                // and secondary the row holder, the reverse of the roles in types 0 and 1; any
                // other type here would fail these casts.
                UpSellingAdapter adapter = (UpSellingAdapter) this.primary;
                int position = this.position;
                UpSellingAdapter.UpSellingViewHolder holder = (UpSellingAdapter.UpSellingViewHolder) this.secondary;
                adapter.addToCart(position, holder);
                return;
            }
        }
    }

    public OfferActionClickListener(UpSellingAdapter upSellingAdapter, int position, UpSellingAdapter.UpSellingViewHolder upSellingViewHolder) {
        // Fixed at 2 so onClick always takes the up-sell branch for listeners built this way.
        this.type = 2;
        this.primary = upSellingAdapter;
        this.position = position;
        this.secondary = upSellingViewHolder;
    }
}
