package db;

/** Host of a menu item grid. */
public interface MenuItemListener {
    void onItemSelected(String itemId);

    void onItemsUpdated();

    /** The grid's tag and quantity callbacks (MenuItemAdapter) under the names its click handlers use. */
    default void onTagSelected(String itemId) { onItemSelected(itemId); }

    default void onTagRemoved(String itemId) { onItemsUpdated(); }

    default void onItemUpdated(String itemId) { onItemsUpdated(); }
}
