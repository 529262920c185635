/*
 * Holds the parameters of a food-court request: a location, the chosen food court, a push id and
 * optional flow, date, address and keyword values. The masked constructor fills each omitted
 * optional argument from shared state, using the session's current flow or the cart's pre-order
 * and pre-booking dates via the four private helpers. It then hands off to the full constructor,
 * which stores everything. The defaults are read once, at construction, so later session or cart
 * changes never reach an existing request.
 */
package com.pririnex.daldazo.models.foodcourt;

import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import app.AppSession;
import app.cart.CartManager2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCourtRequest extends BaseRequest {
    /**
     * Neither constructor sets this, so it stays null until setKeyword is called.
     */
    private String keyword;
    private double latitude;
    private String pushid;
    private double longitude;
    private Address address;
    private String flow_extras;
    /**
     * flowid and selected_date are final with no setters, so their value, given or defaulted, is
     * fixed at construction.
     */
    private final String flowid;
    private final String selected_date;
    private String selected_foodcourt;
    private String slots_preorder_date;

    /**
     * Each set bit in i replaces one argument with its default: 16 flowid, 32 selected_date, 64
     * flow_extras, 128 address (null), 256 slots_preorder_date. Lower bits are ignored, so
     * latitude, longitude, selected_foodcourt and pushid are always taken as passed. For example i
     * = 48 keeps the given flow_extras, address and slots date but uses the session flow id and
     * the cart pre-order date id. The marker argument is not read.
     */
    public FoodCourtRequest(double latitude, double longitude, String selected_foodcourt, String pushid, String flowid, String selected_date, String flow_extras, Address address, String slots_preorder_date, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(latitude, longitude, selected_foodcourt, pushid, (i & 16) != 0 ? sessionFlowId() : flowid, (i & 32) != 0 ? cartPreOrderDateId() : selected_date, (i & 64) != 0 ? sessionFlowExtras() : flow_extras, (i & 128) != 0 ? null : address, (i & 256) != 0 ? cartPreBookingDateId() : slots_preorder_date);
    }

    public FoodCourtRequest(double latitude, double longitude, String selected_foodcourt, String pushid, String flowid, String selected_date, String flow_extras, Address address, String slots_preorder_date) {
        // Throws before any field is set if selected_foodcourt or pushid is null; the other five
        // references may be null.
        Intrinsics.checkNotNullParameter(selected_foodcourt, "selected_foodcourt");
        Intrinsics.checkNotNullParameter(pushid, "pushid");
        this.latitude = latitude;
        this.longitude = longitude;
        this.selected_foodcourt = selected_foodcourt;
        this.pushid = pushid;
        this.flowid = flowid;
        this.selected_date = selected_date;
        this.flow_extras = flow_extras;
        this.address = address;
        this.slots_preorder_date = slots_preorder_date;
    }

    // Default flow id: the flow currently held by the session
    private static String sessionFlowId() {
        // getSession() is called before the shared instance is read; with no flow in the session
        // the default is null.
        AppSession.getSession();
        Flow flow = AppSession.sharedInstance.flow;
        return flow != null ? flow.getId() : null;
    }

    // Default selected date: the pre-order date chosen in the cart
    private static String cartPreOrderDateId() {
        // Reads the cart singleton at call time; no pre-order date gives a null default.
        PreOrderDate preOrderDate = CartManager2.instance.preOrderDate;
        return preOrderDate != null ? preOrderDate.getId() : null;
    }

    // Default flow extras: the extras of the flow currently held by the session
    private static String sessionFlowExtras() {
        AppSession.getSession();
        Flow flow = AppSession.sharedInstance.flow;
        return flow != null ? flow.getExtras() : null;
    }

    // Default slots date: the pre-booking date chosen in the cart
    private static String cartPreBookingDateId() {
        PreBookingDate preBookingDate = CartManager2.instance.preBookingDate;
        return preBookingDate != null ? preBookingDate.getId() : null;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getFlow_extras() {
        return this.flow_extras;
    }

    public final String getFlowid() {
        return this.flowid;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getPushid() {
        return this.pushid;
    }

    public final String getSelected_date() {
        return this.selected_date;
    }

    public final String getSelected_foodcourt() {
        return this.selected_foodcourt;
    }

    public final String getSlots_preorder_date() {
        return this.slots_preorder_date;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setFlow_extras(String flow_extras) {
        this.flow_extras = flow_extras;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setPushid(String pushid) {
        // Uses the same null check as the constructor, so pushid stays non-null for the object's
        // lifetime.
        Intrinsics.checkNotNullParameter(pushid, "<set-?>");
        this.pushid = pushid;
    }

    public final void setSelected_foodcourt(String selected_foodcourt) {
        // Same non-null rule as pushid.
        Intrinsics.checkNotNullParameter(selected_foodcourt, "<set-?>");
        this.selected_foodcourt = selected_foodcourt;
    }

    public final void setSlots_preorder_date(String slots_preorder_date) {
        this.slots_preorder_date = slots_preorder_date;
    }
}
