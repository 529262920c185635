/*
 * Pairs a PaymentExtras with a result string. Both are required, checked for null in the
 * constructor and never reassigned.
 */
package com.pririnex.daldazo.models.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PaymententParmsDTO {
    @NotNull
    private final PaymentExtras extras;
    @NotNull
    private final String result;

    /**
     * extras is checked before result, so when both are null the error names extras.
     */
    public PaymententParmsDTO(@NotNull final PaymentExtras extras, @NotNull final String result) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(result, "result");
        this.extras = extras;
        this.result = result;
    }

    @NotNull
    public final PaymentExtras getExtras() {
        return this.extras;
    }

    @NotNull
    public final String getResult() {
        return this.result;
    }
}
