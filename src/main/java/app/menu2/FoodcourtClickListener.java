/*
 * Shares one click listener class among three screens and chooses the action from actionType.
 * owner, host and payload hold different types for each action and are cast in onClick. Action 0
 * opens a web view from a menu adapter using two strings. Action 1 asks the address list's
 * listener to edit the tapped address. Every other value handles a tap on a restaurant, either
 * selecting it or explaining why it cannot be ordered.
 */
package app.menu2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;
import app.address.AddressListAdapter;
import app.foodcourt.listeners.RestaurantViewHolder;

import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat;

import db.AddressSelectionListener;
import db.BookingCallback;

import java.util.ArrayList;
import java.util.Objects;

public final class FoodcourtClickListener
    implements android.view.View.OnClickListener
{

    public FoodcourtClickListener(Object obj, Object obj1, Object obj2, int i)
    {
        actionType = i;
        owner = obj;
        host = obj1;
        payload = obj2;
    }

    public final void onClick(View view)
    {
        switch (actionType)
        {
            case 0:
            {
                MenuItemAdapter menuitemadapter = (MenuItemAdapter) owner;
                String s = (String) host;
                String s1 = (String) payload;
                // host and payload go to openWebView in that order, with both flags false and a
                // null last argument.
                AppUtils.openWebView(menuitemadapter.context, s, s1, false, false, null);
                return;
            }
            case 1:
            {
                AddressListAdapter addresslistadapter = (AddressListAdapter) owner;
                RecyclerView.ViewHolder addressviewholder = (AddressListAdapter.AddressViewHolder) host;
                try
                {
                    AddressSelectionListener listener = addresslistadapter.listener;
                    if (listener != null)
                    {
                        // The position is taken at click time. A null list leaves address null, so
                        // requireNonNull throws. That, like an out-of-range index, is caught
                        // without calling onAddressEdit.
                        int adapterPosition = addressviewholder.getAdapterPosition();
                        ArrayList<Address> addresses = addresslistadapter.addresses;
                        Address address;
                        if (addresses != null)
                            address = addresses.get(addressviewholder.getAdapterPosition());
                        else
                            address = null;
                        Objects.requireNonNull(address);
                        listener.onAddressEdit(adapterPosition, address);
                    }
                }
                catch (Exception exception)
                {
                    exception.getMessage();
                }
                return;
            }
            default:
            {
                Restaurant restaurant = (Restaurant) owner;
                RestaurantViewHolder holder = (RestaurantViewHolder) host;
                RestaurantStat restaurantStat = (RestaurantStat) payload;
                if (restaurant.isAvailabe())
                {
                    BookingCallback listener = holder.listener;
                    // Without a listener, a tap on an available restaurant does nothing.
                    if (listener != null)
                        listener.onRestaurantSelected(restaurant);
                } else
                {
                    // The return value is unused; the selected food court is read from the static
                    // sharedInstance afterwards.
                    AppSession.Companion.getInstance();
                    Foodcourts foodcourts = AppSession.sharedInstance.getSelectedFoodcourt();
                    FoodcourtExtras extras;
                    // Short-circuits to false when no food court is selected or it has no extras.
                    boolean restaurantWiseSlots = foodcourts != null && (extras = foodcourts.getExtras()) != null
                            && extras.getRestaurant_wise_slots();
                    // The slot message needs all three conditions: slot-wise ordering on, a stat
                    // present, and that stat unavailable. For example, slots on with a null stat
                    // falls through to the restaurant's own not-available message.
                    if (restaurantWiseSlots && restaurantStat != null && !restaurantStat.isAvailable())
                    {
                        AppUtils.showAlert(holder.itemView.getContext(), "", "Order per slot is full.");
                    } else
                    {
                        AppUtils.showAlert(holder.itemView.getContext(), "", restaurant.getExtras().getRestNotAvailableMessage());
                    }
                }
                return;
            }
        }
    }

    public final int actionType;
    public final Object host;
    public final Object owner;
    public final Object payload;
}
