/*
 * Abstract binding for a list screen with a recycler, a progress bar and a swipe-to-refresh
 * layout, kept as final fields for the screens that extend it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /** The same refresh layout, under the name the list screens use. */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;

    public RefreshListBinding(Object dataBindingComponent, View view, int i, RecyclerView recyclerView2, ProgressBar progressBar2, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        super(dataBindingComponent, view, i);

        this.recyclerView = recyclerView2;
        this.progressBar = progressBar2;
        this.refreshLayout = swipeRefreshLayout;
        // Both names hold the same instance, so listeners or refreshing state set through either
        // act on one view.
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
