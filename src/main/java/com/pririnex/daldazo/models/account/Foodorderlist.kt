/*
 * Models one food entry of an account's order list as a data class whose snake_case JSON keys,
 * such as pretax_total_cost and linked_subitems, map to camelCase properties through Gson's
 * SerializedName.
 */
package com.pririnex.daldazo.models.account

import com.google.gson.annotations.SerializedName
import com.pririnex.daldazo.models.menu.LinkedSubItems
import java.util.ArrayList
import java.util.HashMap

/**
 * Properties declared var, such as quantity, newQuantity, isModifiedOrDeleted and
 * isAlternateOrder, can change after creation; since equals and hashCode cover every constructor
 * property, changing one makes an entry unequal to its earlier copy.
 */
data class Foodorderlist(
    val dietarynote: String? = "",
    val extras: Extras? = null,
    var foodid: String = "",
    var foodname: String = "",
    val imageurl: String = "",
    @SerializedName("pretax_total_cost")
    var preTaxTotalCost: Double? = null,
    @SerializedName("item_total_cost")
    var itemTotalCost : Double = 0.0,
    var price: Double = 0.0,
    var quantity: Int = 0,
    var restaurantname: String = "",
    var restaurantid: String? = "",
    val servingtime: String = "",
    val subsidyamount: Double = 0.0,
    val vegflag: String = "",
   val allergens: List<String>? =null,
    val subitems: HashMap<String, List<String>> =HashMap(),
    @SerializedName("linked_subitems")
    var linkedsubitems: HashMap<String, ArrayList<LinkedSubItems>>? = null,
    @SerializedName("display_price")
    var displayPrice: String? = null,
    var newQuantity: Int = 0,
    var sequence_id: String = "",
    @SerializedName("comboitemdetails")
    var comboItemDetails: ComboItemDetails? = null,
    var subMenuItemsString: String? = null,
    var hidePrice: Boolean=false,
    var isModifiedOrDeleted : Boolean = false,
    var isAlternateOrder : Boolean = false
)
