/*
 * Gson-mapped details of a checked-out order: ordered items, date and time, ETA, tax, subtotal,
 * total, formatted order id and restaurant id, each under the key in its SerializedName. The
 * numbers and hideTime are boxed, so they stay null when the reply lacks them and must be checked
 * before unboxing. timestamp and orderId have no SerializedName, so Gson uses the field names as
 * keys. They start as "" and, like the item list and restaurant id, can be replaced through
 * setters.
 */
package com.pririnex.daldazo.models;

import com.google.gson.annotations.SerializedName;
import com.pririnex.daldazo.models.account.Foodorderlist;

import java.util.ArrayList;

public final class CheckOutOrderDetail {
    @SerializedName("foodorderedlist")
    private ArrayList<Foodorderlist> foodOrderedList = new ArrayList<>();
    @SerializedName("hide_time")
    private Boolean hideTime;
    @SerializedName("orderdate")
    private String orderDate;
    @SerializedName("ordertime")
    private String orderTime;
    @SerializedName("eta_min")
    private String etaMin;
    @SerializedName("total_tax")
    private Double totalTax;
    @SerializedName("sub_total")
    private Double subTotal;
    @SerializedName("total")
    private Double total;
    @SerializedName("formatted_orderid")
    private FormattedOrderID formattedOrderID;
    @SerializedName("restaurantid")
    private String restaurantID;
    private String timestamp = "";
    private String orderId = "";

    public final String getEtaMin() {
        return this.etaMin;
    }

    public final ArrayList<Foodorderlist> getFoodOrderedList() {
        return this.foodOrderedList;
    }

    public final FormattedOrderID getFormattedOrderID() {
        return this.formattedOrderID;
    }

    public final Boolean getHideTime() {
        return this.hideTime;
    }

    public final String getOrderDate() {
        return this.orderDate;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOrderTime() {
        return this.orderTime;
    }

    public final String getRestaurantID() {
        return this.restaurantID;
    }

    public final Double getSubTotal() {
        return this.subTotal;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final Double getTotal() {
        return this.total;
    }

    public final Double getTotalTax() {
        return this.totalTax;
    }

    public final void setFoodOrderedList(ArrayList<Foodorderlist> foodOrderedList) {
        this.foodOrderedList = foodOrderedList;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setRestaurantID(String restaurantID) {
        this.restaurantID = restaurantID;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
