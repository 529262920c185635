/*
 * Request body for an address, with the same keys and defaults as Address on top of the
 * BaseRequest fields, which Gson also writes when it serializes this subclass. Constructing one
 * runs the BaseRequest constructor, so language, location, food court and app id come from the
 * locale and the session at that moment. The text fields start as empty strings, addressDefault as
 * FALSE, and latitude and longitude as 0.0, so unset values are still sent. contactDetails is null
 * until set, and with Gson's default settings a null field is left out.
 */
package com.pririnex.daldazo.models;

import com.google.gson.annotations.SerializedName;

public final class AddressRequest extends BaseRequest {
    @SerializedName("address_line")
    private String addressLine = "";
    @SerializedName("contact_details")
    private ContactDetails contactDetails;
    @SerializedName("landmark")
    private String landmark = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("pincode")
    private String pincode = "";
    @SerializedName("default")
    private Boolean addressDefault = Boolean.FALSE;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public final Boolean getAddressDefault() {
        return this.addressDefault;
    }

    public final String getAddressLine() {
        return this.addressLine;
    }

    public final ContactDetails getContactDetails() {
        return this.contactDetails;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPincode() {
        return this.pincode;
    }

    public final void setAddressDefault(Boolean addressDefault) {
        this.addressDefault = addressDefault;
    }

    public final void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public final void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
