package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The global search screen's binding under the name GlobalSearchActivity uses (MenuSearchBinding
 * is its concrete class); the tab, input and overlay views under the names the activity reads.
 */
public abstract class ActivityGlobalSearchBinding extends SearchFragmentBinding {
    public final TextView dishes;
    public final TextView categories;
    public final TextView restaurants;
    public final SearchView searchInput;
    public final ConstraintLayout searchLayout;

    public ActivityGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, CartSummaryBindingBase bottomCart, TextView categories,
            TextView dishes, View noResultIcon, LinearLayout noResultLayout, SearchView searchView,
            ConstraintLayout contentLayout, TextView restaurants, RecyclerView recyclerView,
            CardView roundedMaterialCardView, ImageView iconView, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount, headerText, bottomCart, categories, dishes,
                noResultIcon, noResultLayout, searchView, contentLayout, restaurants, recyclerView,
                roundedMaterialCardView, iconView, footerText);
        this.dishes = dishes;
        this.categories = categories;
        this.restaurants = restaurants;
        this.searchInput = searchView;
        this.searchLayout = contentLayout;
    }
}
