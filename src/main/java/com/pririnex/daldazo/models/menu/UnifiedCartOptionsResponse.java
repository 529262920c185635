/*
 * Holds a cart options response as read by Gson: a type and messages, the cart options to offer,
 * ids to disable and a delivery price. All fields are final and exposed only through getters, so
 * their references do not change after construction.
 */
package com.pririnex.daldazo.models.menu;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class UnifiedCartOptionsResponse {
   @SerializedName("cart_options")
   private final ArrayList<OptionsItem> cartOptions;
   @SerializedName("delivery_price")
   private final Double deliveryPrice;
   /**
    * Keys map to lists of id strings; the getter returns the map itself, so callers share and can
    * alter it.
    */
   @SerializedName("disabled_ids")
   private final HashMap<String, ArrayList<String>> disabledIds;
   @SerializedName("display_message")
   private final String displayMessage;
   private final String message;
   private final String type;

   public UnifiedCartOptionsResponse(String type, HashMap<String, ArrayList<String>> disabledIds, String message, ArrayList<OptionsItem> cartOptions, String displayMessage, Double deliveryPrice) {
      // type is the only argument rejected when null; every other field may be null.
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.disabledIds = disabledIds;
      this.message = message;
      this.cartOptions = cartOptions;
      this.displayMessage = displayMessage;
      this.deliveryPrice = deliveryPrice;
   }

   public final ArrayList<OptionsItem> getCartOptions() {
      return this.cartOptions;
   }

   public final Double getDeliveryPrice() {
      return this.deliveryPrice;
   }

   public final HashMap<String, ArrayList<String>> getDisabledIds() {
      return this.disabledIds;
   }

   public final String getDisplayMessage() {
      return this.displayMessage;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getType() {
      return this.type;
   }
}
