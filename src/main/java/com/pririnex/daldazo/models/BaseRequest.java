/*
 * Common body for outgoing requests; subclasses add their own keys, which Gson writes alongside
 * these. The constructor fills language, location, food court, app id and version from the default
 * locale and the AppSession. Values are captured once at construction, so a later session change
 * does not reach an existing request. A caller that needs a particular location must therefore put
 * it in the session first, as sendLocationRequest does with savedText.
 */
package com.pririnex.daldazo.models;

import app.AppSession;
import app.AppUtils;

import com.google.gson.annotations.SerializedName;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.util.Locale;

public class BaseRequest {
    @SerializedName("action")
    private String action = "default";
    /**
     * Fixed value; Gson still writes final fields, so every request carries "sender":"app".
     */
    @SerializedName("sender")
    private final String sender = "app";
    @SerializedName("lang")
    private final String lang;
    @SerializedName("location")
    private String location;
    /**
     * Null until setSsoAction is called; with Gson's default settings, a null field is left out of
     * the JSON.
     */
    @SerializedName("sso_action")
    private String ssoAction;
    @SerializedName("os")
    private final String os = "android";
    @SerializedName("foodcourt")
    private String foodcourt;
    @SerializedName("appid")
    private final String appid;
    @SerializedName("appversion")
    private final int appversion;

    /**
     * Location is chosen in order: a non-empty savedText, else "" when the session has no
     * location, else that location's id. Example: savedText "" with a session location whose id is
     * "L7" gives "L7", while savedText "L2" gives "L2" whatever the location is.
     */
    public BaseRequest() {
        String language = Locale.getDefault().getLanguage();
        this.lang = language;
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;
        CharSequence savedText = session.savedText;
        boolean hasSavedText = savedText != null && savedText.length() != 0;
        companion.getSession();
        // Prefer the saved location id, then the id of the current location.
        String locationId;
        if (hasSavedText) {
            locationId = session.savedText;
        } else if (session.location == null) {
            locationId = "";
        } else {
            companion.getSession();
            LocationDTO locationDTO = session.location;
            locationId = locationDTO.getLocationid();
        }
        this.location = locationId;
        companion.getSession();
        this.foodcourt = session.selectedFoodCourt;
        this.appid = AppUtils.getAppId();
        // A literal 27, sent as "appversion" with every request whatever build is installed.
        this.appversion = 27;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getAppid() {
        return this.appid;
    }

    public final int getAppversion() {
        return this.appversion;
    }

    public final String getFoodcourt() {
        return this.foodcourt;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getSsoAction() {
        return this.ssoAction;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setFoodcourt(String foodcourt) {
        this.foodcourt = foodcourt;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setSsoAction(String ssoAction) {
        this.ssoAction = ssoAction;
    }
}
