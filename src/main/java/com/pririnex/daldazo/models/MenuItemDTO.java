/*
 * A plain mutable holder: each field is private with a matching getter and setter, and nothing is
 * checked, copied or converted on the way in or out, so a caller reads back exactly the value or
 * reference that was last set.
 */
package com.pririnex.daldazo.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One food item of the legacy menu (getmenu): MenuAndCart fills it from a row of the menu table,
 * CartManager keeps it by food id, and the category pages list it (passed in a Bundle, hence
 * Serializable).
 */
public final class MenuItemDTO implements Serializable {
    private String foodid;
    private String foodname;
    private String fooddescription;
    /**
     * The price is a float, while the delivery charge and container count below are whole numbers;
     * all three read 0 until set.
     */
    private float price;
    /** Comma-separated categories; the item shows on the page of each. */
    private String listofcategories;
    private String vegflag;
    private String servingtime;
    private long deliverycharges;
    private long itemsincontainer;
    private String offertext;
    /**
     * This field is not transient, so serializing the item also serializes this object, and that
     * works only if ExtrasDTO is Serializable; it stays null until set.
     */
    private ExtrasDTO extras;
    /**
     * This field starts as an empty string, so getImageURl returns "" rather than null unless a
     * setter stores null.
     */
    private String imageURl = "";
    private String restaurantName;
    /**
     * This flag is false until setAvailable(true) is called.
     */
    private boolean available;
    /** Names of the item's sub-menus; empty when it has none. */
    private List<String> submenu = new ArrayList<>();

    public String getFoodid() {
        return foodid;
    }

    public void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public String getFooddescription() {
        return fooddescription;
    }

    public void setFooddescription(String fooddescription) {
        this.fooddescription = fooddescription;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getListofcategories() {
        return listofcategories;
    }

    public void setListofcategories(String listofcategories) {
        this.listofcategories = listofcategories;
    }

    public String getVegflag() {
        return vegflag;
    }

    public void setVegflag(String vegflag) {
        this.vegflag = vegflag;
    }

    public String getServingtime() {
        return servingtime;
    }

    public void setServingtime(String servingtime) {
        this.servingtime = servingtime;
    }

    public long getDeliverycharges() {
        return deliverycharges;
    }

    public void setDeliverycharges(long deliverycharges) {
        this.deliverycharges = deliverycharges;
    }

    public long getItemsincontainer() {
        return itemsincontainer;
    }

    public void setItemsincontainer(long itemsincontainer) {
        this.itemsincontainer = itemsincontainer;
    }

    public String getOffertext() {
        return offertext;
    }

    public void setOffertext(String offertext) {
        this.offertext = offertext;
    }

    public ExtrasDTO getExtras() {
        return extras;
    }

    public void setExtras(ExtrasDTO extras) {
        this.extras = extras;
    }

    public String getImageURl() {
        return imageURl;
    }

    public void setImageURl(String imageURl) {
        this.imageURl = imageURl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Returns the stored list itself, so adding or removing names through it changes this item.
     */
    public List<String> getSubmenu() {
        return submenu;
    }

    /**
     * Stores the given reference as it is; a null here makes getSubmenu return null instead of the
     * initial empty list.
     */
    public void setSubmenu(List<String> submenu) {
        this.submenu = submenu;
    }
}
