/*
 * Concrete binding for a profile layout. It maps 21 view ids to slots 2 through 22, lets
 * mapBindings gather 23 views, and passes 21 of them to BaseFoodMenuBinding's constructor. No
 * variables are bound, so the dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class ProfileBinding extends BaseFoodMenuBinding  {

    /**
     * Slots 2 through 22 are keyed by id; slot 0 is the root and slot 1 is not listed, so
     * mapBindings fills it from the layout's binding tag rather than an id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.allergensLayoutView, 2);
        viewIdMap.put(R.id.profileMainLayout, 3);
        viewIdMap.put(R.id.mainScrollView, 4);
        viewIdMap.put(R.id.profileImageView, 5);
        viewIdMap.put(R.id.profileNoImageTextView, 6);
        viewIdMap.put(R.id.editInfoTextView, 7);
        viewIdMap.put(R.id.dynamicProfileRecyclerView, 8);
        viewIdMap.put(R.id.deleteButton, 9);
        viewIdMap.put(R.id.showQRCode_Button, 10);
        viewIdMap.put(R.id.dietaryNeedTextView, 11);
        viewIdMap.put(R.id.dietaryNeedCardView, 12);
        viewIdMap.put(R.id.allergenRecyclerView, 13);
        viewIdMap.put(R.id.delinkSodexoLinearLayout, 14);
        viewIdMap.put(R.id.delinkSodexoTextView, 15);
        viewIdMap.put(R.id.disclaimerTextView, 16);
        viewIdMap.put(R.id.textviewpasswordheading, 17);
        viewIdMap.put(R.id.oldPasswordEditText, 18);
        viewIdMap.put(R.id.passwordEditText, 19);
        viewIdMap.put(R.id.confirmPasswordEditText, 20);
        viewIdMap.put(R.id.changePasswordButton, 21);
        viewIdMap.put(R.id.customProgressText, 22);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root, the tag-found layout at 1, and the 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }
    /**
     * Arguments follow the base constructor's parameter order, so slots are read out of sequence,
     * from 13 first to 17 last; slots 0 and 1 are not passed and only have their tags cleared.
     */
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[2]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (com.pririnex.daldazo.views.CustomProgressLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Storing the binding under R.id.dataBinding comes after the tags are cleared, so a
        // binding lookup on this root returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set all flag bits, lowering them to 0x1 and asking
        // for one deferred executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only the flags change here; the 21 views keep whatever the layout or callers
                // gave them.
                mDirtyFlags = 0;
        }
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
