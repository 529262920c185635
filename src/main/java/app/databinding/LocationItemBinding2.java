/*
 * Binds one location row. mapBindings fills seven slots, and the constructor passes them to
 * LocationItemBinding and clears the binding tags; setLocation plus executeBindings then copy the
 * location's name, description and thumbnail URL into the row. Bit 0x1 of mDirtyFlags marks a new
 * location and 0x2 a full rebind, and both are set and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class LocationItemBinding2 extends LocationItemBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Ids cover slots 4 to 6; slots 1 to 3 and the root in slot 0 come from binding tags.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.foodItemLinearLayout, 4);
        viewIdIndexMap.put(R.id.textLayout, 5);
        viewIdIndexMap.put(R.id.divider5, 6);
    }

    public LocationItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private LocationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The four tags cleared here are the ones mapBindings used to find the tag-based slots.
        this.locationNameTextView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.locationIconImageView.setTag(null);
        this.locationAddressTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the first executeBindings write the views even if setLocation
                // is never called.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLocation(@Nullable com.pririnex.daldazo.models.location.LocationDTO location) {
        // Saved before flagging, because executeBindings reads mLocation only after taking the
        // flags.
        this.mLocation = location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together lets a setLocation made during the pass set a
            // new bit for the next one.
            mDirtyFlags = 0;
        }
        com.pririnex.daldazo.models.location.LocationDTO location = mLocation;

        java.lang.String locationThumbnailurl = null;
        java.lang.String locationName = null;
        java.lang.String locationDescription = null;

        // Example: flags of 0x1, 0x2 or 0x3 all pass. With a null location, the three strings stay
        // null and the views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (location != null) {
                // read location.thumbnailurl
                locationThumbnailurl = location.getThumbnailurl();
                // read location.name
                locationName = location.getName();
                // read location.description
                locationDescription = location.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameTextView, locationName);
            // The image goes through the static LocationDTO.loadImage, which receives the
            // thumbnail URL even when it is null.
            com.pririnex.daldazo.models.location.LocationDTO.loadImage(this.locationIconImageView, locationThumbnailurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddressTextView, locationDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}
