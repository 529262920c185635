/*
 * Row holder for one pre-order date. It keeps the item's data binding, whose root view becomes the
 * row, and the listener that row taps are reported to.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PreBookingDateItemBinding;

public final class PreOrderDateViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final PreBookingDateItemBinding binding;
    public final OnDateSelectedListener listener;

    public PreOrderDateViewHolder(PreBookingDateItemBinding preBookingDateItemBinding, OnDateSelectedListener onDateSelectedListener) {
        // The binding's root is handed to RecyclerView as the recycled item view.
        super(preBookingDateItemBinding.mRoot);
        this.binding = preBookingDateItemBinding;
        this.listener = onDateSelectedListener;
    }
}
