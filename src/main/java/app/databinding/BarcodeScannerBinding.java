/*
 * Binds the barcode scanner screen. The static tables tell mapBindings which of 16 slots each view
 * and the included bottom cart layout fill, and the private constructor hands those slots to
 * ScannerBinding, then schedules a first bind. The screen has no variables of its own, so all the
 * dirty-flag work serves the included cart binding: invalidateAll and hasPendingBindings reach
 * into it, onFieldChange marks it changed, and executeBindings runs its pending bindings. Every
 * read or write of mDirtyFlags happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class BarcodeScannerBinding extends ScannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // The size 16 matches the slot count passed to mapBindings, so include positions and view
        // slots share one index range.
        includes = new ViewDataBinding.IncludedLayouts(16);
        // The include named bottom_cart_view inside the view in slot 0 is inflated from
        // R.layout.bottom_cart_view, and its binding lands in slot 1, which the constructor casts
        // to CartSummaryBindingBase.
        includes.setIncludes(0
            , new String[] {"bottom_cart_view"}
            , new int[] {1}
            , new int[] {R.layout.bottom_cart_view});
        // Slots 2 to 15 are filled by view id, slot 0 is the layout root and slot 1 is the
        // include.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.backButton, 2);
        viewIdIndexMap.put(R.id.chooseFoodCourtButton, 3);
        viewIdIndexMap.put(R.id.filterCardView, 4);
        viewIdIndexMap.put(R.id.filterSearchView, 5);
        viewIdIndexMap.put(R.id.decoratedBarCodeView, 6);
        viewIdIndexMap.put(R.id.searchResultLayout, 7);
        viewIdIndexMap.put(R.id.compactMenuRecyclerView, 8);
        viewIdIndexMap.put(R.id.noResultTextView, 9);
        viewIdIndexMap.put(R.id.toggleFlash, 10);
        viewIdIndexMap.put(R.id.errorMessage, 11);
        viewIdIndexMap.put(R.id.appSettingsButton, 12);
        viewIdIndexMap.put(R.id.errorMessageGroup, 13);
        viewIdIndexMap.put(R.id.cameraDisclaimerText, 14);
        viewIdIndexMap.put(R.id.progressBar, 15);
    }

    public BarcodeScannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdIndexMap));
    }

    // bindings holds the views and the included binding, indexed as in includes and viewIdIndexMap
    private BarcodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, id 0, which onFieldChange routes to the included
        // cart binding.
        super(bindingComponent, root, 1
        , (com.pririnex.daldazo.theme.CustomButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (app.databinding.CartSummaryBindingBase) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.SearchView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        );
        // Links the cart binding, which super has just stored in toolbarLayout, to this binding as
        // its container.
        setContainedBinding(this.toolbarLayout);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, since a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((app.databinding.CartSummaryBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(app.databinding.CartSummaryBindingBase ToolbarLayout, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work is to run the
            // included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
