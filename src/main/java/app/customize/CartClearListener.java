/*
 * Handles confirming a cart clear on the dashboard: it empties the CartManager cart, shows a
 * toast, refreshes the cart view, optionally switches tab, and marks the dashboard as cleared.
 */
package app.customize;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;

import app.cart.CartManager;

import kotlin.jvm.internal.Intrinsics;

public final class CartClearListener implements DialogInterface.OnClickListener {

    public final MainDashboard dashboard;
    public final boolean clearCart;
    public final boolean refreshFlag;
    public final int selectedTab;

    public CartClearListener(MainDashboard mainDashboard, boolean clearCart, boolean refreshFlag, int selectedTab) {
        this.dashboard = mainDashboard;
        this.clearCart = clearCart;
        this.refreshFlag = refreshFlag;
        this.selectedTab = selectedTab;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainDashboard dashboard = this.dashboard;
        boolean clearCart = this.clearCart;
        boolean refreshFlag = this.refreshFlag;
        int selectedTab = this.selectedTab;
        int defaultState = MainDashboard.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dashboard, "this$0");
        // The cart is reset before refreshCart so that the refresh shows it empty.
        CartManager.instance.reset();
        Toast.makeText(dashboard, dashboard.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
        dashboard.refreshCart();
        // Despite its name, clearCart only decides whether selectTab runs; refreshFlag and
        // selectedTab are passed straight through to it.
        if (clearCart) {
            dashboard.selectTab(refreshFlag, selectedTab);
        }
        // Set last on every click. DashboardTabListener sets it back to false when it opens the
        // second tab.
        dashboard.cartCleared = true;
    }
}
