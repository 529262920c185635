/*
 * Wraps a single read-only severity code.
 */
package com.pririnex.daldazo.models.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dietaryinfo {
    private final Integer severity_code;

    /**
     * Mask 1 selects the default, so this form yields a severity code of 0, while the one-argument
     * constructor can store null.
     */
    public Dietaryinfo() {
        this(null, 1, null);
    }

    public Dietaryinfo(Integer severity_code, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? Integer.valueOf(0) : severity_code);
    }

    public Dietaryinfo(Integer severity_code) {
        this.severity_code = severity_code;
    }

    public final Integer getSeverity_code() {
        return this.severity_code;
    }
}
