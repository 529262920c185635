/*
 * Binds a restaurant list card to a Restaurant model. setRestaurant stores the model and marks it
 * dirty. executeBindings then puts the extras description into distanceTextView and the name into
 * statusTextView, and hides dividerView when the restaurant is available. Two dirty bits share the
 * flags word, 0x8 from invalidateAll and 0x4 from setRestaurant, and both are tested together
 * through the mask 0xc.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class RestaurantItemBinding3 extends RestaurantBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        // Ids start at slot 4 because slot 0 is the root and slots 1 to 3 are the three tagged
        // views that executeBindings writes to. Those tags are cleared in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.logoImageView, 4);
        viewIds.put(R.id.restaurantLinearLayout, 5);
        viewIds.put(R.id.restaurant_rating_text_view, 6);
        viewIds.put(R.id.orderPerSlot, 7);
        viewIds.put(R.id.separator, 8);
        viewIds.put(R.id.offerTextView, 9);
    }

    public long dirtyFlags = -1L;

    public RestaurantItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses ten slots: the root, three tagged views and ids 4 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private RestaurantItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[1],
                (View) bindings[3], (TextView) bindings[6], (Barrier) bindings[8]);
        ((CardView) bindings[0]).setTag(null);
        this.distanceTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass binds the views even before setRestaurant is called,
        // using a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRestaurant(@Nullable com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant Restaurant) {
        // The field is written before the flag is raised, so a rebind triggered by bit 0x4 reads
        // the new model.
        this.mRestaurant = Restaurant;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the property changed, then schedules the rebind.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setRestaurant during
        // the pass leaves a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean restaurantAvailableGone = false;
        java.lang.String restaurantDescription = null;
        java.lang.String restaurantName = null;
        com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant restaurant = this.mRestaurant;
        com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantExtras restaurantExtra = null;
        boolean restaurantAvailable = false;

        // 0xc is 0x4 | 0x8. After only setRestaurant the flags are 0x4, and 0x4 & 0xc = 0x4, so
        // the block runs; with no bits set nothing is rebound.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null model leaves the name and description null and availability false. Both
                // texts are then set to null and the divider stays visible.
                if (restaurant != null) {
                    // read restaurant.extras
                    restaurantExtra = restaurant.getExtras();
                    // read restaurant.name
                    restaurantName = restaurant.getName();
                    // read restaurant.availabe
                    restaurantAvailable = restaurant.isAvailabe();
                }

                if((dirtyFlags & 0xcL) != 0) {
                    if(restaurantAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The extras can be null even when the model is not, and then the description
                // stays null.
                if (restaurantExtra != null) {
                    // read restaurant.extras.description
                    restaurantDescription = restaurantExtra.getDescription();
                }

            // Holds the availability value itself; true hides the divider below.
            restaurantAvailableGone = restaurantAvailable;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.distanceTextView, restaurantDescription);
            TextViewBindingAdapter.setText(this.statusTextView, restaurantName);
            // An available restaurant hides the divider with GONE, while an unavailable one or a
            // null model shows it.
            this.dividerView.setVisibility(restaurantAvailableGone ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
