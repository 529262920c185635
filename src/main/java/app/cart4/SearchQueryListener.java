/*
 * Filters the sub menu activity's option extras as the user types or submits a search query. Both
 * callbacks run the same steps. First the activity's view model filters its extras by the text.
 * Then the adapter's sub menu takes the filtered sub menu's extras, and the adapter rebuilds its
 * list and redraws. The activity's mViewModel must be set before any query arrives, otherwise a
 * Kotlin uninitialized property exception is thrown; a missing adapter only skips the list
 * refresh.
 */
package app.cart4;

import androidx.appcompat.widget.SearchView;

import com.pririnex.daldazo.models.menu.Options;
import com.pririnex.daldazo.models.menu.SubMenu;
import com.pririnex.daldazo.submenu.SubMenuActivity;

import java.util.HashMap;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SubMenuActivity activity;

    public SearchQueryListener(SubMenuActivity subMenuActivity) {
        this.activity = subMenuActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        CartViewModel cartViewModel = this.activity.mViewModel;
        if (cartViewModel != null) {
            cartViewModel.filterExtras(newText);
            SubMenuAdapter subMenuAdapter = this.activity.adapter;
            if (subMenuAdapter != null) {
                CartViewModel cartViewModel2 = this.activity.mViewModel;
                if (cartViewModel2 != null) {
                    // Extras stay null when the filtered sub menu is null, and that null is
                    // written into the adapter's sub menu as it is.
                    HashMap<String, TreeMap<String, Options>> extras = null;
                    SubMenu filteredSubMenu = cartViewModel2.getFilteredSubMenu();
                    if (filteredSubMenu != null) {
                        extras = filteredSubMenu.getExtras();
                    }
                    SubMenu subMenu = subMenuAdapter.subMenu;
                    if (subMenu != null) {
                        subMenu.setExtras(extras);
                    }
                    // The rebuild comes after the extras are replaced, so it works from the
                    // filtered set.
                    subMenuAdapter.updateList();
                    subMenuAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            // Returning true tells SearchView that this listener handled the text change.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        CartViewModel cartViewModel = this.activity.mViewModel;
        if (cartViewModel != null) {
            cartViewModel.filterExtras(query);
            SubMenuAdapter subMenuAdapter = this.activity.adapter;
            if (subMenuAdapter != null) {
                CartViewModel cartViewModel2 = this.activity.mViewModel;
                if (cartViewModel2 != null) {
                    HashMap<String, TreeMap<String, Options>> extras = null;
                    SubMenu filteredSubMenu = cartViewModel2.getFilteredSubMenu();
                    if (filteredSubMenu != null) {
                        extras = filteredSubMenu.getExtras();
                    }
                    SubMenu subMenu = subMenuAdapter.subMenu;
                    if (subMenu != null) {
                        subMenu.setExtras(extras);
                    }
                    subMenuAdapter.updateList();
                    subMenuAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
