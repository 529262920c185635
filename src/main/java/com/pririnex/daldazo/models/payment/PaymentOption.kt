package com.pririnex.daldazo.models.payment

/**
 * A payment choice the user can pick (a UPI app, another option, a saved card), as handed to
 * PaymentSelectionListener.onPaymentOptionSelected.
 */
abstract class PaymentOption
