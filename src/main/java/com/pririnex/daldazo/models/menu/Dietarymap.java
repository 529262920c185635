/*
 * Immutable triple of name, warning and danger strings, set once by a constructor and only read
 * afterwards.
 */
package com.pririnex.daldazo.models.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dietarymap {
    private final String danger;
    private final String name;
    private final String warning;

    /**
     * Mask 7 defaults all three fields, and each default is null, so this instance holds only
     * nulls.
     */
    public Dietarymap() {
        this(null, null, null, 7, null);
    }

    public Dietarymap(String name, String warning, String danger, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : name, (i & 2) != 0 ? null : warning, (i & 4) != 0 ? null : danger);
    }

    public Dietarymap(String name, String warning, String danger) {
        this.name = name;
        this.warning = warning;
        this.danger = danger;
    }

    public final String getDanger() {
        return this.danger;
    }

    public final String getName() {
        return this.name;
    }

    public final String getWarning() {
        return this.warning;
    }
}
