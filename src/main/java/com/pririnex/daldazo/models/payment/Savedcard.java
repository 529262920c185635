/*
 * A saved card treated as a kind of PaymentOption, made of its last four digits, card type, an id
 * and an expiry date. All four are required strings fixed at construction.
 */
package com.pririnex.daldazo.models.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Savedcard extends PaymentOption {
    @NotNull
    private final String cardtype;
    /**
     * The expiry date is kept as a string and is not parsed or validated here.
     */
    @NotNull
    private final String expirydate;
    @NotNull
    private final String id;
    @NotNull
    private final String last4digits;

    /**
     * The four arguments are checked for null in parameter order, so when several are null the
     * error names the earliest one. No field is assigned until all four checks pass.
     */
    public Savedcard(@NotNull final String last4digits, @NotNull final String cardtype, @NotNull final String id, @NotNull final String expirydate) {
        Intrinsics.checkNotNullParameter(last4digits, "last4digits");
        Intrinsics.checkNotNullParameter(cardtype, "cardtype");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(expirydate, "expirydate");
        this.last4digits = last4digits;
        this.cardtype = cardtype;
        this.id = id;
        this.expirydate = expirydate;
    }

    @NotNull
    public final String getCardtype() {
        return this.cardtype;
    }

    @NotNull
    public final String getExpirydate() {
        return this.expirydate;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLast4digits() {
        return this.last4digits;
    }
}
