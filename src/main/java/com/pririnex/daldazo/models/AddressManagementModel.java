/*
 * Gson model of an address list reply. "data", keyed by its field name since it has no
 * SerializedName, holds the Address entries, and "default" holds a string; both are null when
 * absent.
 */
package com.pririnex.daldazo.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class AddressManagementModel {
    private ArrayList<Address> data;
    @SerializedName("default")
    private String addressDefault;

    public final String getAddressDefault() {
        return this.addressDefault;
    }

    public final ArrayList<Address> getData() {
        return this.data;
    }

    public final void setData(ArrayList<Address> data) {
        this.data = data;
    }
}
