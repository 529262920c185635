/*
 * Request body carrying a link id and a cookie on top of whatever BaseRequest holds. The
 * constructor sets both values and the setters can replace them later.
 */
package com.pririnex.daldazo.models;

public final class LinkedSodexoRequest extends BaseRequest {
    private String linkid;
    private String cookie;

    public LinkedSodexoRequest(String linkid, String cookie) {
        this.linkid = linkid;
        this.cookie = cookie;
    }

    public final String getCookie() {
        return this.cookie;
    }

    public final String getLinkid() {
        return this.linkid;
    }

    public final void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public final void setLinkid(String linkid) {
        this.linkid = linkid;
    }
}
