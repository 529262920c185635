/*
 * Binds a calendar menu screen that contains one included layout. The base class is given the
 * found views and the included binding, and this class links that included binding back to itself.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to the included binding
 * as well. A change reported by the included binding as field 0 sets bit 0x1 here. Nothing in this
 * layout is written directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.views.CustomProgressLayout;
import com.pririnex.daldazo.views.PagerSlidingTabStrip;
import com.pririnex.daldazo.views.ScrollInterceptViewPager;

public class CalendarMenuBinding  extends MainContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The layout in slot 1 includes cart_summary_view, and the binding of
        // that included layout is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"cart_summary_view"},
                                        new int[] { 2 },
                                        new int[] { R.layout.cart_summary_view });
        // These ids map to slots 3 to 8, which the constructor reads by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainfoodmenulayout, 3);
        sViewsWithIds.put(R.id.foodTabs, 4);
        sViewsWithIds.put(R.id.foodcategorypager, 5);
        sViewsWithIds.put(R.id.calenderPikerCardView, 6);
        sViewsWithIds.put(R.id.calenderPikerFAB, 7);
        sViewsWithIds.put(R.id.customProgressLayout, 8);
    }
    public long mDirtyFlags;
    public CalendarMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalendarMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange, which treats local field 0 as the
        // included binding.
        super(bindingComponent, root, 1, (CardView) bindings[6], (Button) bindings[7], (ConfirmDialogBinding) bindings[2], (CustomProgressLayout) bindings[8], (PagerSlidingTabStrip) bindings[4], (ScrollInterceptViewPager) bindings[5], (LinearLayout) bindings[3], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // the included layout keeps a reference to this containing binding
        ViewDataBinding containedBinding = this.includedLayout;
        // The null check covers a root where no include was found. Once the link is set, a rebind
        // requested by the included binding is forwarded to this one.
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both bindings are redrawn on the next pass.
        includedLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ConfirmDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(ConfirmDialogBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Returning true tells the base class a rebind is
            // needed; any other id is ignored.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // After clearing its own flags, this runs the included binding's pending bindings.
        executeBindingsOn(this.includedLayout);
    }
}
