/*
 * Turns an inflated login view tree into a binding. mapBindings fills the slot array, and the
 * private constructor casts every slot to its view type and passes the views up in the
 * superclass's parameter order. The binding then clears the tags mapBindings read, stores itself
 * on the root and calls invalidateAll(), which sets the flag to 1 and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Login screen binding with 23 slots. Nothing is bound, so executeBindings() only resets the flags.
 */
public class LoginBindingImpl extends LoginFragmentBinding {
    /**
     * Maps 21 ids to slots 2 to 22. Slot 1 has no entry, so mapBindings finds the LinearLayout
     * cast from bindings[1] by its binding tag instead, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.youaccept, 2);
        sViewsWithIds.put(R.id.scrollView3, 3);
        sViewsWithIds.put(R.id.logoImageView, 4);
        sViewsWithIds.put(R.id.welcomeMessageTextView, 5);
        sViewsWithIds.put(R.id.logInMessage, 6);
        sViewsWithIds.put(R.id.logInRecyclerView, 7);
        sViewsWithIds.put(R.id.sendOTPButton, 8);
        sViewsWithIds.put(R.id.orViw, 9);
        sViewsWithIds.put(R.id.customButton, 10);
        sViewsWithIds.put(R.id.orTextView, 11);
        sViewsWithIds.put(R.id.customButton2, 12);
        sViewsWithIds.put(R.id.ssoLoginRecyclerView, 13);
        sViewsWithIds.put(R.id.loginChecksRecyclerView, 14);
        sViewsWithIds.put(R.id.iAcceptPromotionalNotificationCheckBox, 15);
        sViewsWithIds.put(R.id.legalNoticeButton, 16);
        sViewsWithIds.put(R.id.supportLinearLayout, 17);
        sViewsWithIds.put(R.id.textviewrescue, 18);
        sViewsWithIds.put(R.id.helpButton, 19);
        sViewsWithIds.put(R.id.progressCircle, 20);
        sViewsWithIds.put(R.id.signUpLayOut, 21);
        sViewsWithIds.put(R.id.signUpButton, 22);
    }

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 covers the root slot, the tagged container slot and the 21 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // name the slot of the view that parameter expects. The container from slot 1 comes first
        // and the plain View from slot 2 comes last. A slot whose view has another class fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[10]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[12]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ScrollView) bindings[3]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[8]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Removes the binding tags from the container and the root layout once mapBindings has
        // used them to find the views.
        this.layoutContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Set to 1 by invalidateAll() during construction, so hasPendingBindings() stays true until the first executeBindings().
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
