/*
 * Captures, at construction, the session's current flow id, flow extras and saved label, plus a
 * subscription option id from the cart. Later session or cart changes do not reach an existing
 * instance. flowid is final and has no setter, while the other three can be replaced afterwards.
 */
package com.pririnex.daldazo.models.menu;

import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.subscription.SubscriptionOption;

import app.AppSession;
import app.cart.CartManager2;

import com.google.gson.annotations.SerializedName;

public final class MenuExtras {
    @SerializedName("flowid")
    private final String flowid;
    private String flow_extras;
    private String selected_session;

    @SerializedName("subid")
    private String subid;

    public MenuExtras() {
        String id;
        AppSession.Companion companion = AppSession.Companion;
        // getSession() is called before every read of sharedInstance; a missing flow leaves both
        // flow fields null.
        companion.getSession();
        Flow flow = AppSession.sharedInstance.flow;
        this.flowid = flow == null ? null : flow.getId();
        companion.getSession();
        Flow flow2 = AppSession.sharedInstance.flow;
        this.flow_extras = flow2 == null ? null : flow2.getExtras();
        companion.getSession();
        this.selected_session = AppSession.sharedInstance.savedLabel;
        companion.getSession();
        // subid comes from the cart's subscription option only while the session reports a pending
        // order; otherwise it is null even if an option is chosen.
        if (AppSession.sharedInstance.hasPendingOrder()) {
            SubscriptionOption subscriptionOption = CartManager2.instance.subscriptionOption;
            id = subscriptionOption == null ? null : subscriptionOption.getId();
        } else {
            id = null;
        }
        this.subid = id;
    }

    public final String getFlow_extras() {
        return this.flow_extras;
    }

    public final String getFlowid() {
        return this.flowid;
    }

    public final String getSelected_session() {
        return this.selected_session;
    }

    public final String getSubid() {
        return this.subid;
    }

    public final void setFlow_extras(String flow_extras) {
        this.flow_extras = flow_extras;
    }

    public final void setSelected_session(String selected_session) {
        this.selected_session = selected_session;
    }

    public final void setSubid(String subid) {
        this.subid = subid;
    }
}
