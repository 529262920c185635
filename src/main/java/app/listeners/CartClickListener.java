package app.listeners;

import android.view.View;

import app.cart.CartManager2;
import app.menu2.CartAdapter;
import com.pririnex.daldazo.models.order.CartOrderItem;

/**
 * Click on the title of a cart row whose item has options (CartAdapter, mode 3): the row's cart
 * item goes to the cart host to edit its options. The view's tag holds the cart item id.
 */
public final class CartClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final int mode;

    public CartClickListener(CartAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        CartOrderItem item = tag instanceof String ? CartManager2.instance.cartItems.get(tag) : null;
        if (item != null && adapter.viewModel != null) {
            adapter.viewModel.onSubitemEdit(item);
        }
    }
}
