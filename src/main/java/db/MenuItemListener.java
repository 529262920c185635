package db;

/** Host of a menu item grid. */
public interface MenuItemListener {
    void onItemSelected(String itemId);

    void onItemsUpdated();
}
