/*
 * Maps a filter header layout into the ImageTitleBinding fields and keeps one dirty-flag word. The
 * public constructor fills a four-slot view array. The private one passes the root layout (slot
 * 0), filter text (slot 3), selected-filter image (slot 2) and title (slot 1) to the superclass.
 * It then clears the root's tag, registers the binding on the root view and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

/**
 * Filter header binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class FilterBinding extends ImageTitleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.selectedfilter, 2);
        sViewsWithIds.put(R.id.filtertext, 3);
    }
    public long dirtyFlags;
    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (RelativeLayout) bindings[0],
            (TextView) bindings[3],
            (ImageView) bindings[2],
            (TextView) bindings[1]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears it.
        dirtyFlags = -1L;
        // rootLayout is the superclass field holding slot 0, and its layout tag is cleared once
        // mapping has read it.
        rootLayout.setTag(null);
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
        requestRebind();
    }

    /**
     * The superclass was given 0 local fields, so no field is observed and every change report is
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
