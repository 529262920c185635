/*
 * ListAdapter that shows Foodorderlist rows, inflating item_refund_items through data binding for
 * each one. Rows are diffed by identity on submitList. Because hidePrice is fixed at construction,
 * each bind also sets the price view's visibility.
 */
package refund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;

import java.util.Objects;

import app.databinding.BaseFoodOrderBinding;

/**
 * The order lines of a partial cancellation ("2 x name" and price, R.layout.item_refund_items).
 * The price is left out when the order hides prices.
 */
public final class RefundItemsAdapter extends ListAdapter<Foodorderlist, RefundItemsAdapter.ItemViewHolder> {
    /**
     * Set once in the constructor; showing or hiding prices later needs a new adapter.
     */
    public final boolean hidePrice;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final BaseFoodOrderBinding binding;

        public ItemViewHolder(BaseFoodOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RefundItemsAdapter(boolean hidePrice) {
        // Items are matched by identity, so a list of new Foodorderlist objects replaces every row
        // even when the values are equal.
        super(new DiffUtil.ItemCallback<Foodorderlist>() {
            @Override
            public boolean areItemsTheSame(Foodorderlist oldItem, Foodorderlist newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(Foodorderlist oldItem, Foodorderlist newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        this.hidePrice = hidePrice;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        BaseFoodOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_refund_items, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setFoodOrder(getItem(position));
        // Runs the pending bindings now, so the row holds its data before it is measured.
        holder.binding.executePendingBindings();
        // Set after the bindings run, so this visibility takes effect over any visibility the
        // layout's binding expressions give priceTextView.
        holder.binding.priceTextView.setVisibility(hidePrice ? View.GONE : View.VISIBLE);
    }
}
