/*
 * Receives a menu response: the list of FoodItem entries, maps keyed by string for allergen
 * images, ratings, sessions and well-being images, and the cart options, labels, extras, submenu
 * and user sections. Each field is filled only from its JSON key, so any section the response
 * omits is null rather than empty. Getters return the stored collections themselves, so edits
 * through them change this response.
 */
package com.pririnex.daldazo.models.menu;

import com.pririnex.daldazo.models.User;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MenuItemResponse {
    @SerializedName("allergenimages")
    private HashMap<String, Allergen> allergenimages;
    /**
     * The Java names cartOptions and wellBeingImages differ from their JSON keys, so search by the
     * annotation value when tracing a key.
     */
    @SerializedName("cartoptions")
    private CartOptions cartOptions;
    @SerializedName("extras")
    private Extras extras;
    @SerializedName("labels")
    private Labels labels;

    /**
     * Each FoodItem keeps its own fields, such as rating; nothing in this class joins the items to
     * the ratings map.
     */
    @SerializedName("menu")
    private List<FoodItem> menu;

    @SerializedName("ratings")
    private HashMap<String, Rating> ratings;

    /**
     * Keys and values are both strings, taken as given from the JSON object.
     */
    @SerializedName("sessions")
    private HashMap<String, String> sessions;
    @SerializedName("submenu")
    private SubMenu submenu;

    @SerializedName("user")
    private User user;
    @SerializedName("wellbeingimages")
    private HashMap<String, WellBeingImage> wellBeingImages;

    public final HashMap<String, Allergen> getAllergenimages() {
        return this.allergenimages;
    }

    public final CartOptions getCartOptions() {
        return this.cartOptions;
    }

    public final Extras getExtras() {
        return this.extras;
    }

    public final Labels getLabels() {
        return this.labels;
    }

    public final List<FoodItem> getMenu() {
        return this.menu;
    }

    public final HashMap<String, Rating> getRatings() {
        return this.ratings;
    }

    public final HashMap<String, String> getSessions() {
        return this.sessions;
    }

    public final SubMenu getSubmenu() {
        return this.submenu;
    }

    public final User getUser() {
        return this.user;
    }

    public final HashMap<String, WellBeingImage> getWellBeingImages() {
        return this.wellBeingImages;
    }

    public final void setAllergenimages(HashMap<String, Allergen> allergenimages) {
        this.allergenimages = allergenimages;
    }

    public final void setCartOptions(CartOptions cartOptions) {
        this.cartOptions = cartOptions;
    }

    public final void setExtras(Extras extras) {
        this.extras = extras;
    }

    public final void setLabels(Labels labels) {
        this.labels = labels;
    }

    public final void setMenu(List<FoodItem> menu) {
        this.menu = menu;
    }

    public final void setRatings(HashMap<String, Rating> ratings) {
        this.ratings = ratings;
    }

    public final void setSessions(HashMap<String, String> sessions) {
        this.sessions = sessions;
    }

    public final void setSubmenu(SubMenu submenu) {
        this.submenu = submenu;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setWellBeingImages(HashMap<String, WellBeingImage> wellBeingImages) {
        this.wellBeingImages = wellBeingImages;
    }
}
