/*
 * Only onTextChanged acts; the other two callbacks are empty. Each edit first scans the form's
 * selected cost centers and stores in CartManager2 the payment id whose name part matches the
 * text. Then, while the text field has focus, it checks the text against every offered cost center
 * and clears the field's error.
 */
package app.menu2;

import android.text.Editable;
import android.text.TextWatcher;

import app.cart.CartManager2;

import com.pririnex.daldazo.models.CostCenterInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Keeps the cart's payment method (the selected cost center) in step with the cost-center text typed into the payment
 * form.
 */
public final class CostCenterSearchWatcher implements TextWatcher {
    public final PaymentOptionsAdapter.FreeTextViewHolder form;
    public final PaymentOptionsAdapter.PaymentOption paymentOption;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text skips the search, so no method is stored here, but the focus check
        // below can still clear it.
        if (s != null && s.length() != 0) {
            Iterator<CostCenterInfo> iterator = form.selectedItems.iterator();
            while (iterator.hasNext()) {
                // component2 is used as the payment id. Splitting "12~Kitchen" on '~' gives
                // "Kitchen" at index 1, so typing "kitchen" selects "12~Kitchen". An id with no
                // '~' has no index 1, and that get throws out of the watcher.
                String paymentId = iterator.next().component2();
                // the typed text is matched against the part after '~'
                if (StringsKt.equals(StringsKt.split(paymentId, new String[]{"~"}, false, 0).get(1), s.toString(), true)) {
                    // There is no break, so when several items match, the last one in iteration
                    // order is the one kept.
                    CartManager2.instance.paymentMethod = paymentId;
                }
            }
        }
        // Case-insensitive check, as above. Without a matching name the selection is cleared
        // here while the field has focus.
        if (form.mBinding.freeText.hasFocus()) {
            // The cast needs the cost-center option variant. The names here come from the option's
            // full list, not from the form's selected items.
            Iterable<CostCenterInfo> costCenters = ((PaymentOptionsAdapter.PaymentOption.CostCenterOptions) paymentOption).costCenterPaymentOptions;
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(costCenters, 10));
            for (CostCenterInfo info : costCenters) {
                names.add(StringsKt.split(info.getPaymentid(), new String[]{"~"}, false, 0).get(1));
            }
            boolean found = false;
            for (String name : names) {
                if (StringsKt.equals(name, String.valueOf(s), true)) {
                    found = true;
                }
            }
            if (!found) {
                CartManager2.instance.paymentMethod = null;
            }
            // The error is cleared on every focused edit, whether or not the text matched.
            form.mBinding.freeText.setError(null);
        }
    }

    public CostCenterSearchWatcher(PaymentOptionsAdapter.FreeTextViewHolder form, PaymentOptionsAdapter.PaymentOption paymentOption) {
        this.form = form;
        this.paymentOption = paymentOption;
    }
}
