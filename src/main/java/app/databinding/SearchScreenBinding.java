/*
 * Concrete binding for the search screen layout that maps nine view ids to slots 1 to 9, collects
 * the views with mapBindings and passes them to SearchLayoutBinding. With no variables bound,
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class SearchScreenBinding extends SearchLayoutBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bannerImageLogo, 1);
        viewIdMap.put(R.id.cardView, 2);
        viewIdMap.put(R.id.filterSearchView, 3);
        viewIdMap.put(R.id.titleTextView, 4);
        viewIdMap.put(R.id.filterCategoryRecyclerView, 5);
        viewIdMap.put(R.id.searchContainer, 6);
        // Slot 7 becomes the base's locationRecyclerView.
        viewIdMap.put(R.id.locationRecylerView, 7);
        viewIdMap.put(R.id.poweredByImageView, 8);
        viewIdMap.put(R.id.progressBar, 9);
    }

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root ConstraintLayout at 0 and ids 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    /**
     * Slots are read in the base constructor's order, for example slot 5
     * (filterCategoryRecyclerView) before slot 3 (filterSearchView), and slot 2's card view is
     * passed although the base does not keep it.
     */
    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already set all bits; this lowers them to 0x1 and asks for the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings runs after the requested rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
