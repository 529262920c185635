/*
 * Abstract binding for a list screen layout with a toolbar, app bar, refresh layout, recycler
 * list, progress bar and two texts; its constructor accepts those views but keeps none of them as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
    public ActivityListBinding(Object dataBindingComponent, View view, int i, RelativeLayout relativeLayout, AppBarLayout appBarLayout, TextView textView, TextView textView2, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        // Only the binding component, the root view and the observed-field count i reach
        // ViewDataBinding.
        super(dataBindingComponent, view, i);
    }
}
