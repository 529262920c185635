package com.pririnex.daldazo.models.menu;

import serialization.JsonName;

/**
 * Holds only the disclaimer text, which is null until set or deserialized.
 */
public final class Message {
    @JsonName("disclaimer")
    private String disclaimer;

    public final String getDisclaimer() {
        return this.disclaimer;
    }

    public final void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
