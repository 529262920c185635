package app.cart2;

import com.pririnex.daldazo.models.payment.PaymentOption;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;
import com.pririnex.daldazo.models.payment.Savedcard;
import com.pririnex.daldazo.models.payment.UPIPaymentOption;

/**
 * Implemented by the host of payment choices: a chosen option, a saved card or a loading change.
 */
public interface PaymentSelectionListener {
    void onLoadingChanged(boolean z);

    void onPaymentOptionSelected(PaymentOption paymentOption);

    void onSavedCardSelected(Savedcard savedcard);

    /** A saved card row was tapped (pay with it). onSavedCardSelected is the confirmed removal. */
    void onCardSelected(Savedcard savedcard);

    void onUpiOptionSelected(UPIPaymentOption upiPaymentOption);

    void onOtherPaymentOptionSelected(OtherPaymentOption otherPaymentOption);

    /** The list header's manage/done toggle. */
    void setEditMode(boolean editMode);
}
