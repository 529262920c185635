package app.cart2;

import com.pririnex.daldazo.models.payment.PaymentOption;
import com.pririnex.daldazo.models.payment.Savedcard;

/**
 * Implemented by the host of payment choices: a chosen option, a saved card or a loading change.
 */
public interface PaymentSelectionListener {
    void onLoadingChanged(boolean z);

    void onPaymentOptionSelected(PaymentOption paymentOption);

    void onSavedCardSelected(Savedcard savedcard);
}
