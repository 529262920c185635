package db;

/** Told when a food item in the cart changed or the cart was refreshed. */
public interface FoodItemCallback {
    void onItemChanged(String foodId);

    void onCartRefreshed();
}
