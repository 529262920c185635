/*
 * Checks the cancellation description as the user types. Non-blank text clears the error on the
 * fragment's description field, while null or blank text sets the mandatory-fields message there.
 * The binding is read on every change, so the watcher must only fire after onCreateView has set
 * it. The before and after callbacks do nothing.
 */
package orderhistory;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririnex.compass.R;

import app.databinding.CancelReasonBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DescriptionTextWatcher implements TextWatcher {
    public final CancellationReasonDialogFragment fragment;

    public DescriptionTextWatcher(CancellationReasonDialogFragment cancellationReasonDialogFragment) {
        this.fragment = cancellationReasonDialogFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The expression is 0 only for non-null, non-blank text; "   " counts as blank and takes
        // the error branch.
        if ((charSequence != null && !StringsKt.isBlank(charSequence) ? 0 : 1) == 0) {
            CancelReasonBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.descriptionEditText.setError(null);
                return;
            }
            // Throws when the fragment's binding has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CancellationReasonDialogFragment cancellationReasonDialogFragment = this.fragment;
        CancelReasonBaseBinding binding2 = cancellationReasonDialogFragment.binding;
        if (binding2 != null) {
            binding2.descriptionEditText.setError(cancellationReasonDialogFragment.getString(R.string.please_fill_mandatory_fields));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
