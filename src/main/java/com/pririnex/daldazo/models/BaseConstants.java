/*
 * Immutable pair of a base URL and a domain URL, both fixed by the constructor and only read
 * afterwards.
 */
package com.pririnex.daldazo.models;

public final class BaseConstants {
    private final String baseURL;
    private final String domainURL;

    public BaseConstants(String baseURL, String domainURL) {
        this.baseURL = baseURL;
        this.domainURL = domainURL;
    }

    public final String getBaseURL() {
        return this.baseURL;
    }

    public final String getDomainURL() {
        return this.domainURL;
    }
}
