/*
 * Plain holder for a country's code, name and mobile dialling code, with one derived display
 * label.
 */
package com.pririnex.daldazo.models.location;

import androidx.annotation.Keep;

@Keep
public final class Country {
    private String code;
    private String mobileCode;
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final String getMobileCode() {
        return this.mobileCode;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Builds name + " (+" + mobileCode + ")"; for example name "Chile" and code "56" give "Chile
     * (+56)". A null field appears as the text "null".
     */
    public final String getNamewithMobileNumber() {
        StringBuilder sb = new StringBuilder();
        sb.append((Object) this.name);
        sb.append(" (+");
        return sb.append(this.mobileCode).append(')').toString();
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
