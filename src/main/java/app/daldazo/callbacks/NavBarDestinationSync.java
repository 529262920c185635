package app.daldazo.callbacks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import d1.g_2;
import d1.n;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Checks the navigation bar item that matches the current destination.
 * Once the bar has been garbage collected, the listener removes itself.
 */
public final class NavBarDestinationSync implements g_2.b_2 {

    public final WeakReference<NavigationBarView> viewRef;
    public final g_2 navController;

    public NavBarDestinationSync(WeakReference<NavigationBarView> viewRef,
                                 g_2 navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void a(g_2 controller,
                  n destination,
                  Bundle args) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavigationBarView view = viewRef.get();
        // Removal happens lazily, on the first destination change after the bar is collected, not
        // when collection happens.
        if (view == null) {
            Objects.requireNonNull(navController);
            navController.q_3.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
        int size = menu.size();
        // Every item whose id matches is checked. Items that don't match are never unchecked here.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            if (c2.Intrinsics.checkNotNullExpressionValue(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
