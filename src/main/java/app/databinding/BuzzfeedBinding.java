/*
 * Maps a pull-to-refresh list layout into the SwipeListBinding fields and tracks pending work in a
 * single dirty-flag word. The public constructor fills a six-slot view array. The private one
 * passes five of those views to the superclass in the superclass's parameter order, then marks the
 * binding dirty and requests a rebind. executeBindings() resets the flags, and those flags are all
 * that hasPendingBindings() looks at.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.R;

/**
 * Pull-to-refresh list binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class BuzzfeedBinding extends SwipeListBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: title 1, refresh layout 2, recycler view 3, progress bar 4, message text 5. The
        // FrameLayout root sits in slot 0.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.buzzfeedRecyclerView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.messageTextView, 5);
    }
    public long dirtyFlags;
    public BuzzfeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BuzzfeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so slot 3 comes
        // first and slot 1 comes last.
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[3],
            (TextView) bindings[5],
            (ProgressBar) bindings[4],
            (SwipeRefreshLayout) bindings[2],
            (TextView) bindings[1]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears it.
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a rebind through the library, which later calls executeBindings() and clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
