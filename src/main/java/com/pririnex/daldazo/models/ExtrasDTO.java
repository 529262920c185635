/*
 * Holds extra per-item data that Gson fills from JSON through the key in each SerializedName
 * annotation. The values cover images, nutrition, tax percentages, codes and flags. It is
 * Serializable, so one object can be passed whole through Java serialization. Two string getters
 * turn a null into an empty string, and backtraceGST folds the four tax fields into a single
 * multiplier.
 */
package com.pririnex.daldazo.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ExtrasDTO implements Serializable {
    @SerializedName("imagesource")
    private String imagesource;
    @SerializedName("imagename")
    private String imagename;
    /**
     * A primitive float, so a key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("calories")
    private float calories;
    /**
     * The four tax fields are read as percentages by backtraceGST. A missing key leaves 0, which
     * adds nothing to the multiplier.
     */
    @SerializedName("ugsttax")
    private float ugsttax;
    @SerializedName("sgsttax")
    private float sgsttax;
    @SerializedName("cesstax")
    private float cesstax;
    @SerializedName("cgsttax")
    private float cgsttax;
    @SerializedName("hsncode")
    private String hsncode;
    @SerializedName("healthflag")
    private String healthflag;
    @SerializedName("articlenumber")
    private String articlenumber;
    @SerializedName("food_info_link")
    private String food_info_link;
    @SerializedName("type_of_reward")
    private String typeOfReward;

    /**
     * Read through both getHideitem and isHideitem, which return the same value.
     */
    @SerializedName("hideitem")
    private boolean hideitem;

    public final String getArticlenumber() {
        return articlenumber;
    }

    public final float getCalories() {
        return calories;
    }


    public final float getCesstax() {
        return cesstax;
    }

    public final float getCgsttax() {
        return cgsttax;
    }

    public final String getFood_info_link() {
        if (food_info_link == null)
            food_info_link = "";
        return food_info_link;
    }

    public final String getHealthflag() {
        return healthflag;
    }

    public final String getHsncode() {
        return hsncode;
    }

    public final String getImagename() {
        if (this.imagename == null)
            this.imagename = "";
        return imagename;
    }

    public final String getImagesource() {
        // Unlike the other two null-guarding getters, this leaves a stored null in place and only
        // returns "".
        return imagesource == null ? "" : imagesource;
    }

    public final float getSgsttax() {
        return sgsttax;
    }

    public final String getTypeOfReward() {
        return typeOfReward;
    }

    public final float getUgsttax() {
        return ugsttax;
    }

    public final boolean getHideitem() {
        return hideitem;
    }

    public final float backtraceGST() {
        // Computes 1 plus the sum of the four percentages divided by 100. For example, cgst 2.5,
        // sgst 2.5, cess 0 and ugst 0 give (2.5 + 100 + 0 + 2.5 + 0) / 100 = 1.05, and all zeros
        // give exactly 1.0.
        float gstRate = (cgsttax + 100 + cesstax + sgsttax + ugsttax) / 100;
        return gstRate;
    }

    public final boolean isHideitem() {
        return this.hideitem;
    }

    public final void setArticlenumber(String articlenumber) {
        this.articlenumber = articlenumber;
    }

    public final void setCalories(float calories) {
        this.calories = calories;
    }

    public final void setCesstax(float cesstax) {
        this.cesstax = cesstax;
    }

    public final void setCgsttax(float cgsttax) {
        this.cgsttax = cgsttax;
    }

    public final void setFood_info_link(String food_info_link) {
        this.food_info_link = food_info_link;
    }

    public final void setHealthflag(String healthflag) {
        this.healthflag = healthflag;
    }

    public final void setHideitem(boolean hideitem) {
        this.hideitem = hideitem;
    }

    public final void setHsncode(String hsncode) {
        this.hsncode = hsncode;
    }

    public final void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public final void setImagesource(String imagesource) {
        this.imagesource = imagesource;
    }

    public final void setSgsttax(float sgsttax) {
        this.sgsttax = sgsttax;
    }

    public final void setTypeOfReward(String typeOfReward) {
        this.typeOfReward = typeOfReward;
    }

    public final void setUgsttax(float ugsttax) {
        this.ugsttax = ugsttax;
    }
}
