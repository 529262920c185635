package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a list layout with a swipe refresh container. It holds the recycler view and the
 * refresh layout; it is a RefreshListBinding, the type RestaurantListFragment reads it as.
 */
public abstract class RefreshListBinding2 extends RefreshListBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListBinding2(Object bindingComponent, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ProgressBar progressBar) {
        super(bindingComponent, view, i, recyclerView, progressBar, swipeRefreshLayout, null);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
