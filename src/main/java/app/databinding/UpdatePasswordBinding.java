/*
 * Wires the password update form's eleven slots into PasswordFormBinding and schedules one bind.
 * The FrameLayout root in slot 0 comes from its binding tag and slots 1 to 10 from view ids. The
 * form has no bound variables, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class UpdatePasswordBinding extends PasswordFormBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.scrollView, 1);
        viewIdIndexMap.put(R.id.textView1, 2);
        viewIdIndexMap.put(R.id.emailACEditView, 3);
        viewIdIndexMap.put(R.id.sendOTPButton, 4);
        viewIdIndexMap.put(R.id.textviewpasswordheading, 5);
        viewIdIndexMap.put(R.id.OTPCodeEditText, 6);
        viewIdIndexMap.put(R.id.passwordEditText, 7);
        viewIdIndexMap.put(R.id.confirmPasswordEditText, 8);
        viewIdIndexMap.put(R.id.updatePasswordButton, 9);
        viewIdIndexMap.put(R.id.customProgressLayout, 10);
    }

    public UpdatePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private UpdatePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's: the OTP field in slot 6 comes first and the update
        // button in slot 9 comes last.
        super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (com.pririnex.daldazo.views.CustomProgressLayout) bindings[10]
        , (android.widget.AutoCompleteTextView) bindings[3]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ScrollView) bindings[1]
        , (com.pririnex.daldazo.theme.CustomButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.pririnex.daldazo.theme.CustomButton) bindings[9]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from it, then raises the first pending flag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a pending pass.
                mDirtyFlags = 0x1L;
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
        // With zero observed fields, no change is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so clearing the flags completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
