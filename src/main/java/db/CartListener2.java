package db;

import com.pririnex.daldazo.models.global_search.Dish;

/** Host of the dish search results. */
public interface CartListener2 {
    void onDishAdd(Dish dish);

    void onDishRemove(Dish dish);

    void onDishShare(Dish dish);

    /** The add path of the dish row (ClickDispatcher) under its own name. */
    default void onDishAdded(Dish dish) { onDishAdd(dish); }
}
