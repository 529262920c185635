/*
 * Binds a QR code screen with no variables: a title, a progress bar, the QR image and a
 * clear-order button under a LinearLayout root. sViewsWithIds fixes their slots, and the
 * constructor passes them to ActionButtonBindingBase. The binding cycle only sets and clears one
 * dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

public class QrCodeBinding extends ActionButtonBindingBase  {

    /**
     * Slots are titleTextView 1, progressBar 2, qrCodeImageView 3 and clearOrderButton 4; slot 0
     * is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.qrCodeImageView, 3);
        sViewsWithIds.put(R.id.clearOrderButton, 4);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public QrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private QrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the button first, then the root LinearLayout, the progress bar,
        // the image and the title; this order does not follow the slot numbers.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[4]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag only makes hasPendingBindings report
            // false.
            this.dirtyFlags = 0;
        }
    }
}
