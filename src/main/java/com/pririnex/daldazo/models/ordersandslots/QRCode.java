/*
 * Mutable holder for a QR entry tied to an order: a name, an order ID and status, a value and a
 * type tag, each set through a plain setter. All fields except type may be null.
 */
package com.pririnex.daldazo.models.ordersandslots;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class QRCode {
    @Nullable
    private String name;
    @Nullable
    private String orderID;
    @Nullable
    private String orderStatus;
    /**
     * Starts as "qr" and is the only field declared non-null, so a new instance already has a
     * usable type before any setter runs.
     */
    @NotNull
    private String type = "qr";
    @Nullable
    private String value;

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getOrderID() {
        return orderID;
    }

    @Nullable
    public final String getOrderStatus() {
        return orderStatus;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setOrderID(@Nullable String orderID) {
        this.orderID = orderID;
    }

    public final void setOrderStatus(@Nullable String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setType(@NotNull String type) {
        // A null passed from Java throws here before assignment, so values set through this method
        // keep the non-null contract of getType.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
