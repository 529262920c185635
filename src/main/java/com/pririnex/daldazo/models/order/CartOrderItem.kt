package com.pririnex.daldazo.models.order

import com.pririnex.daldazo.models.ExtrasDTO
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.PreferredItems
import com.pririnex.daldazo.models.menu.PrepParams
import com.pririnex.daldazo.models.offer.Offer

import k8.b_2

import java.io.Serializable

/**
 * Represents a complete order item with all fulfillment details
 * Implements Cloneable for object copying
 */
class CartOrderItem : Cloneable, Serializable {

    @field:b_2("quantity")
    var quantity: Int = 1
    @field:b_2("allergens")
    var allergens: List<String>? = null

    @field:b_2("dietarynote")
    var dietarynote: String? = null

    @field:b_2("extras")
    var extras: ExtrasDTO? = null

    @field:b_2("gsttaxes")
    var gsttaxes: HashMap<String, Double>? = null

    @field:b_2("servingtime")
    var servingtime: String? = null

    @field:b_2("item_total_cost")
    var item_total_cost: Double = 0.0

    @field:b_2("price")
    var price: Double = 0.0

    @field:b_2("type_of_reward")
    var typeOfReward: String? = null

    @field:b_2("vegflag")
    var vegflag: String? = null

    @field:b_2("weeks")
    var weeks: HashMap<String, WeekCartItem>? = null

    @field:b_2("app_preptime_array")
    var appPreptimeArray: ArrayList<PrepParams>? = null

    @field:b_2("backend_extras")
    var backendExtras: String? = null
    /**
     * Starts at 0.0 but may still be set to null.
     */
    @field:b_2("calories")
    var calories: Double? = 0.0
    @field:b_2("enable_as_mealdeal")
    var isEnableAsMealDeal: Boolean = false

    @field:b_2("isNoteToKichen")
    var isNoteToKitchen: Boolean = false

    @field:b_2("offer")
    var offer: Offer? = null

    @field:b_2("pre_discount_display_price")
    var preDiscountDisplayPrice: String? = null

    @field:b_2("pre_discount_price")
    var preDiscountPrice: Double? = null

    @field:b_2("preptime")
    var preptime: String? = null

    var isHeader: Boolean = false

    @field:b_2("scheduled_dates")
    var scheduledDates: List<String>? = null

    var week: String? = null

    @field:b_2("subitems")
    var subitems: HashMap<String, ArrayList<String>>? = null
    var headerTitle: String? = null

    /**
     * Transient, so Java serialization skips it and it is null after deserialization.
     */
    @field:Transient
    var restaurant: Restaurant? = null

    @field:b_2("sessionlist")
    var sessionlist: List<String>? = null

    @field:b_2("is_upselling_item")
    var isUpSellingItem: Boolean? = false
    var calculatedOfferPrice: Double? = null
    /**
     * Reading restaurantid throws unless foodid is non-null and holds at least one ":"; "a:b:c"
     * yields "a:b".
     */
    @field:b_2("foodid")
    var foodid: String? = null

    // Derived from the first two ":"-separated parts of the food id
    @field:b_2("restaurantid")
    var restaurantid: String? = null
        get() = (foodid!!.split(":".toRegex()).toTypedArray()).let {
            "${it[0]}:${it[1]}"
        }

    /**
     * Never null on read; an unset name reads as an empty string.
     */
    @field:b_2("restaurantname")
    var restaurantname: String? = null
        get() = field ?: ""

    @field:b_2("foodname")
    var foodname: String? = null

    @field:b_2("imageurl")
    var imageurl: String? = null

    @field:b_2("linked_subitems")
    var linkedsubitems: HashMap<String, ArrayList<LinkedSubItems>>? = null

    /**
     * Never null on read; an unset submenu yields a fresh empty list.
     */
    @field:b_2("submenu")
    var submenu: List<String>? = null
        get() = field ?: arrayListOf()

    @field:b_2("mode")
    var mode: String? = ""
    var displayPrice: String? = null
    var preferredItems: ArrayList<PreferredItems>? = null
    /**
     * Shallow copy from Object.clone; lists, maps, offer and extras stay shared with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    companion object {
        /**
         * Changing this value makes previously serialized instances unreadable.
         */
        const val serialVersionUID: Long = 6968945149699055743L
    }
}
