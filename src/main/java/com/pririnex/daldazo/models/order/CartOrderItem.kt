/*
 * Mutable cart line item that Gson maps to and from JSON by per-field keys, and that Java
 * serialization and clone() can copy. Three getters compute or default their values, but Gson
 * reads and writes the backing fields directly, so JSON carries the stored values, not the
 * computed ones.
 */
package com.pririnex.daldazo.models.order

import com.pririnex.daldazo.models.ExtrasDTO
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.PreferredItems
import com.pririnex.daldazo.models.menu.PrepParams
import com.pririnex.daldazo.models.offer.Offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Represents a complete order item with all fulfillment details
 * Implements Cloneable for object copying
 */
class CartOrderItem : Cloneable, Serializable {

    /**
     * Defaults to 1 when the key is absent, because Gson builds the item through its no-argument
     * constructor before filling fields.
     */
    @field:SerializedName("quantity")
    var quantity: Int = 1
    @field:SerializedName("allergens")
    var allergens: List<String>? = null

    @field:SerializedName("dietarynote")
    var dietarynote: String? = null

    @field:SerializedName("extras")
    var extras: ExtrasDTO? = null

    @field:SerializedName("gsttaxes")
    var gsttaxes: HashMap<String, Double>? = null

    @field:SerializedName("servingtime")
    var servingtime: String? = null

    @field:SerializedName("item_total_cost")
    var item_total_cost: Double = 0.0

    @field:SerializedName("price")
    var price: Double = 0.0

    @field:SerializedName("type_of_reward")
    var typeOfReward: String? = null

    @field:SerializedName("vegflag")
    var vegflag: String? = null

    @field:SerializedName("weeks")
    var weeks: HashMap<String, WeekCartItem>? = null

    @field:SerializedName("app_preptime_array")
    var appPreptimeArray: ArrayList<PrepParams>? = null

    @field:SerializedName("backend_extras")
    var backendExtras: String? = null
    /**
     * Nullable, so an explicit JSON null replaces the 0.0 default.
     */
    @field:SerializedName("calories")
    var calories: Double? = 0.0
    @field:SerializedName("enable_as_mealdeal")
    var isEnableAsMealDeal: Boolean = false

    @field:SerializedName("isNoteToKichen")
    var isNoteToKitchen: Boolean = false

    @field:SerializedName("offer")
    var offer: Offer? = null

    @field:SerializedName("pre_discount_display_price")
    var preDiscountDisplayPrice: String? = null

    @field:SerializedName("pre_discount_price")
    var preDiscountPrice: Double? = null

    @field:SerializedName("preptime")
    var preptime: String? = null

    var isHeader: Boolean = false

    @field:SerializedName("scheduled_dates")
    var scheduledDates: List<String>? = null

    var week: String? = null

    @field:SerializedName("subitems")
    var subitems: HashMap<String, ArrayList<String>>? = null
    var headerTitle: String? = null

    /**
     * Transient: skipped by Java serialization and, by default, by Gson, so it is null after
     * deserializing until set again.
     */
    @field:Transient
    var restaurant: Restaurant? = null

    @field:SerializedName("sessionlist")
    var sessionlist: List<String>? = null

    @field:SerializedName("is_upselling_item")
    var isUpSellingItem: Boolean? = false
    var calculatedOfferPrice: Double? = null
    /**
     * Must be non-null and hold at least one ":" before restaurantid is read, or that getter
     * throws; e.g. "r1:b2:f9" gives "r1:b2".
     */
    @field:SerializedName("foodid")
    var foodid: String? = null

    // Derived from the first two ":"-separated parts of the food id
    @field:SerializedName("restaurantid")
    var restaurantid: String? = null
        get() = (foodid!!.split(":".toRegex()).toTypedArray()).let {
            "${it[0]}:${it[1]}"
        }

    /**
     * Callers see "" when unset, while Gson still works on the raw, possibly null, field.
     */
    @field:SerializedName("restaurantname")
    var restaurantname: String? = null
        get() = field ?: ""

    @field:SerializedName("foodname")
    var foodname: String? = null

    @field:SerializedName("imageurl")
    var imageurl: String? = null

    @field:SerializedName("linked_subitems")
    var linkedsubitems: HashMap<String, ArrayList<LinkedSubItems>>? = null

    /**
     * Reads as a new empty list when unset; the field itself stays null.
     */
    @field:SerializedName("submenu")
    var submenu: List<String>? = null
        get() = field ?: arrayListOf()

    @field:SerializedName("mode")
    var mode: String? = ""
    var displayPrice: String? = null
    var preferredItems: ArrayList<PreferredItems>? = null
    /**
     * Shallow copy: collections, offer and restaurant are shared with the original, so changes
     * made through one show in the other. Callers must cast the Any result.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    companion object {
        /**
         * Fixed Java serialization version; a stream written under a different id fails to
         * deserialize.
         */
        const val serialVersionUID: Long = 6968945149699055743L
    }
}
