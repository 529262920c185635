/*
 * Abstract data-binding base for a pull-to-refresh list screen. The constructor stores the list, a
 * title text, a progress bar and the SwipeRefreshLayout as public fields for subclasses and
 * callers, and nothing is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleView;

    public SwipeListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final TextView titleView, final ProgressBar progressBar, final SwipeRefreshLayout swipeRefresh, final TextView subtitleText) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
