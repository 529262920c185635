/*
 * Holds one allergen entry: a name, an image URL, a severity code and a nullable selection flag,
 * all mutable through setters.
 */
package com.pririnex.daldazo.models.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Allergen {
    private String name;
    private String imageurl;
    private Integer severity_code;
    private Boolean isAllergensSelected;

    /**
     * Mask 15 sets all four default bits, giving a null name, image URL and selection flag and a
     * severity code of 0.
     */
    public Allergen() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Bit 1 name, 2 imageurl, 4 severity_code, 8 isAllergensSelected; severity_code is the only
     * one whose default is non-null, Integer 0.
     */
    public Allergen(String name, String imageurl, Integer severity_code, Boolean isAllergensSelected, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : name, (i & 2) != 0 ? null : imageurl, (i & 4) != 0 ? Integer.valueOf(0) : severity_code, (i & 8) != 0 ? null : isAllergensSelected);
    }

    public Allergen(String name, String imageurl, Integer severity_code, Boolean isAllergensSelected) {
        this.name = name;
        this.imageurl = imageurl;
        this.severity_code = severity_code;
        this.isAllergensSelected = isAllergensSelected;
    }

    public final String getImageurl() {
        return this.imageurl;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSeverity_code() {
        return this.severity_code;
    }

    /**
     * Returns the Boolean as stored, so callers must handle null as well as true and false.
     */
    public final Boolean isAllergensSelected() {
        return this.isAllergensSelected;
    }

    public final void setAllergensSelected(Boolean isAllergensSelected) {
        this.isAllergensSelected = isAllergensSelected;
    }

    public final void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSeverity_code(Integer severity_code) {
        this.severity_code = severity_code;
    }
}
