/*
 * Holds one node of a menu option tree as Gson reads it from JSON. A node may carry a price,
 * availability, image, rules and food data. Its items map nests further Options by name, so a
 * single recursive type holds a tree of any depth. Fields start with defaults (price 0.0,
 * available, price not hidden, type "item") that stay in place when the JSON omits the key.
 */
package com.pririnex.daldazo.models.menu;

import java.util.List;
import java.util.TreeMap;

import com.google.gson.annotations.SerializedName;

public final class Options {
   /**
    * Sorted by key in natural String order, so iterating lists child options alphabetically rather
    * than in JSON order; it stays null when the JSON has no items key.
    */
   @SerializedName("items")
   private TreeMap<String, Options> items;
   @SerializedName("price")
   private Double price = (double)0.0F;
   @SerializedName("imageurl")
   private String imageurl;
   @SerializedName("rules")
   private Attribute rules;
   @SerializedName("isAvailable")
   private Boolean isAvailable = true;
   @SerializedName("list")
   private List<String> list;
   @SerializedName("hidePrice")
   private Boolean hidePrice = false;
   @SerializedName("foodobj")
   private FoodItem foodobj;
   @SerializedName("foodid")
   private String foodid;
   /**
    * items, rules, list and type have no setters in this class, so outside reflection they change
    * only through deserialization.
    */
   @SerializedName("type")
   private String type = "item";

   public final String getFoodid() {
      return this.foodid;
   }

   public final FoodItem getFoodobj() {
      return this.foodobj;
   }

   public final Boolean getHidePrice() {
      return this.hidePrice;
   }

   public final String getImageurl() {
      return this.imageurl;
   }

   public final TreeMap<String, Options> getItems() {
      return this.items;
   }

   public final List<String> getList() {
      return this.list;
   }

   public final Double getPrice() {
      return this.price;
   }

   public final Attribute getRules() {
      return this.rules;
   }

   public final String getType() {
      return this.type;
   }

   public final Boolean isAvailable() {
      return this.isAvailable;
   }

   public final void setAvailable(Boolean isAvailable) {
      this.isAvailable = isAvailable;
   }

   public final void setFoodid(String foodid) {
      this.foodid = foodid;
   }

   public final void setFoodobj(FoodItem foodobj) {
      this.foodobj = foodobj;
   }

   public final void setHidePrice(Boolean hidePrice) {
      this.hidePrice = hidePrice;
   }

   public final void setImageurl(String imageurl) {
      this.imageurl = imageurl;
   }

   public final void setPrice(Double price) {
      this.price = price;
   }
}
