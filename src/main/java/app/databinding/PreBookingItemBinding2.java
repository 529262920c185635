/*
 * Binds one pre-booking card to a PreBooking: setPreBooking stores the item, sets flag 0x1L and
 * schedules a rebind, and executeBindings copies its name, description and image URL into the
 * title, date and icon views. Flag 0x2L stands for invalidateAll, so a pass writes the views when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.prebooking.PreBooking;

public class PreBookingItemBinding2 extends PreBookingItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the food item layout is found by id; slots 0 to 3 are found by binding tags, which
        // the constructor clears through preBookingCard, dateTextView, iconImageView and
        // titleTextView.
        sViewsWithIds.put(R.id.foodItemLinearLayout, 4);
    }

    public PreBookingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PreBookingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.preBookingCard.setTag(null);
        this.dateTextView.setTag(null);
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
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
    public void setPreBooking(@Nullable PreBooking PreBooking) {
        this.preBooking = PreBooking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for this property are told before the rebind is requested; the
        // views only change when executeBindings runs.
        notifyPropertyChanged(17);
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
        // The item is read once after the flags are taken; a setPreBooking call during the pass
        // marks 0x1L again and so causes another pass.
        PreBooking preBooking = this.preBooking;
        String preBookingName = null;
        String preBookingImageurl = null;
        String preBookingDescription = null;

        // Example: a fresh binding that gets setPreBooking has flags 0x2L | 0x1L = 0x3L; a later
        // setPreBooking alone leaves 0x1L, and 0x1L & 0x3L is non-zero, so both cases update the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, so the texts and the image loader
                // are given null.
                if (preBooking != null) {
                    // read preBooking.name
                    preBookingName = preBooking.getName();
                    // read preBooking.imageurl
                    preBookingImageurl = preBooking.getImageurl();
                    // read preBooking.description
                    preBookingDescription = preBooking.getDescription();
                }
        }
        // Values are gathered first and written to the views in this second block under the same
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, preBookingDescription);
            ViewUtils.loadDefaultImage(this.iconImageView, preBookingImageurl);
            TextViewBindingAdapter.setText(this.titleTextView, preBookingName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preBooking
    flag mapping end*/
}
