package ordercancel;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FoodOrderItemBinding;

/**
 * Row of the partial order cancel list (app.dialogs.PreOrderAdapter): one ordered food with its
 * minus and plus buttons.
 */
public final class PartialOrderCancelViewHolder extends RecyclerView.ViewHolder {
    public final FoodOrderItemBinding binding;

    public PartialOrderCancelViewHolder(FoodOrderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
