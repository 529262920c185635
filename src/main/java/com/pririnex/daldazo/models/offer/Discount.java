/*
 * Describes an offer discount with title, description, category, image and availability, mapped
 * from JSON by Gson and Serializable for Java object serialization.
 */
package com.pririnex.daldazo.models.offer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Discount implements Serializable {
   private String category;
   private String description;
   /**
    * Java serialization of a Discount with non-null extras needs OfferExtras to be Serializable as
    * well.
    */
   private OfferExtras extras;
   private String imageurl;
   /**
    * Read from is_available; a missing key leaves it null, so callers unboxing isAvailable() must
    * handle null.
    */
   @SerializedName("is_available")
   private Boolean isAvailable;
   private String title;

   public final String getCategory() {
      return this.category;
   }

   public final String getDescription() {
      return this.description;
   }

   public final OfferExtras getExtras() {
      return this.extras;
   }

   public final String getImageurl() {
      return this.imageurl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Boolean isAvailable() {
      return this.isAvailable;
   }

   public final void setAvailable(Boolean isAvailable) {
      this.isAvailable = isAvailable;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setExtras(OfferExtras extras) {
      this.extras = extras;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
