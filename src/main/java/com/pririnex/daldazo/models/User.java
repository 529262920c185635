/*
 * Gson model of a user profile, mapped key by key through SerializedName. Almost every field is a
 * reference or wrapper type, so a key absent from the JSON leaves it null. Callers must check
 * before unboxing ecash, verified, emailverified or showProfile. Three maps of Allergen keyed by
 * string and a nested DynamicProfile are stored as parsed. The getters hand back the stored
 * references and the setters store what they are given, with no defaults applied.
 */
package com.pririnex.daldazo.models;

import com.pririnex.daldazo.models.account.DynamicProfile;
import com.pririnex.daldazo.models.menu.Allergen;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class User {
    /**
     * Integer rather than int, so an absent ecash stays null, and using it in arithmetic without a
     * check throws NullPointerException on unboxing.
     */
    @SerializedName("ecash")
    private Integer ecash;
    @SerializedName("emailid")
    private String emailid;
    @SerializedName("employeeid")
    private String employeeid;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("imageurl")
    private String imageurl;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("mobilenumber")
    private String mobilenumber;
    @SerializedName("name")
    private String name;
    @SerializedName("qrcode")
    private String qrcode;
    /**
     * verified and emailverified each have three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("verified")
    private Boolean verified;

    @SerializedName("emailverified")
    private Boolean emailverified;

    public final String getEmailid() {
        return emailid;
    }

    public final void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public final Boolean getEmailverified() {
        return emailverified;
    }

    public final void setEmailverified(Boolean emailverified) {
        this.emailverified = emailverified;
    }

    /**
     * Gson builds a HashMap for each of these three keys when present, using the JSON object's
     * property names as keys; otherwise the field stays null.
     */
    @SerializedName("allergeninfo")
    private HashMap<String, Allergen> allergenInfo;
    @SerializedName("dietaryinfo")
    private HashMap<String, Allergen> dietaryinfo;
    @SerializedName("allergenslist")
    private HashMap<String, Allergen> allergensList;
    @SerializedName("message")
    private String message;
    @SerializedName("selectedfoodcourt")
    private String selectedfoodcourt;
    @SerializedName("selectedfoodcourtname")
    private String selectedfoodcourtname;

    /**
     * Nested object parsed from the dynamic_profile key; it is null when the key is missing.
     */
    @SerializedName("dynamic_profile")
    private DynamicProfile dynamicProfile;

    public final DynamicProfile getDynamicProfile() {
        return dynamicProfile;
    }

    public final void setDynamicProfile(DynamicProfile dynamicProfile) {
        this.dynamicProfile = dynamicProfile;
    }

    /**
     * The only field with a default. Gson can use the implicit no-argument constructor here, so
     * false stays when the JSON has no sodexolinked key.
     */
    @SerializedName("sodexolinked")
    private Boolean sodexoLinked = false;

    @SerializedName("display_name")
    private String displayName;

    public final Integer getEcash() {
        return ecash;
    }

    public final String getEmployeeid() {
        return employeeid;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getMobilenumber() {
        return mobilenumber;
    }

    public final String getName() {
        return name;
    }

    public final String getQrcode() {
        return qrcode;
    }

    public final Boolean getVerified() {
        return verified;
    }

    public final void setEcash(Integer ecash) {
        this.ecash = ecash;
    }

    public final void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public final void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public final String getImageurl() {
        return imageurl;
    }

    public final void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it also change this user's map.
     */
    public final HashMap<String, Allergen> getAllergensList() {
        return allergensList;
    }

    public final void setAllergensList(HashMap<String, Allergen> allergensList) {
        this.allergensList = allergensList;
    }

    public final String getSelectedfoodcourt() {
        return selectedfoodcourt;
    }

    public final void setSelectedfoodcourt(String selectedfoodcourt) {
        this.selectedfoodcourt = selectedfoodcourt;
    }

    public final String getSelectedfoodcourtname() {
        return selectedfoodcourtname;
    }

    public final void setSelectedfoodcourtname(String selectedfoodcourtname) {
        this.selectedfoodcourtname = selectedfoodcourtname;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final HashMap<String, Allergen> getAllergenInfo() {
        // Same reference-sharing rule as getAllergensList: edits to the returned map are seen by
        // this object.
        return allergenInfo;
    }

    public final void setAllergenInfo(HashMap<String, Allergen> allergenInfo) {
        this.allergenInfo = allergenInfo;
    }

    public final HashMap<String, Allergen> getDietaryinfo() {
        return dietaryinfo;
    }

    public final void setDietaryinfo(HashMap<String, Allergen> dietaryinfo) {
        this.dietaryinfo = dietaryinfo;
    }

    public final Boolean getSodexoLinked() {
        // Can still return null, because setSodexoLinked accepts null and would replace the false
        // default.
        return sodexoLinked;
    }

    public final void setSodexoLinked(Boolean sodexoLinked) {
        this.sodexoLinked = sodexoLinked;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Has no default, unlike sodexoLinked, so it stays null until the JSON or the setter supplies
     * a value.
     */
    @SerializedName("show_profile")
    private Boolean showProfile;

    public final Boolean getShowProfile() {
        return showProfile;
    }

    public final void setShowProfile(Boolean showProfile) {
        this.showProfile = showProfile;
    }
}
