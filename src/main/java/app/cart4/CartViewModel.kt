/*
 * Holds the state of one food item while the user picks its options, and works out its price and
 * writes it to the cart. Set foodId first, plus cartOrderItem, isEditing and cartKey when an
 * existing line is edited. Then call loadItem, which reads the item and its sub-menu from
 * CartManager2. Later calls read the fields loadItem fills: recalculateTotal needs foodItem, and
 * validateSelections needs subMenu. Choices are kept in cartSubMenu and linkedItems, every price
 * change is posted to totalLiveData, and addItem hands copies of the choices to the cart.
 */
package app.cart4

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.AppUtils
import app.cart.CartManager2

import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.Attribute
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.Options
import com.pririnex.daldazo.models.menu.SubMenu
import com.pririnex.daldazo.models.order.CartOrderItem
import com.pririnex.daldazo.submenu.SubMenuActivity

import java.util.Locale
import java.util.TreeMap

import org.json.JSONArray
import org.json.JSONObject

class CartViewModel(mApplication: Application) : AndroidViewModel(mApplication) {

    var foodId: String? = null
    var isEditing: Boolean = false

    var subMenu: SubMenu? = null
    var filteredSubMenu: SubMenu? = null
    @JvmField var foodItem: FoodItem? = null
    var cartOrderItem: CartOrderItem? = null

    /**
     * unitPrice is basePrice plus extrasPrice, except for meal deals, where it is basePrice alone
     * because options add nothing.
     */
    var basePrice: Double = 0.0
    var unitPrice: Double = 0.0
    var extrasPrice: Double = 0.0
    @JvmField var quantity: Int = 1 // ✅ Start with 1
    /**
     * Set by loadItem to the number of lines of this food already in the cart plus one, e.g. 2
     * existing lines give 3.
     */
    @JvmField var itemIndex: Int = 1 // ✅ Start with 1
    /**
     * Keyed by category; recalculateTotal prices each key, and validateSelections treats a missing
     * key as an unanswered category.
     */
    var cartSubMenu: JSONObject = JSONObject()
    /**
     * Per main category, the chosen linked entries; indexOfLinkedItem finds them by name.
     */
    var linkedItems: HashMap<String, ArrayList<LinkedSubItems>> = HashMap()

    // Total price for the selected quantity
    val totalLiveData = MutableLiveData<Double>()

    /** Cart key ("foodid~n") of the line being edited; null for a new line. */
    var cartKey: String? = null

    /** The chosen options (category → names), as the sub-menu screen names them. */
    var selectedOptions: JSONObject
        get() = cartSubMenu
        set(value) {
            cartSubMenu = value
        }

    /** The item's own part of the sub-menu, which the screen validates. */
    val activeSubMenu: SubMenu?
        get() = filteredSubMenu

    /**
     * [add] puts the item with the chosen options and quantity into the cart (a new line, or the
     * edited line updated); otherwise one unit is taken off the quantity, never below 1.
     */
    fun addItem(add: Boolean) {
        // Decrementing at quantity 1 does nothing, not even a recalculation.
        if (!add) {
            if (quantity > 1) {
                quantity--
                recalculateTotal()
            }
            return
        }
        val id = foodId ?: return
        val manager = CartManager2.instance
        // Rebuilt from its string, so the cart gets its own JSONObject that later edits here do
        // not touch.
        val options = JSONObject(cartSubMenu.toString())
        // Each list is copied, so the cart's lists are separate, but the LinkedSubItems objects in
        // them are shared.
        val linked = HashMap<String?, ArrayList<LinkedSubItems?>?>()
        for ((category, items) in linkedItems) {
            linked[category] = ArrayList<LinkedSubItems?>(items)
        }
        // An edit without a cartKey falls through and adds a new line.
        if (isEditing && cartKey != null) {
            manager.updateCartItem(cartKey!!, unitPrice, options, linked, quantity)
        } else {
            manager.addItemToCart(id, unitPrice, options, linked, quantity)
        }
    }

    /**
     * Empty text restores every extra; one or two characters leave the current filter as it is.
     */
    fun filterExtras(filterText: String) {
        if (filterText.isEmpty()) {
            filteredSubMenu?.setExtras(HashMap())
            filteredSubMenu?.setExtras(subMenu?.getExtras())

        } else if (filterText.length >= 3) {
            try {
                var localMenu = HashMap<String, TreeMap<String, Options>>()
                var origMenu: Map<String, TreeMap<String, Options>>? = subMenu?.getExtras()
                // Splits on single spaces; consecutive spaces give an empty word, which matches
                // everything and so narrows nothing.
                val words = filterText.lowercase(Locale.getDefault()).split(" ".toRegex())
                    .toTypedArray()
                // Each word filters what the previous word kept, so "veg hot" keeps only options
                // whose names contain both words.
                for (word in words) {
                    localMenu = HashMap()
                    for (cat in origMenu!!.keys) {
                        try {
                            // A category qualifies if its name or its whole original entry, as
                            // text, contains the word; only its options whose keys contain the
                            // word are then kept.
                            val catText = subMenu?.getExtras()!![cat].toString()
                            val catMenu = TreeMap<String, Options>()
                            if (cat.lowercase(Locale.getDefault())
                                    .contains(word.lowercase(Locale.getDefault()))
                                || catText.lowercase(Locale.getDefault())
                                    .contains(word.lowercase(Locale.getDefault()))
                            ) {
                                val options = origMenu!![cat]!!
                                val itr = options.keys.iterator()
                                while (itr.hasNext()) {
                                    val `val` = itr.next()
                                    if (`val`.lowercase(Locale.getDefault())
                                            .contains(word.lowercase(Locale.getDefault()))
                                    ) {
                                        catMenu[`val`] = options[`val`]!!
                                    }
                                }
                                // Categories left with no matching options are dropped.
                                if (catMenu.size > 0) {
                                    localMenu[cat] = catMenu
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    origMenu = localMenu
                }
                filteredSubMenu?.setExtras(HashMap())
                filteredSubMenu?.setExtras(localMenu)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Any exception is printed and loading stops there, leaving the fields set before the failure.
     */
    fun loadItem() {
        try {
            val manager = CartManager2.instance

            // ✅ Load food item
            foodItem = manager.getFoodItem(foodId!!)

            // ✅ Calculate item index
            val foodCount = manager.getFoodCount(foodId!!)
            itemIndex = if (foodCount == 0) 1 else foodCount + 1

            if (foodItem == null) {
                foodItem = FoodItem()
            } else {
                // A cartOrderItem passed in for editing is kept; otherwise one is built from the
                // food item's own fields.
                if (cartOrderItem == null) {
                    cartOrderItem = CartOrderItem().apply {
                        foodid = foodId
                    }

                    cartOrderItem!!.apply {
                        foodname = foodItem!!.foodname
                        servingtime = foodItem!!.servingtime
                        quantity = this@CartViewModel.quantity
                        vegflag = foodItem!!.vegflag
                        restaurantname = foodItem!!.restaurantName
                        submenu = foodItem!!.submenu
                        price = foodItem!!.price!!
                    }
                }
            }

            // ✅ Load extras
            var extrasMenu = manager.getSubMenu(cartOrderItem!!.restaurantid)
            // An empty sub-menu from the cart manager falls back to the submenu of the menu
            // response.
            val menu = when {
                extrasMenu.length() > 0 -> {
                    Gson().fromJson(extrasMenu.toString(), SubMenu::class.java)
                }

                else -> {
                    manager.menuResponse!!.getSubmenu()
                }
            }

            // The line's submenu is a JSON array of category names, and each one must exist in
            // both the menu's attributes and extras.
            val arrList = JSONArray(cartOrderItem!!.submenu)

            // Both objects get the same category list and maps; filterExtras only replaces
            // filteredSubMenu's extras, and subMenu keeps the full set for pricing and validation.
            subMenu = SubMenu()
            filteredSubMenu = SubMenu().apply {
                setList(foodItem!!.getSubmenu())
            }
            subMenu?.setList(foodItem!!.getSubmenu())

            val itemAttributeMap = java.util.HashMap<String, Attribute>()
            val itemMenuMap = java.util.HashMap<String, TreeMap<String, Options>>()


            for (i in 0 until arrList.length()) {
                val submenuName = arrList.getString(i)
                val attr: Attribute = menu?.getAttributes()?.get(submenuName)!!
                itemAttributeMap[submenuName] = attr
                val catSubmenu: TreeMap<String, Options> = menu.getExtras()!![submenuName]!!
                itemMenuMap[submenuName] = catSubmenu
            }
            filteredSubMenu?.setAttributes(itemAttributeMap)
            filteredSubMenu?.setExtras(itemMenuMap)
            subMenu?.setAttributes(itemAttributeMap)
            subMenu?.setExtras(itemMenuMap)

            // ✅ Calculate base price
            recalculateTotal()
            basePrice = cartOrderItem!!.price - extrasPrice
            if (basePrice < 0) {
                basePrice = 0.0
            }

            // ✅ Initialize totals
            unitPrice = cartOrderItem!!.price
            totalLiveData.value = cartOrderItem!!.price * quantity

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the first position whose name equals subCategory, or -1 when there is none or the
     * category has no list.
     */
    fun indexOfLinkedItem(mainItem: String?, subCategory: String): Int {
        var index = -1
        val linkedSubItems = linkedItems[mainItem] ?: ArrayList()
        for (i in linkedSubItems.indices) {
            if (linkedSubItems[i].name == subCategory) {
                index = i
                break
            }
        }
        return index
    }

    fun recalculateTotal() {
        // Runs outside the try, so a null foodItem or flag throws to the caller.
        if (foodItem!!.enableAsMealDeal!!) {
            unitPrice = basePrice
            totalLiveData.value =
                basePrice * quantity
            return
        }

        try {
            extrasPrice = 0.0
            subMenu!!.getExtras()

            val itr: Iterator<String> = cartSubMenu.keys()
            while (itr.hasNext()) {
                val cat = itr.next()
                // AppUtils prices each chosen category: base 10 with extras 1.5 and 2.0 gives a
                // unit price of 13.5, and 27.0 for quantity 2.
                extrasPrice += AppUtils.computeExtrasPrice(foodItem, cat, subMenu, cartSubMenu, linkedItems)
            }

            unitPrice = basePrice + extrasPrice
            totalLiveData.value =
                unitPrice * quantity

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only mandatory categories are checked; group rules inside optional categories are never
     * enforced.
     */
    fun validateSelections(activity: SubMenuActivity): Boolean {
        var linkedMenu: Map<String, Options>
        for (mainCategory in subMenu!!.getList() ?: ArrayList()) {
            linkedMenu = subMenu!!.getExtras()!![mainCategory] ?: HashMap()
            val attr: Attribute? = subMenu!!.getAttributes()!![mainCategory]

            if (attr?.ismand == true) {
                var msg: String? = null

                // A present category passes only if every mandatory group option has a linked
                // entry of the same name; the break leaves only the inner loop.
                if (cartSubMenu.has(mainCategory)) {
                    for ((subCategory, options) in linkedMenu) {
                        if (options.type == "group") {
                            val rules = options.rules
                            if (rules?.ismand == true && this.indexOfLinkedItem(mainCategory, subCategory) < 0) {
                                msg = activity.getString(R.string.at_least_one_item_to_be_selected, subCategory)
                                break
                            }
                        }
                    }
                } else {
                    msg = activity.getString(R.string.at_least_one_item_to_be_selected, mainCategory)
                }

                // Only the first failure is shown, in an alert with an empty title, and false
                // stops the caller from going on.
                if (msg != null) {
                    AppUtils.showAlert(activity, "", msg)
                    return false
                }
            }
        }
        return true
    }
}
