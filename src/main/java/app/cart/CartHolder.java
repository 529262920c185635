package app.cart;

/**
 * The cart under the name CartAdapter, NoteTextWatcher and UnifiedCartOptionsRequest use:
 * CartManager2's single instance.
 */
public final class CartHolder {
    public static final CartManager2 instance = CartManager2.instance;
    public static final CartManager2.Companion Companion = CartManager2.Companion;

    private CartHolder() {
    }
}
