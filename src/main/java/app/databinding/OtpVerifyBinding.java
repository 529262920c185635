/*
 * Binding for the one-time-code verification screen. The constructor maps the inflated tree into
 * thirteen slots, hands twelve typed views plus the root to OtpBinding and registers itself on the
 * root view. Nothing is data-bound, so the flag methods only track a requested rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class OtpVerifyBinding extends OtpBinding {

    /**
     * Maps each layout id to a slot from 1 to 12. Slot 0 is the root ConstraintLayout, which
     * becomes rootLayout.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewIds = sparseIntArray).put(R.id.userNameTextView, 1);
        OtpVerifyBinding.sViewIds.put(R.id.titleMessageTextvIew, 2);
        OtpVerifyBinding.sViewIds.put(R.id.userMobileNoTextView, 3);
        OtpVerifyBinding.sViewIds.put(R.id.otpView, 4);
        OtpVerifyBinding.sViewIds.put(R.id.otp_one_edit_text, 5);
        OtpVerifyBinding.sViewIds.put(R.id.otp_two_edit_text, 6);
        OtpVerifyBinding.sViewIds.put(R.id.verifyNumberButton, 7);
        OtpVerifyBinding.sViewIds.put(R.id.linearLayout3, 8);
        OtpVerifyBinding.sViewIds.put(R.id.textviewrescue, 9);
        OtpVerifyBinding.sViewIds.put(R.id.resendButton, 10);
        OtpVerifyBinding.sViewIds.put(R.id.logoImageView, 11);
        OtpVerifyBinding.sViewIds.put(R.id.progressBar, 12);
    }

    public OtpVerifyBinding(final DataBindingComponent bindingComponent, final View view) {
        // Thirteen slots cover indices 0 to 12, so adding an id means raising this count too.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, OtpVerifyBinding.sViewIds));
    }

    private OtpVerifyBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Both code fields are read from slots 5 and 6 as AutoCompleteTextView. The logo, progress
        // bar and resend views come from slots 11, 12 and 10.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[8], (ImageView) bindings[11], (AutoCompleteTextView) bindings[5], (AutoCompleteTextView) bindings[6], (CardView) bindings[4], (ProgressBar) bindings[12], (CustomTextView) bindings[10], (AppCompatTextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (CustomButton) bindings[7]);
        // The root's tag is cleared after mapping, which leaves R.id.dataBinding as the way to
        // reach this binding from the view.
        this.rootLayout.setTag(null);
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
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returning false tells the framework that no observed field changed, so no rebind
        // follows.
        return false;
    }
}
