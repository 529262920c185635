/*
 * Keeps a Material navigation bar's checked item in step with a NavController: on each destination
 * change it walks the bar's menu and checks every item whose id equals the new destination's id or
 * the id of any graph containing it. The bar is held only through a WeakReference so the listener
 * does not keep it alive; once the reference is cleared, the next change unregisters the listener
 * from navController and does nothing else.
 */
package app.daldazo.callbacks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

/**
 * Checks the navigation bar item that matches the current destination.
 * Once the bar has been garbage collected, the listener removes itself.
 */
public final class NavBarDestinationSync implements NavController.OnDestinationChangedListener {

    public final WeakReference<NavigationBarView> viewRef;
    public final NavController navController;

    public NavBarDestinationSync(WeakReference<NavigationBarView> viewRef,
                                 NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller,
                  NavDestination destination,
                  Bundle args) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavigationBarView view = viewRef.get();
        if (view == null) {
            Objects.requireNonNull(navController);
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            // A nested screen therefore checks its enclosing graph's item; items that do not match
            // are not touched by this loop.
            if (matchDestination(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }

    /* True when the destination or one of its parents has the given id. */
    private static boolean matchDestination(NavDestination destination, int destId) {
        Iterator<NavDestination> it = NavDestination.Companion.getHierarchy(destination).iterator();
        while (it.hasNext()) {
            if (it.next().getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
