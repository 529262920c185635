/*
 * Binding for a push-notification description card. The constructor maps four slots, passes the
 * card, the description and title texts and a table LinearLayout to PushDescriptionBase, and
 * registers itself on the root. There are no variables, so executeBindings only clears the pending
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class PushDescriptionBinding extends PushDescriptionBase {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewIds = sparseIntArray).put(R.id.table_view, 1);
        PushDescriptionBinding.sViewIds.put(R.id.pushTitleTextView, 2);
        PushDescriptionBinding.sViewIds.put(R.id.description, 3);
    }

    public PushDescriptionBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, PushDescriptionBinding.sViewIds));
    }

    private PushDescriptionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The card at slot 0 is the root. Slots 3, 2 and 1 are passed as the description, title
        // and table, in that order.
        super(bindingComponent, view, 0, (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[1]);
        this.rootCard.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it during this
        // call.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
