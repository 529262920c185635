/*
 * Starts ordering from a subscription option's restaurant. On click it stores the chosen meals per
 * week, the option and the restaurant on the shared cart, prepares the cart's per-restaurant
 * entries, then opens MenuActivity. The option list and the restaurant list are both indexed by
 * the same position, so the two must line up.
 */
package app.menu2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;

import app.cart.CartManager2;
import app.databinding.OrderDetailsBinding4;

public final class RestaurantClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final int position;
    public final WeekNumberAdapter weekAdapter;
    public final OrderDetailsBinding4 binding;

    public RestaurantClickListener(SubscriptionAdapter subscriptionAdapter, int position, WeekNumberAdapter weekNumberAdapter, OrderDetailsBinding4 orderDetailsBinding4) {
        this.adapter = subscriptionAdapter;
        this.position = position;
        this.weekAdapter = weekNumberAdapter;
        this.binding = orderDetailsBinding4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionAdapter adapter = this.adapter;
        int position = this.position;
        WeekNumberAdapter weekAdapter = this.weekAdapter;
        ViewDataBinding binding = this.binding;
        // Takes the week adapter's selection at click time, not the value it had when the listener
        // was made.
        adapter.subscriptionOptions.get(position).setSelectedMealsPerWeek(weekAdapter.selectedWeek);
        CartManager2 cart = CartManager2.instance;
        cart.subscriptionOption = adapter.subscriptionOptions.get(position);
        Context context = binding.getRoot().getContext();
        Object obj = adapter.restaurants.get(position);
        Restaurant restaurant = (Restaurant) obj;
        cart.restaurant = restaurant;
        // Only an explicit false for hiding kitchen notes adds an empty note, and only when the
        // restaurant has none yet, so an existing note is kept; a null flag adds nothing.
        if (Boolean.FALSE.equals(restaurant.getExtras().getHidenotetokitchen()) && !cart.kitchenNotes.containsKey(restaurant.getUniqid())) {
            cart.kitchenNotes.put(restaurant.getUniqid(), "");
        }
        // Only an explicit true marks the restaurant as a buffet.
        if (Boolean.TRUE.equals(restaurant.getExtras().getIsbuffet())) {
            cart.buffetRestaurantIds.add(restaurant.getUniqid());
        }
        Boolean hidePrice = restaurant.getExtras().getHidePrice();
        // A missing hidePrice flag hides prices; only an explicit false shows them.
        cart.hidePrice = hidePrice != null ? hidePrice.booleanValue() : true;
        // The veg filter and the last chosen session are reset so the menu opens with no filter
        // and picks its session afresh; full order mode (viewMenuOnly false) goes with the intent.
        cart.orderFilter = "ALL";
        cart.deliveryMessage = "";
        // The adapter's currentDate goes along as the menu fetch date.
        context.startActivity(new Intent(context, (Class<?>) MenuActivity.class).putExtra("viewMenuOnly", false).putExtra("selectedViewOnlyMenuFetchDate", adapter.currentDate));
    }
}
