/*
 * Describes one menu item as read from and written to JSON. Each @SerializedName field is tied to
 * a JSON key; rating and hidePrice carry no such annotation. Several fields start with non-null
 * defaults (calories 0.0, quantity 10000, not view-only, available, not a meal deal, not
 * upselling), which remain when the item is built through its no-argument constructor and the key
 * is absent. One value is derived: the offer saving from the two prices. Collection getters return
 * the stored lists and maps themselves, so changes made through them alter the item.
 */
package com.pririnex.daldazo.models.menu;

import com.pririnex.daldazo.models.offer.Offer;

import app.cart.CartManager2;
import app.discount.JsonMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FoodItem {
    /**
     * Gson uses each annotation value as the JSON key for the field below it. A field can be
     * renamed without changing the JSON, but editing an annotation value changes the key that is
     * read and written.
     */
    @SerializedName("allergens")
    private List<String> allergens;
    @SerializedName("backend_extras")
    private String backendExtras;
    @SerializedName("dietarynote")
    private String dietarynote;
    @SerializedName("display_price")
    private String displayPrice;
    @SerializedName("extras")
    private FoodItemExtras extras;
    @SerializedName("fooddescription")
    private String fooddescription;
    @SerializedName("foodname")
    private String foodname;
    @SerializedName("healthflag")
    private String healthFlag;
    @SerializedName("imageurl")
    private String imageurl;

    /**
     * listofcategories, sessionlist and submenu are plain string lists; an absent JSON key leaves
     * them null, so callers must check before iterating.
     */
    @SerializedName("listofcategories")
    private List<String> listofcategories;

    @SerializedName("offer")
    private Offer offer;

    @SerializedName("offer_text")
    private String offerText;
    /**
     * Declared as ArrayList, so the getter and setter use that concrete type rather than any List.
     */
    @SerializedName("preferred_items")
    private ArrayList<PreferredItems> preferredItems;
    private Rating rating;

    @SerializedName("servingtime")
    private String servingtime;

    @SerializedName("sessionlist")
    private List<String> sessionlist;
    @SerializedName("shortdescription")
    private String shortdescription;
    @SerializedName("submenu")
    private ArrayList<String> submenu;

    /**
     * Keys and values come straight from the JSON taxes object; if that object is absent this
     * stays null rather than empty.
     */
    @SerializedName("taxes")
    private HashMap<String, Double> taxes;

    @SerializedName("vegflag")
    private String vegflag;
    @SerializedName("foodid")
    private String foodid;

    /**
     * Boxed, with a 0.0 default; it is null only after null is assigned.
     */
    @SerializedName("calories")
    private Double calories = 0.0;

    @SerializedName("pre_discount_display_price")
    private String preDiscountDisplayPrice;

    /**
     * Together with price, this feeds getCalculatedOfferPrice; display strings such as
     * preDiscountDisplayPrice are separate fields and are not derived from these numbers.
     */
    @SerializedName("pre_discount_price")
    private Double preDiscountPrice;

    @SerializedName("price")
    private Double price;

    @SerializedName("restaurantName")
    private String restaurantName;

    /**
     * Primitive int, so it is never null; it stays 10000 unless the JSON or setQuantity supplies
     * another value.
     */
    @SerializedName("quantity")
    private int quantity = 10000;
    /**
     * Copied from the cart when the item is constructed. A later change to the cart's hidePrice
     * does not update existing items.
     */
    private Boolean hidePrice = CartManager2.instance.hidePrice;

    /**
     * This and the next three flags default to FALSE, TRUE, FALSE and FALSE but are boxed, so they
     * can still be set to null.
     */
    @SerializedName("view_only_item")
    private Boolean viewOnlyItem = Boolean.FALSE;

    @SerializedName("is_available")
    private Boolean isAvailable = Boolean.TRUE;

    @SerializedName("enable_as_mealdeal")
    private Boolean enableAsMealDeal = Boolean.FALSE;

    @SerializedName("is_upselling_item")
    private Boolean isUpSellingItem = Boolean.FALSE;

    public static void getCalculatedOfferPrice$annotations() {
    }

    public final List<String> getAllergens() {
        return this.allergens;
    }

    public final String getBackendExtras() {
        return this.backendExtras;
    }

    /**
     * Returns preDiscountPrice minus price, each taken as 0.0 when null. With 12.5 and 10.0 the
     * result is 2.5; with preDiscountPrice null and price 10.0 it is -10.0; with both null it is
     * 0.0. Nothing is cached, so the result follows the current prices.
     */
    public final double getCalculatedOfferPrice() {
        Double preDiscountPrice = this.preDiscountPrice;
        double before = preDiscountPrice != null ? preDiscountPrice.doubleValue() : 0.0d;
        Double price = this.price;
        return before - (price != null ? price.doubleValue() : 0.0d);
    }

    public final Double getCalories() {
        return this.calories;
    }

    public final String getDietarynote() {
        return this.dietarynote;
    }

    public final String getDisplayPrice() {
        return this.displayPrice;
    }

    public final Boolean getEnableAsMealDeal() {
        return this.enableAsMealDeal;
    }

    public final FoodItemExtras getExtras() {
        return this.extras;
    }

    public final String getFooddescription() {
        return this.fooddescription;
    }

    public final String getFoodid() {
        return this.foodid;
    }

    public final String getFoodname() {
        return this.foodname;
    }

    public final String getHealthFlag() {
        return this.healthFlag;
    }

    public final Boolean getHidePrice() {
        return this.hidePrice;
    }

    public final String getImageurl() {
        return this.imageurl;
    }

    public final List<String> getListofcategories() {
        return this.listofcategories;
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final String getOfferText() {
        return this.offerText;
    }

    public final String getPreDiscountDisplayPrice() {
        return this.preDiscountDisplayPrice;
    }

    public final Double getPreDiscountPrice() {
        return this.preDiscountPrice;
    }

    public final ArrayList<PreferredItems> getPreferredItems() {
        return this.preferredItems;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final Rating getRating() {
        return this.rating;
    }

    public final String getRestaurantName() {
        return this.restaurantName;
    }

    public final String getServingtime() {
        return this.servingtime;
    }

    public final List<String> getSessionlist() {
        return this.sessionlist;
    }

    public final String getShortdescription() {
        return this.shortdescription;
    }

    public final ArrayList<String> getSubmenu() {
        return this.submenu;
    }

    public final HashMap<String, Double> getTaxes() {
        return this.taxes;
    }

    public final String getVegflag() {
        return this.vegflag;
    }

    public final Boolean getViewOnlyItem() {
        return this.viewOnlyItem;
    }

    /**
     * Returns the stored Boolean: TRUE by default, but null after setAvailable(null).
     */
    public final Boolean isAvailable() {
        return this.isAvailable;
    }

    public final Boolean isUpSellingItem() {
        return this.isUpSellingItem;
    }

    public final void setAllergens(List<String> allergens) {
        this.allergens = allergens;
    }

    public final void setAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setBackendExtras(String backendExtras) {
        this.backendExtras = backendExtras;
    }

    public final void setCalories(Double calories) {
        this.calories = calories;
    }

    public final void setDietarynote(String dietarynote) {
        this.dietarynote = dietarynote;
    }

    public final void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public final void setEnableAsMealDeal(Boolean enableAsMealDeal) {
        this.enableAsMealDeal = enableAsMealDeal;
    }

    public final void setExtras(FoodItemExtras extras) {
        this.extras = extras;
    }

    public final void setFooddescription(String fooddescription) {
        this.fooddescription = fooddescription;
    }

    public final void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public final void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public final void setHealthFlag(String healthFlag) {
        this.healthFlag = healthFlag;
    }

    /**
     * Replaces the value copied from the cart, for this item only.
     */
    public final void setHidePrice(Boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    public final void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public final void setListofcategories(List<String> listofcategories) {
        this.listofcategories = listofcategories;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
    }

    public final void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public final void setPreDiscountDisplayPrice(String preDiscountDisplayPrice) {
        this.preDiscountDisplayPrice = preDiscountDisplayPrice;
    }

    public final void setPreDiscountPrice(Double preDiscountPrice) {
        this.preDiscountPrice = preDiscountPrice;
    }

    public final void setPreferredItems(ArrayList<PreferredItems> preferredItems) {
        this.preferredItems = preferredItems;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    /**
     * No range check: zero or negative values are stored as given.
     */
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setRating(Rating rating) {
        this.rating = rating;
    }

    public final void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public final void setServingtime(String servingtime) {
        this.servingtime = servingtime;
    }

    public final void setSessionlist(List<String> sessionlist) {
        this.sessionlist = sessionlist;
    }

    public final void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public final void setSubmenu(ArrayList<String> submenu) {
        this.submenu = submenu;
    }

    public final void setTaxes(HashMap<String, Double> taxes) {
        this.taxes = taxes;
    }

    public final void setUpSellingItem(Boolean isUpSellingItem) {
        this.isUpSellingItem = isUpSellingItem;
    }

    public final void setVegflag(String vegflag) {
        this.vegflag = vegflag;
    }

    public final void setViewOnlyItem(Boolean viewOnlyItem) {
        this.viewOnlyItem = viewOnlyItem;
    }

    @Override
    public String toString() {
        // Creates a new JsonMapper on each call and returns its output for this item; a null
        // result throws at the not-null check instead of being returned.
        String json = new JsonMapper().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
