/*
 * Request body with a base URL, restaurant id, order id, selected date and a cookie. The cookie is
 * loaded from app storage as soon as an instance is built. The constructor reads it through the
 * app context held by AppSession, so that context must be set before any instance is made. The
 * base URL starts from a fixed default that setBaseurl can replace.
 */
package com.pririnex.daldazo.models.account;

import android.content.SharedPreferences;

import com.pririnex.daldazo.models.BaseRequest;

import com.google.gson.annotations.SerializedName;

import app.AppSession;

public final class GenericAppControllerDTO extends BaseRequest {
    @SerializedName("baseurl")
    private String baseurl = "https://api.example/";
    @SerializedName("restauarantid")
    private String restauarantid;
    @SerializedName("orderid")
    private String orderid;
    @SerializedName("selected_date")
    private String selected_date;
    @SerializedName("cookie")
    private String cookie;

    public GenericAppControllerDTO() {
        AppSession.Companion.getSession();
        // Mode 0 is Context.MODE_PRIVATE. The preferences file and the key are both named
        // "cookie".
        SharedPreferences sharedPreferences = AppSession.sharedInstance.appContext.getSharedPreferences("cookie", 0);
        // A missing key yields "" rather than null, so getCookie returns "" until a cookie has
        // been stored or setCookie is called.
        this.cookie = sharedPreferences.getString("cookie", "");
    }

    public final String getBaseurl() {
        return this.baseurl;
    }

    public final String getCookie() {
        return this.cookie;
    }

    public final String getOrderid() {
        return this.orderid;
    }

    public final String getRestauarantid() {
        return this.restauarantid;
    }

    public final String getSelected_date() {
        return this.selected_date;
    }

    public final void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public final void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public final void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public final void setRestauarantid(String restauarantid) {
        this.restauarantid = restauarantid;
    }

    public final void setSelected_date(String selected_date) {
        this.selected_date = selected_date;
    }
}
