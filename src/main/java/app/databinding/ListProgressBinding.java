/*
 * Abstract data-binding base that pairs a list, a title text and a progress layout. The
 * constructor stores each view and also exposes the list and the title under a second pair of
 * field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.views.CustomProgressLayout;

public abstract class ListProgressBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CustomProgressLayout progressLayout;
    public final TextView titleView;
    // The list and the empty text under the names the address callbacks read.
    public final RecyclerView addressListLayout;
    public final TextView emptyLayout;

    public ListProgressBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, TextView titleView, final CustomProgressLayout progressLayout) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.progressLayout = progressLayout;
        // Both names point at the same view objects, so a change made through either field shows
        // on one and the same view.
        this.addressListLayout = recyclerView;
        this.emptyLayout = titleView;
    }
}
