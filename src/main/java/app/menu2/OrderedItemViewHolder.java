/*
 * Holds the price-row binding for one ordered food line; OrderedItemsAdapter fills its name and
 * price views.
 */
package app.menu2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BasePriceItemBinding;

public final class OrderedItemViewHolder extends RecyclerView.ViewHolder {

    public final BasePriceItemBinding binding;

    public OrderedItemViewHolder(BasePriceItemBinding basePriceItemBinding) {
        super(basePriceItemBinding.mRoot);
        this.binding = basePriceItemBinding;
    }

}
