/*
 * Builds a Gson-serialised extras payload from global session state, captured once at
 * construction. The current flow's id and extras are copied in, and a subscription option id is
 * added from the cart only while an order is pending. flowid, subid and is_barcode carry explicit
 * JSON names, and flow_extras is serialised under its field name.
 */
package com.pririnex.daldazo.models.scanandgo;

import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.subscription.SubscriptionOption;

import app.AppSession;
import app.cart.CartManager2;

import com.google.gson.annotations.SerializedName;

public final class MenuCompacExtras {

    /**
     * flowid is final and fixed by the constructor, while subid and flow_extras can be overwritten
     * later through their setters.
     */
    @SerializedName("flowid")
    private final String flowid;

    @SerializedName("subid")
    private String subid;

    private String flow_extras;

    @SerializedName("is_barcode")
    private boolean isBarcode;

    public final String getFlow_extras() {
        return flow_extras;
    }

    public final String getFlowid() {
        return flowid;
    }

    public final String getSubid() {
        return subid;
    }

    public final boolean isBarcode() {
        return isBarcode;
    }

    public final void setFlow_extras(String str) {
        this.flow_extras = str;
    }

    public final void setSubid(String str) {
        this.subid = str;
    }

    public MenuCompacExtras() {
        AppSession.Companion companion = AppSession.Companion;
        // str stays null unless there is a pending order with a subscription option, so subid is
        // null in every other case.
        String str = null;
        companion.getSession();
        AppSession sharedInstance = AppSession.sharedInstance;
        Flow flow = sharedInstance.flow;
        // A null session flow leaves both flowid and flow_extras null.
        this.flowid = flow != null ? flow.getId() : null;

        companion.getSession();
        Flow flow2 = sharedInstance.flow;

        this.flow_extras = flow2 != null ? flow2.getExtras() : null;

        companion.getSession();
        if (sharedInstance.hasPendingOrder()) {
            SubscriptionOption subscriptionOption = CartManager2.instance.subscriptionOption;
            if (subscriptionOption != null) {
                str = subscriptionOption.getId();
            }
        }
        this.subid = str;
    }
}
