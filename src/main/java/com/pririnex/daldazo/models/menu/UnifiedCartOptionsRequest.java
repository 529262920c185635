/*
 * Builds the request body for the cart options call from the current cart and session. The
 * no-argument constructor passes mask 255, so the masked constructor fills every field from shared
 * state. CartHolder.instance supplies the option id, selected options, items, restaurant and
 * delivery note, and AppSession supplies the flow id and extras. Values are read once, at
 * construction; afterwards only extras can be replaced.
 */
package com.pririnex.daldazo.models.menu;

import app.AppSession;
import app.cart.CartHolder;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.order.CartOrderItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class UnifiedCartOptionsRequest extends BaseRequest {
   /**
    * Sent as cart_option_id; the other fields are serialized under their own names.
    */
   @SerializedName("cart_option_id")
   private final String cartOptionId;
   private MenuExtras extras;
   private final String flow_extras;
   private final String flowid;
   private final ArrayList<CartOrderItem> items;
   private final String preordertimestamp;
   private final String restaurantid;
   private final HashMap<String, Object> selected_cart_options;

   public UnifiedCartOptionsRequest() {
      // 255 sets all eight low bits, one per parameter, so none of these null arguments is used
      // and every value is a default.
      this(null, null, null, null, null, null, null, null, 255, null);
   }

   public UnifiedCartOptionsRequest(String cartOptionId, String flow_extras, String flowid, String restaurantid, HashMap<String, Object> selected_cart_options, ArrayList<CartOrderItem> items, MenuExtras extras, String preordertimestamp) {
      // Throws if selected_cart_options is null, including when a masked default from
      // getCartOptionsParams comes back null.
      Intrinsics.checkNotNullParameter(selected_cart_options, "selected_cart_options");
      this.cartOptionId = cartOptionId;
      this.flow_extras = flow_extras;
      this.flowid = flowid;
      this.restaurantid = restaurantid;
      this.selected_cart_options = selected_cart_options;
      this.items = items;
      this.extras = extras;
      this.preordertimestamp = preordertimestamp;
   }

   // Each set bit of mask replaces the matching argument with its default.
   public UnifiedCartOptionsRequest(String cartOptionId, String flow_extras, String flowid, String restaurantid, HashMap selected_cart_options, ArrayList items, MenuExtras extras, String preordertimestamp, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is the first parameter, 2 the second, up to 128 for the eighth. For example, mask 5
      // (bits 1 and 4) takes cartOptionId from configuredCartOptionId and flowid from the session
      // flow, and uses the passed values for the other six. The defaults are evaluated in
      // parameter order before the delegating call.
      this((mask & 1) != 0 ? CartHolder.instance.configuredCartOptionId : cartOptionId,
            (mask & 2) != 0 ? flowExtrasDefault() : flow_extras,
            (mask & 4) != 0 ? flowIdDefault() : flowid,
            (mask & 8) != 0 ? restaurantIdDefault() : restaurantid,
            (mask & 16) != 0 ? CartHolder.instance.getCartOptionsParams() : selected_cart_options,
            (mask & 32) != 0 ? CartHolder.instance.getCartItemList() : items,
            (mask & 64) != 0 ? new MenuExtras() : extras,
            (mask & 128) != 0 ? CartHolder.instance.deliveryNote : preordertimestamp);
   }

   private static String flowExtrasDefault() {
      // getSession's return value is discarded; the flow is read from AppSession.sharedInstance,
      // and a missing flow gives null extras.
      AppSession.Companion.getSession();
      Flow flow = AppSession.sharedInstance.flow;
      String flowExtras;
      if (flow != null) {
         flowExtras = flow.getExtras();
      } else {
         flowExtras = null;
      }

      return flowExtras;
   }

   private static String flowIdDefault() {
      // Same lookup as flowExtrasDefault, returning the flow's id or null when no flow is set.
      AppSession.Companion.getSession();
      Flow flow = AppSession.sharedInstance.flow;
      String flowId;
      if (flow != null) {
         flowId = flow.getId();
      } else {
         flowId = null;
      }

      return flowId;
   }

   private static String restaurantIdDefault() {
      // Null when the cart has no restaurant; otherwise that restaurant's uniqid.
      Restaurant restaurant = CartHolder.instance.restaurant;
      String restaurantId = null;
      if (restaurant != null) {
         restaurantId = restaurant.getUniqid();
      }

      return restaurantId;
   }

   public final String getCartOptionId() {
      return this.cartOptionId;
   }

   public final MenuExtras getExtras() {
      return this.extras;
   }

   public final String getFlow_extras() {
      return this.flow_extras;
   }

   public final String getFlowid() {
      return this.flowid;
   }

   public final ArrayList<CartOrderItem> getItems() {
      return this.items;
   }

   public final String getPreordertimestamp() {
      return this.preordertimestamp;
   }

   public final String getRestaurantid() {
      return this.restaurantid;
   }

   public final HashMap<String, Object> getSelected_cart_options() {
      return this.selected_cart_options;
   }

   public final void setExtras(MenuExtras extras) {
      this.extras = extras;
   }
}
