/*
 * Holds one process-wide mutable action string that starts as "calculatediscount". setAction
 * rejects null and changes the value that every later getAction call sees.
 */
package com.pririnex.daldazo.models.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoRequestKt {
    @NotNull
    private static String action = "calculatediscount";

    @NotNull
    public static final String getAction() {
        return action;
    }

    public static final void setAction(@NotNull String action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        PaymentInfoRequestKt.action = action;
    }
}
