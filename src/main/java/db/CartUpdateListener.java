package db;

/** Legacy menu/cart screen: told when the cart changes. */
public interface CartUpdateListener {
    void onCartUpdated(String value);

    void refreshCurrentPage();
}
