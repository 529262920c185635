package app.menu2;

import app.databinding.CartOrderItemBinding;
import com.pririnex.daldazo.models.order.CartOrderItem;

/**
 * Runs once a cart row is laid out (posted by CartAdapter): rows of an item with an image keep the
 * image row height, text-only rows at least the smaller row height, with the small spacing above
 * and below the content.
 */
public final class CartRowSizeAction implements Runnable {
    public final CartAdapter.CartItemViewHolder holder;
    public final CartOrderItem item;
    public final CartAdapter adapter;

    public CartRowSizeAction(CartAdapter.CartItemViewHolder holder, CartOrderItem item, CartAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        CartOrderItemBinding binding = holder.getBinding();
        String imageurl = item.getImageurl();
        boolean hasImage = imageurl != null && imageurl.length() != 0;
        binding.contentLayout.setMinimumHeight(hasImage ? adapter.itemHeight : adapter.minRowHeight);
        binding.contentLayout.setPadding(binding.contentLayout.getPaddingLeft(), adapter.smallSpacing,
                binding.contentLayout.getPaddingRight(), adapter.smallSpacing);
    }
}
