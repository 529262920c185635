/*
 * A BaseRequest with one extra "name" key, "" until setName is called; the constructor still fills
 * the base fields from the session.
 */
package com.pririnex.daldazo.models;

import com.google.gson.annotations.SerializedName;

public final class DeleteRequest extends BaseRequest {
    @SerializedName("name")
    private String name = "";

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
