/*
 * ListAdapter that shows RefundDetails rows. Each row inflates item_refund_details through data
 * binding and binds one RefundDetails to it. New lists arrive through submitList, where the
 * DiffUtil callback decides which rows changed.
 */
package refund;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.order.RefundDetails;

import java.util.Objects;

import app.databinding.RefundDetailsBinding;

/**
 * The refund lines of a partial cancellation (title and amount, R.layout.item_refund_details).
 */
public final class ItemsAdapter extends ListAdapter<RefundDetails, ItemsAdapter.ItemViewHolder> {

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RefundDetailsBinding binding;

        public ItemViewHolder(RefundDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ItemsAdapter() {
        // Items are matched by identity, so a new RefundDetails object counts as a different row
        // even when it is equal to the old one, and a rebuilt list replaces rows rather than
        // updating them in place.
        super(new DiffUtil.ItemCallback<RefundDetails>() {
            @Override
            public boolean areItemsTheSame(RefundDetails oldItem, RefundDetails newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(RefundDetails oldItem, RefundDetails newItem) {
                // Contents are compared with equals, and only for rows already judged to be the
                // same item.
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        RefundDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_refund_details, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setRefundDetails(getItem(position));
        // Applies the bindings at once, so the row shows its data before RecyclerView measures it
        // rather than on a later frame.
        holder.binding.executePendingBindings();
    }
}
