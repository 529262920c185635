/*
 * Holds one disclaimer string, read from the JSON key disclaimer and null when absent.
 */
package com.pririnex.daldazo.models.menu;

import com.google.gson.annotations.SerializedName;

public final class Message {
    @SerializedName("disclaimer")
    private String disclaimer;

    public final String getDisclaimer() {
        return this.disclaimer;
    }

    public final void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
