/*
 * Binds the payment web page layout: mapBindings fills six slots, the root at 0 and the progress
 * bar, refresh view, two timer buttons and web view at 1 to 5, and the private constructor casts
 * them for PaymentWebBindingBase. No data is bound, so executeBindings only clears the flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class PaymentWebBinding extends PaymentWebBindingBase  {

    /**
     * Slot numbers index the array from mapBindings; for example R.id.paymentWebView maps to 5 and
     * is passed as paymentWebView, while R.id.refreshTimerButton maps to 4 and becomes
     * refreshTimerButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.refreshView, 2);
        sViewsWithIds.put(R.id.timerButton, 3);
        sViewsWithIds.put(R.id.refreshTimerButton, 4);
        sViewsWithIds.put(R.id.paymentWebView, 5);
    }

    public PaymentWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaymentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (WebView) bindings[5]
            , (ProgressBar) bindings[1]
            , (AppCompatButton) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (AppCompatButton) bindings[3]
            );
        // rootLayout is slot 0, the root itself, found by its binding tag; the tag is cleared once
        // mapped and before the binding is registered under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
