package db;

import com.pririnex.daldazo.models.order.CartOrderItem;

/** Host of the cart lists (cart, up-selling): told when the cart content changes. */
public interface CartListener {
    void onCartChanged(boolean changed);

    void onCartUpdated(boolean updated);

    void onItemRemoved(CartOrderItem item);

    void onSubitemEdit(CartOrderItem item);
}
