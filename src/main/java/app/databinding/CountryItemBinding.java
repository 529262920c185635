/*
 * Binds one country row. The constructor collects five view slots, passes them to
 * CountrySelectBinding and schedules a first bind; setCountry stores the country and flags it;
 * executeBindings copies the country's name-with-mobile-number text into countryCodeTextView.
 * Flags live in mDirtyFlags and are set, read and cleared under the object's lock, so a setter
 * running alongside a bind is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class CountryItemBinding extends CountrySelectBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Slots 2 to 4 are found by id, and slots 0 and 1 are filled from the views' binding tags,
        // which the constructor then clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.foodItemLinearLayout, 2);
        viewIdIndexMap.put(R.id.flagTextView, 3);
        viewIdIndexMap.put(R.id.selectedImageView, 4);
    }

    public CountryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
        this.countryCardView.setTag(null);
        this.countryCodeTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the 0x3 test in executeBindings pass even when no country was ever
                // set.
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
    public void setCountry(@Nullable com.pririnex.daldazo.models.location.Country country) {
        // Assigned before the flag is raised, so the executeBindings that reads mCountry after
        // taking the flags sees this value.
        this.mCountry = country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setCountry arriving during a bind
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pririnex.daldazo.models.location.Country country = mCountry;
        java.lang.String countryMobileNumber = null;

        // Example: construction leaves the flags at 0x2, and a later setCountry makes them 0x3;
        // either value passes. A null country leaves the text null, so the view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (country != null) {
                    // read country.namewithMobileNumber
                    countryMobileNumber = country.getNamewithMobileNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeTextView, countryMobileNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}
