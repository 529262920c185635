/*
 * Gson-mapped contact for an address, with "name" and "number" strings. Both start as "", keep
 * that value when the key is absent, and are replaced by the setters.
 */
package com.pririnex.daldazo.models;

import com.google.gson.annotations.SerializedName;

public final class ContactDetails {
    @SerializedName("name")
    private String name = "";
    @SerializedName("number")
    private String number = "";

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }
}
