/*
 * Binds a QR and user info screen. It finds ten views, passes them to the password form base class
 * and fills three of its text views from a User. The constructor sets the flags through
 * invalidateAll, and the next executeBindings pass reads the user's e-mail, name and mobile
 * number. When there is no e-mail, the e-mail view gets a hint string instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.theme.CustomButton;


public class MyQrInfoBinding  extends PasswordFormBinding {

    /**
     * These ids map to slots 4 to 9. Slots 1 to 3 are the three text views written in
     * executeBindings, found by their binding tags rather than by id. Slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myQRCode_ImageView, 4);
        sViewsWithIds.put(R.id.myInfo_TextView, 5);
        sViewsWithIds.put(R.id.editMyInfo_TextView, 6);
        sViewsWithIds.put(R.id.myInfo_CardView, 7);
        sViewsWithIds.put(R.id.emailTitle_TextView, 8);
        sViewsWithIds.put(R.id.hideQRCode_Button, 9);
    }
    public long mDirtyFlags;
    public MyQrInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MyQrInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the base class in the order of its parameters, not in slot order, so
        // each cast has to match the parameter at its position.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[8], (CustomButton) bindings[9], (CardView) bindings[7], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((TextView) this.titleTextView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.autoCompleteTextView).setTag(null);
        ((TextView) this.scrollView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 0x2 and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String dataEmailid = null;
        // The User is read from the base-class submitButton field at bind time, not kept in a
        // variable of this class.
        User data = (User) this.submitButton;
        // Either bit of 0x3 triggers the read. Because invalidateAll sets 0x2, the first pass
        // after construction takes this path.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.getEmailid()
                dataEmailid = data.getEmailid();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The e-mail view is cast once and used both to look up the hint resource and to set
            // the text.
            TextView emailTextView = (TextView) this.titleTextView;
            // show the e-mail hint when the user has no e-mail
            if (dataEmailid == null) {
                dataEmailid = emailTextView.getResources().getString(R.string.hintemail);
            }
            emailTextView.setText(dataEmailid);
            // The other two text views show the user's name and mobile number, empty without a user.
            ((TextView) this.autoCompleteTextView).setText(data != null ? data.getDisplayName() : null);
            ((TextView) this.scrollView).setText(data != null ? data.getMobilenumber() : null);
        }
    }
}
