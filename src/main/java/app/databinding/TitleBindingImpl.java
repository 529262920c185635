/*
 * Shows a String title in upper case on a MaterialTextView. setTitle stores the value, sets dirty
 * bit 0 and requests a rebind, while invalidateAll(), called at the end of construction, sets bit
 * 1. executeBindings() takes and clears the flags under the lock. If either bit was set, it writes
 * the upper-cased title, or null, to the text view.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBindingImpl extends TitleBinding2 {

    public TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextViewToUpperCase = null;
        // title is read after the flags are cleared. A setTitle that lands in between sets bit 0
        // again and causes one more pass rather than being lost.
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
            if (title != null) {
                // Example: after setTitle("home") the flags are 1, so this pass sets the text to
                // "HOME". toUpperCase() follows the default locale, and a null title skips this so
                // setText receives null.
                titleTextViewToUpperCase = title.toUpperCase();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleTextViewToUpperCase);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // bit 0: title changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
