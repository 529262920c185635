/*
 * Groups the attributes, extras and list of a submenu as mapped from JSON by Gson, and can build
 * an independent copy of itself.
 */
package com.pririnex.daldazo.models.menu;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import com.google.gson.annotations.SerializedName;

public final class SubMenu {
   @SerializedName("attributes")
   private HashMap<String, Attribute> attributes;
   /**
    * Each key maps to an alphabetically sorted map of named Options, which may nest further items
    * in turn.
    */
   @SerializedName("extras")
   private HashMap<String, TreeMap<String, Options>> extras;
   @SerializedName("list")
   private ArrayList<String> list;

   // Deep copy through a JSON round trip.
   public final SubMenu clone() {
      // Serializing and parsing again yields new maps and Options objects, so edits to the copy
      // leave this instance untouched; each call builds two Gson instances.
      String json = (new Gson()).toJson(this, SubMenu.class);
      Object copy = (new Gson()).fromJson(json, SubMenu.class);
      // Throws if Gson parsed to null, so a caller always receives a non-null SubMenu.
      Intrinsics.checkNotNullExpressionValue(copy, "Gson().fromJson(stringPr…ect, SubMenu::class.java)");
      return (SubMenu)copy;
   }

   public final HashMap<String, Attribute> getAttributes() {
      return this.attributes;
   }

   public final HashMap<String, TreeMap<String, Options>> getExtras() {
      return this.extras;
   }

   public final ArrayList<String> getList() {
      return this.list;
   }

   public final void setAttributes(HashMap<String, Attribute> attributes) {
      this.attributes = attributes;
   }

   public final void setExtras(HashMap<String, TreeMap<String, Options>> extras) {
      this.extras = extras;
   }

   public final void setList(ArrayList<String> list) {
      this.list = list;
   }
}
