/*
 * Builds the body of a menu request. The constructor reads the session once: it sets pushid to
 * "FCM=" followed by the saved registration id for the app context, starts preordertype as an
 * empty string and creates a MenuExtras snapshot of the session. foodcourtid, preordertimestamp
 * and restaurantidlist stay null, and preorder stays false, until set.
 */
package com.pririnex.daldazo.models.menu;

import android.content.Context;

import app.AppUtils;
import com.pririnex.daldazo.models.BaseRequest;

import app.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MenuRequest extends BaseRequest {
    @SerializedName("extras")
    private MenuExtras extras;

    @SerializedName("foodcourtid")
    private String foodcourtid;

    @SerializedName("preorder")
    private boolean preorder;

    @SerializedName("preordertimestamp")
    private String preordertimestamp;

    @SerializedName("preordertype")
    private String preordertype;

    @SerializedName("pushid")
    private String pushid;

    @SerializedName("restaurantidlist")
    private List<String> restaurantidlist;

    public MenuRequest() {
        StringBuilder builder = new StringBuilder("FCM=");
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        Context context = AppSession.sharedInstance.appContext;
        // Throws when the session has no app context, so a request can only be built after that
        // context is set.
        Intrinsics.checkNotNull(context);
        // With a saved id of abc the result is FCM=abc; a null id from getSavedRegistrationId
        // gives FCM=null.
        this.pushid = builder.append(AppUtils.getSavedRegistrationId(context)).toString();
        this.preordertype = "";
        // Created now, so the extras reflect the session when the request is built; setExtras can
        // replace them with a later snapshot.
        this.extras = new MenuExtras();
    }

    public final MenuExtras getExtras() {
        return this.extras;
    }

    public final String getFoodcourtid() {
        return this.foodcourtid;
    }

    public final boolean getPreorder() {
        return this.preorder;
    }

    public final String getPreordertimestamp() {
        return this.preordertimestamp;
    }

    public final String getPreordertype() {
        return this.preordertype;
    }

    public final String getPushid() {
        return this.pushid;
    }

    public final List<String> getRestaurantidlist() {
        return this.restaurantidlist;
    }

    public final void setExtras(MenuExtras extras) {
        this.extras = extras;
    }

    public final void setFoodcourtid(String foodcourtid) {
        this.foodcourtid = foodcourtid;
    }

    public final void setPreorder(boolean preorder) {
        this.preorder = preorder;
    }

    public final void setPreordertimestamp(String preordertimestamp) {
        this.preordertimestamp = preordertimestamp;
    }

    public final void setPreordertype(String preordertype) {
        this.preordertype = preordertype;
    }

    public final void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public final void setRestaurantidlist(List<String> restaurantidlist) {
        this.restaurantidlist = restaurantidlist;
    }
}
