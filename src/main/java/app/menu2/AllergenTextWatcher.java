package app.menu2;

import android.text.Editable;
import android.text.TextWatcher;

import app.cart.CartManager2;

import java.util.List;

/**
 * While the field has focus, clears the stored selection once the typed text no longer
 * matches one of the options, and clears the field's error.
 */
public final class AllergenTextWatcher implements TextWatcher {

    public final PaymentOptionsAdapter.AutoSuggestViewHolder holder;
    public final List<String> options;

    public AllergenTextWatcher(PaymentOptionsAdapter.AutoSuggestViewHolder holder,
                               List<String> options) {
        this.holder = holder;
        this.options = options;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Text set while the field is unfocused, such as text filled in during bind, keeps the
        // stored selection.
        if (!holder.binding.autoCompleteText.hasFocus()) {
            return;
        }
        // Only an exact, case-sensitive match with an option keeps the selection.
        if (!options.contains(String.valueOf(sequence))) {
            CartManager2.instance.paymentMethod = null;
        }
        // The error is cleared on every focused edit, whether or not the text matches.
        holder.binding.autoCompleteText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
