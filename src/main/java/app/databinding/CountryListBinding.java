/*
 * Binds a country list layout with no data variables: a filter card holding a search view, and a
 * recycler view for the countries. The id table fixes each view's slot in the array that
 * mapBindings fills. The constructor casts those slots for the superclass, and executeBindings has
 * nothing to write.
 */
package app.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class CountryListBinding extends RecyclerSearchBindingBase  {

    /**
     * Slots are filterCardView 1, filterSearchView 2 and countryRecyclerView 3; slot 0 is the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterCardView, 1);
        sViewsWithIds.put(R.id.filterSearchView, 2);
        sViewsWithIds.put(R.id.countryRecyclerView, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length 4 is the highest slot in sViewsWithIds plus one, so slot 3 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order RecyclerView, CardView, SearchView, which
        // differs from their slot order of 3, 1, 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (CardView) bindings[1]
            , (SearchView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.dirtyFlags = 0;
        }
    }
}
