/*
 * Gives the ordered names of payment options and a map from name to Attributes. Both collections
 * are required, and the same objects passed in are stored and returned.
 */
package com.pririnex.daldazo.models.payment;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Paymentoptions {
    @NotNull
    private final HashMap<String, Attributes> attributes;
    /**
     * Nothing here ties list entries to map keys, so a name in list may have no Attributes entry,
     * and HashMap.get then returns null for it.
     */
    @NotNull
    private final ArrayList<String> list;

    public Paymentoptions(@NotNull final HashMap<String, Attributes> attributes, @NotNull final ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(list, "list");
        this.attributes = attributes;
        this.list = list;
    }

    @NotNull
    public final HashMap<String, Attributes> getAttributes() {
        return this.attributes;
    }

    @NotNull
    public final ArrayList<String> getList() {
        return this.list;
    }
}
