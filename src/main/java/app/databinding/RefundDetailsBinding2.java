/*
 * Binds a refund row to a RefundDetails: setRefundDetails stores the item, sets flag 0x1L and
 * requests a rebind, and executeBindings writes its amount and title into the two text views. Flag
 * 0x2L comes from invalidateAll, and either bit starts a pass that writes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.order.RefundDetails;

public class RefundDetailsBinding2 extends RefundDetailsBinding  {

    public RefundDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id table means every view, the root included, is found through its binding tag;
        // the three slots hold the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private RefundDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.refundAmountTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.refundDateTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setRefundDetails(@Nullable RefundDetails RefundDetails) {
        this.refundDetails = RefundDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind request; the views only change when
        // executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundDetails refundDetails = this.refundDetails;
        String refundDetailsAmount = null;
        String refundDetailsTitle = null;

        // Example: after invalidateAll (0x2L) and setRefundDetails (0x1L) the flags are 0x3L; any
        // later setRefundDetails alone gives 0x1L, which still passes the 0x3L mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null, so both text views are given null.
                if (refundDetails != null) {
                    // read refundDetails.amount
                    refundDetailsAmount = refundDetails.getAmount();
                    // read refundDetails.title
                    refundDetailsTitle = refundDetails.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.refundAmountTextView, refundDetailsAmount);
            // refundDateTextView is filled from getTitle().
            TextViewBindingAdapter.setText(this.refundDateTextView, refundDetailsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundDetails
    flag mapping end*/
}
