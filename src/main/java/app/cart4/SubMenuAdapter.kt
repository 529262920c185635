/*
 * Drives a RecyclerView in which a user picks a food item's sub-menu options, and keeps two
 * parallel records of those picks. cartSubMenu maps each category to a JSON array of chosen names.
 * linkedCartSubMenu maps the same keys to LinkedSubItems lists that carry food ids, food objects,
 * quantities and, for option groups, nested picks. updateList flattens the sub-menu into header,
 * group-header, option and group-end rows, and onBindViewHolder draws them from both records.
 * handleCheckChanged and handleRadioChanged check limits, change both records together, refresh
 * every row and notify the SelectionListener.
 */
package app.cart4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AccessibilityAnnouncer
import app.AccessibilityFocusRunnable
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.customize.ClickDispatcher
import app.databinding.AllergenAlertBinding
import app.databinding.BaseCategoryBinding
import app.databinding.CheckableItemBinding
import app.databinding.PlaceholderBinding
import app.databinding.SubMenuItemBindingBase
import app.databinding.TwoTextBinding
import app.menu2.AllergenSelectionAdapter
import app.util.ViewUtils.loadImageWithPlaceholder
import app.profile.AllergenNameSortComparator
import format.PriceFormatter
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.Allergen
import com.pririnex.daldazo.models.menu.Attribute
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.Options
import com.pririnex.daldazo.models.menu.SubMenu
import org.json.JSONArray
import org.json.JSONObject

/**
 * cartSubMenu and linkedCartSubMenu are changed in place, so whoever passed them in sees every
 * pick through the same objects. In this class readOnly is read in one place only: it stops
 * addListItems from pre-selecting group defaults. hidePrices suppresses price text in header and
 * option rows.
 */
class SubMenuAdapter(
    @JvmField val foodItem: FoodItem?,
    @JvmField val subMenu: SubMenu?,
    @JvmField val listener: SelectionListener,
    @JvmField val cartSubMenu: JSONObject,
    @JvmField val linkedCartSubMenu: HashMap<String, ArrayList<LinkedSubItems>>,
    @JvmField val readOnly: Boolean,
    @JvmField val hidePrices: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes SubMenuHeader, SubMenuGroupHeader, SubMenuItem and GroupEndMarker objects; a row's
     * adapter position is its index here, and getItemViewType picks the layout from the object's
     * class.
     */
    val listItems: ArrayList<Any> = ArrayList()
    /**
     * -1 means no theme colour was found, and HeaderViewHolder then leaves header backgrounds
     * untinted.
     */
    var accentColor = -1

    /**
     * updateList runs before the theme colour is read, so listener.onCartChanged already fires
     * during construction. A missing or unparsable colour string is swallowed and leaves
     * accentColor at -1.
     */
    init {
        updateList()
        try {
            AppSession.session
            val location = AppSession.sharedInstance.location
            val themeColor = location?.theme?.buttonbackground
            if (!themeColor.isNullOrEmpty()) {
                accentColor = Color.parseColor(themeColor)
            }
        } catch (e: Exception) { }
    }

    /**
     * Records a pick in cartSubMenu only; callers pair it with updateLinkedItems so the linked
     * record matches. A plain option stores its own name under its category, while a group option
     * stores its group's name under the outer category.
     */
    fun addToCart(item: SubMenuItem) {
        val mainCat = item.mainCategory
        val subCat = item.subCategory
        val groupMainCat = item.groupMainCategory

        if (item.isGroupItem) {
            // Both the group and the outer category are single-choice, so the outer array becomes
            // just this group: stored ["Drinks"] plus a pick in "Desserts" gives ["Desserts"].
            val array = if (item.attribute?.multiple == false &&
                subMenu?.attributes?.get(groupMainCat)?.multiple == false
            ) {
                JSONArray()
            } else if (cartSubMenu.has(groupMainCat)) {
                val subMenuArray = cartSubMenu.getJSONArray(groupMainCat)
                val isSelected = indexOfCartValue(item) > -1
                val multipleType = subMenu?.attributes?.get(groupMainCat)?.multiple == false
                // With a single-choice outer category a fresh array replaces the stored one unless
                // this group is already stored. Otherwise the group name is appended unless it is
                // already there.
                val groupArray = if (multipleType && !isSelected) JSONArray() else subMenuArray
                if (!isSelected) groupArray.put(groupArray.length(), mainCat)
                cartSubMenu.put(groupMainCat, groupArray)
                return
            } else {
                JSONArray()
            }
            array.put(0, mainCat)
            cartSubMenu.put(groupMainCat, array)
        } else {
            // A single-choice plain category keeps one name, so stored ["Small"] plus "Large"
            // gives ["Large"].
            val array = if (item.attribute?.multiple == false) {
                JSONArray()
            } else if (cartSubMenu.has(mainCat)) {
                // Appends without a duplicate check, so ["Ketchup"] plus "Mayo" gives
                // ["Ketchup","Mayo"]; handleCheckChanged only reaches here when the option is not
                // yet linked.
                val subMenuArray = cartSubMenu.getJSONArray(mainCat)
                subMenuArray.put(subMenuArray.length(), subCat)
                return
            } else {
                JSONArray()
            }
            array.put(0, subCat)
            cartSubMenu.put(mainCat, array)
        }
    }

    /**
     * Mirrors a pick into linkedCartSubMenu under the same keys addToCart used. The quantity is
     * stored only when the option's display rule is "quantity"; otherwise it stays null, which the
     * price and cap sums treat as 1.
     */
    fun updateLinkedItems(item: SubMenuItem, quantity: Int?) {
        val mainCat = item.mainCategory
        val subCat = item.subCategory
        val groupMainCat = item.groupMainCategory

        // Looks up the food reference under the item's mainCategory and subCategory in extras;
        // where nothing is found the id ends up empty, and ifEmpty below turns that into null.
        val foodItem = subMenu?.extras?.get(mainCat)?.get(subCat)?.foodobj
        val foodId = runCatching {
            subMenu?.extras?.get(mainCat)?.get(subCat)?.foodid.orEmpty()
        }.getOrDefault("")
        val type = item.options?.type
        val display = item.options?.rules?.display

        if (item.isGroupItem) {
            val fid = foodId.ifEmpty { null }
            val fobj = foodItem
            // multiple != false covers both a multi-choice group and a missing attribute.
            if (item.attribute?.multiple != false) {
                val list = linkedCartSubMenu[groupMainCat] ?: ArrayList()
                val idx = indexOfLinkedItem(item)
                if (idx < 0) {
                    // First pick in this group: a new "group" entry holding a one-element option
                    // list is created.
                    val subList = arrayListOf(
                        LinkedSubItems(
                            subCat, fid, fobj, type,
                            if (display == "quantity") quantity else null
                        )
                    )
                    val mainLink = LinkedSubItems(
                        mainCat, null, null, "group", null, subList
                    )
                    // With a single-choice outer category, clearing drops any other group's entry,
                    // keeping the linked list in step with addToCart's replacement of the cart
                    // array.
                    if (subMenu?.attributes?.get(groupMainCat)?.multiple == false) list.clear()
                    list.add(list.size, mainLink)
                    linkedCartSubMenu[groupMainCat] = list
                } else {
                    // The group entry exists: an option already in it only gets its new quantity,
                    // as happens when a stepper changes the count, and a new option is appended.
                    val subList = list[idx].items ?: ArrayList()
                    val subIdx = indexOfSubItem(item)
                    if (subIdx >= 0) {
                        subList[subIdx].quantity = quantity
                    } else {
                        subList.add(LinkedSubItems(
                            subCat, fid, fobj, type,
                            if (display == "quantity") quantity else null
                        ))
                    }
                }
            } else {
                // A single-choice group keeps one option: its items become a fresh one-element
                // list, so switching from "Cola" to "Water" leaves only "Water".
                val list = linkedCartSubMenu[groupMainCat] ?: ArrayList()
                val idx = indexOfLinkedItem(item)
                val exists = idx >= 0
                val subList = arrayListOf(
                    LinkedSubItems(
                        subCat, fid, fobj, type,
                        if (display == "quantity") quantity else null
                    )
                )
                if (exists) {
                    list[idx].items = subList
                } else {
                    if (subMenu?.attributes?.get(groupMainCat)?.multiple == false) list.clear()
                    list.add(LinkedSubItems(mainCat, null, null, "group", null, subList))
                    linkedCartSubMenu[groupMainCat] = list
                }
            }
        } else {
            // A multi-choice plain category already has a list: an existing entry gets the new
            // quantity, a new option is appended after the others.
            if (item.attribute?.multiple != false && linkedCartSubMenu.containsKey(mainCat)) {
                val list = linkedCartSubMenu[mainCat]!!
                val idx = indexOfLinkedItem(item)
                if (idx >= 0) {
                    list[idx].quantity = quantity
                } else {
                    list.add(
                        LinkedSubItems(
                            subCat,
                            foodId.ifEmpty { null },
                            foodItem, type,
                            if (display == "quantity") quantity else null
                        )
                    )
                }
            } else {
                // A single-choice category, or the first pick in a multi-choice one, replaces the
                // whole list with this single entry.
                val list = ArrayList<LinkedSubItems>()
                val item = LinkedSubItems(
                    subCat, foodId.ifEmpty { null },
                    foodItem, type,
                    if (display == "quantity") quantity else null
                )
                list.add(0, item)
                linkedCartSubMenu[mainCat] = list
            }
        }
    }

    /**
     * Appends the rows for one option of category mainCat. A "group" option expands into a group
     * header, one row per group option and an end marker; any other option becomes one row that
     * uses the category's attribute.
     */
    fun addListItems(mainCat: String, subCat: String, options: Options) {
        val type = options.type
        if (type == "group") {
            val defName = options.rules?.defaultName
            // Pre-selects a group's default option when the group is single-choice, mandatory, not
            // already chosen and its default exists among its items. Read-only adapters never pre-select, so the
            // stored selection is left as passed in.
            if (options.rules?.multiple == false && options.rules?.ismand == true && !defName.isNullOrEmpty() &&
                defName != null && options.items?.containsKey(defName) == true && !readOnly &&
                linkedCartSubMenu[mainCat]?.any { it.name == subCat } != true
            ) {
                // Example: group "Drink" in category "Meal" with default "Cola" gives cart "Meal"
                // gaining "Drink" and linked "Meal" gaining a "Drink" group entry whose items hold
                // "Cola", with no quantity.
                val categoryArray = if (!cartSubMenu.has(mainCat)) {
                    val arr = JSONArray(); arr.put(0, subCat); arr
                } else {
                    val arr = cartSubMenu.getJSONArray(mainCat); arr.put(arr.length(), subCat); arr
                }
                cartSubMenu.put(mainCat, categoryArray)

                val linkedList = ArrayList<LinkedSubItems>()
                if (linkedCartSubMenu.containsKey(mainCat)) {
                    linkedList.addAll(linkedCartSubMenu[mainCat]!!)
                }
                // The not-null assertions here rely on the condition above having already required
                // a non-empty defaultName.
                val defaultOptions = options.items?.get(options.rules?.defaultName!!)
                val foodId = defaultOptions?.foodid.orEmpty().ifEmpty { null }
                val foodItem = defaultOptions?.foodobj
                val defaultName = options.rules?.defaultName!!
                val optionType = defaultOptions?.type
                val subLinkedItems = LinkedSubItems(defaultName, foodId, foodItem, optionType)
                val linkedArray = ArrayList<LinkedSubItems>()
                linkedArray.add(subLinkedItems)
                linkedList.add(LinkedSubItems(subCat, null, null, "group").apply {
                    items = linkedArray
                })
                linkedCartSubMenu[mainCat] = linkedList
            }

            // Group option rows carry the group name as mainCategory, the outer category as
            // groupMainCategory and the group's own rules as attribute, so their row type and
            // limits follow the group, not the category.
            listItems.add(SubMenuGroupHeader(subCat, options.rules?.description))
            val groupList = options.list
            // Rows follow the group's list order when one is given, otherwise the iteration order
            // of its items map.
            if (!groupList.isNullOrEmpty()) {
                for (item in groupList) {
                    val itemOptions = options.items?.get(item)
                    listItems.add(SubMenuItem(subCat, item, itemOptions, options.rules, true, mainCat))
                }
            } else {
                options.items?.forEach { (key, value) ->
                    listItems.add(SubMenuItem(subCat, key, value, options.rules, true, mainCat))
                }
            }
            // Rendered as a divider row; updateList removes the marker that would end a category.
            listItems.add(GroupEndMarker())
        } else {
            val attribute = subMenu?.attributes?.get(mainCat)
            listItems.add(SubMenuItem(mainCat, subCat, options, attribute, false, ""))
        }
    }

    /**
     * Builds a dialog that shows the given allergens two per row, sorted with
     * AllergenNameSortComparator. The confirm and cancel buttons get listeners built from the
     * dialog, the triggering button and, for confirm, this adapter, the item and the quantity. Any
     * exception is printed and no dialog appears.
     */
    fun showAllergenDialogBox(
        allergens: HashMap<String, Allergen>,
        item: SubMenuItem,
        button: CompoundButton,
        quantity: Int?
    ) {
        try {
            val context = button.context
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBinding = DataBindingUtil.inflate<AllergenAlertBinding>(
                inflater, R.layout.allergen_alert_dialog_view, null, false
            )
            val layoutManager = GridLayoutManager(context, 2)
            dialogBinding.allergenRecyclerView.layoutManager = layoutManager
            val adapter = AllergenSelectionAdapter(
                R.layout.item_user_selected_allergenc,
                allergens.toList().sortedWith(AllergenNameSortComparator<Any>()),
                null,
                0
            )
            dialogBinding.allergenRecyclerView.adapter = adapter

            val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setView(dialogBinding.root)
                .create()

            dialogBinding.confirmButton.setOnClickListener(
                DialogConfirmClickListener(dialog, button, this, item, quantity)
            )
            dialogBinding.cancelButton.setOnClickListener(
                ClickDispatcher(button, dialog, 16)
            )
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Header is 1, group header 5, an option whose attribute is single-choice 2 (radio),
     * multi-choice 3 (checkbox). An option with no attribute and a GroupEndMarker both fall to 4,
     * the divider layout.
     */
    override fun getItemViewType(position: Int): Int = when (val item = listItems[position]) {
        is SubMenuHeader -> 1
        is SubMenuGroupHeader -> 5
        is SubMenuItem -> when {
            item.attribute?.multiple == false -> 2
            item.attribute?.multiple == true -> 3
            else -> 4
        }
        else -> 4
    }

    /**
     * Rebuilds listItems from scratch but leaves both pick records as they are. Defaults are
     * written only while a category has no stored picks, so running it again does not add them
     * twice.
     */
    fun updateList() {
        listItems.clear()
        subMenu?.list?.forEach { mainCat ->
            val options = subMenu.extras?.get(mainCat)
            // The not-null assertion on attributes means any sub-menu that lists categories must
            // also carry attributes.
            listItems.add(SubMenuHeader(mainCat, subMenu.attributes!!.get(mainCat)?.description))
            val defaultName = subMenu.attributes?.get(mainCat)?.defaultName
            // Pre-selects only when the category is single-choice, mandatory, has a default that
            // exists among its options and has nothing stored yet.
            val mandatory = subMenu.attributes?.get(mainCat)?.multiple == false &&
                    subMenu.attributes?.get(mainCat)?.ismand == true &&
                    !defaultName.isNullOrEmpty() &&
                    !cartSubMenu.has(mainCat) &&
                    subMenu.extras!!.get(mainCat)?.containsKey(defaultName) == true

            // Example: mandatory "Size" with default "Medium" gives cart "Size" = ["Medium"] and
            // linked "Size" = [Medium entry with its food id and type, no quantity].
            if (mandatory) {
                val categoryArray = JSONArray()
                categoryArray.put(0, subMenu.attributes?.get(mainCat)?.defaultName)
                cartSubMenu.put(mainCat, categoryArray)

                val defOption = subMenu.attributes?.get(mainCat)?.defaultName!!
                val foodIdStr = subMenu.extras!!.get(mainCat)?.get(defOption)?.foodid
                val foodObj = subMenu.extras!!.get(mainCat)?.get(defOption)?.foodobj

                val linkedArray = ArrayList<LinkedSubItems>()
                linkedArray.add(0, LinkedSubItems(
                    defOption, foodIdStr.orEmpty().ifEmpty { null },
                    foodObj, subMenu.extras!!.get(mainCat)!!.get(defOption)?.type
                ))
                linkedCartSubMenu[mainCat] = linkedArray
            }

            // Options appear in the attribute's list order, skipping names with no options;
            // without a list they follow the extras map's order.
            val subList = subMenu.attributes?.get(mainCat)?.list
            if (!subList.isNullOrEmpty()) {
                subList.forEach { opt ->
                    options?.get(opt)?.let { addListItems(mainCat, opt, it) }
                }
            } else {
                options?.forEach { (key, value) -> addListItems(mainCat, key, value) }
            }

            // The last row of listItems is this category's last row, so this stops a category from
            // ending in a divider just before the next header.
            if (listItems.isNotEmpty() && listItems.last() is GroupEndMarker) {
                listItems.removeAt(listItems.lastIndex)
            }
        }
        // Fires even when nothing was added, including when subMenu or its list is null.
        listener.onCartChanged()
    }

    /**
     * Meant for group options: finds the group entry, then the option's position inside it.
     * Returns -1 when either is missing; a plain item's groupMainCategory is empty, so it normally
     * finds nothing.
     */
    fun indexOfSubItem(item: SubMenuItem): Int {
        val mainCat = item.groupMainCategory
        var mainIndex = linkedCartSubMenu[mainCat] ?: ArrayList()
        val inner = indexOfLinkedItem(item)
        if (inner >= 0) {
            val subList = mainIndex[inner].items ?: ArrayList()
            subList.forEachIndexed { index, sub ->
                if (sub.name == item.subCategory) return index
            }
        }
        return -1
    }

    /**
     * Gives the names bind code checks against the row's subCategory to decide its checked state.
     * Group options read the option names under their group's linked entry; plain options read the
     * cart array. Nothing stored gives an empty set.
     */
    fun getSelectedNames(item: SubMenuItem): HashSet<String> {
        val key = if (item.isGroupItem) item.groupMainCategory else item.mainCategory
        val result = HashSet<String>()
        when {
            item.isGroupItem -> {
                val linked = linkedCartSubMenu[item.groupMainCategory] ?: ArrayList()
                linked.forEach { entry ->
                    if (entry.name == item.mainCategory) {
                        entry.items?.forEach { result.add(it.name) }
                    }
                }
            }
            cartSubMenu.has(key) -> {
                val array = cartSubMenu.getJSONArray(key)
                for (i in 0 until array.length()) {
                    result.add(array.getString(i))
                }
            }
        }
        return result
    }

    /**
     * Position of the item's stored name in its cart array: for a group option the group name
     * under the outer category, for a plain option its own name under its category; -1 when absent
     * or the JSON read fails.
     */
    fun indexOfCartValue(item: SubMenuItem): Int {
        try {
            val key = if (item.isGroupItem) item.groupMainCategory else item.mainCategory
            val value = if (item.isGroupItem) item.mainCategory else item.subCategory
            if (cartSubMenu.has(key)) {
                val array = cartSubMenu.getJSONArray(key)
                for (i in 0 until array.length()) {
                    if (array.getString(i) == value) return i
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Same key and value choice as indexOfCartValue, applied to the linked lists; -1 when the key
     * or the name is absent.
     */
    fun indexOfLinkedItem(item: SubMenuItem): Int {
        val key = if (item.isGroupItem) item.groupMainCategory else item.mainCategory
        val value = if (item.isGroupItem) item.mainCategory else item.subCategory
        val linked = linkedCartSubMenu[key] ?: ArrayList()
        return linked.indexOfFirst { it.name == value }
    }

    /**
     * getOrNull turns a -1 from either lookup into null, which callers default to a quantity of 1.
     */
    private fun groupQuantityOf(item: SubMenuItem): Int? {
        val entry = linkedCartSubMenu[item.groupMainCategory]?.getOrNull(indexOfLinkedItem(item))
        return entry?.items?.getOrNull(indexOfSubItem(item))?.quantity
    }

    /**
     * Keeps the user's allergen entries whose key matches an allergen on the option's food object.
     * Example: food allergens ["milk","egg"] with user info {milk, nuts} gives {milk}. Without a
     * food object or user info the map is empty.
     */
    fun getAllergensFor(item: SubMenuItem): HashMap<String, Allergen> {
        val allergens = HashMap<String, Allergen>()
        if (item.options?.foodobj != null) {
            for (foodAllergen in item.options.foodobj!!.allergens ?: ArrayList()) {
                val userAllergens = CartManager2.instance.menuResponse?.user?.allergenInfo
                userAllergens?.let { map ->
                    val filtered = LinkedHashMap<String, Allergen>()
                    map.forEach { (key, allergen) -> if (key == foodAllergen) filtered[key] = allergen }
                    allergens.putAll(filtered)
                }
            }
        }
        return allergens
    }

    /**
     * Fills a recycled row from listItems; the pick records decide checked state, quantities and
     * the header's extra price. Divider rows need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItems[position]

        when (holder) {
            is HeaderViewHolder -> {
                val binding = holder.binding
                val header = item as SubMenuHeader
                if (!header.description.isNullOrEmpty()) {
                    binding.subCategoryNameTextView.visibility = View.VISIBLE
                    binding.subCategoryNameTextView.text = header.description
                } else {
                    binding.subCategoryNameTextView.visibility = View.GONE
                }
                binding.categoryNameTextView.text = header.name

                // Price of the selections that exceed the free quantities
                var categoryPrice = 0.0
                // Meal-deal items skip the sum, so categoryPrice stays 0 and the header shows no
                // price.
                if (foodItem?.enableAsMealDeal != true) {
                    // The not-null assertions require extras for every header category when the
                    // item is not a meal deal.
                    val options = subMenu?.extras!!.get(header.name)!!
                    val freeQty = subMenu?.attributes!!.get(header.name)?.freeQuantity ?: 0
                    // Only categories with stored picks can cost anything extra.
                    if (cartSubMenu.has(header.name)) {
                        val items = linkedCartSubMenu[header.name] ?: ArrayList()
                        var total = 0
                        for (sub in items) {
                            if (sub.type != "group") { total += sub.quantity ?: 1 }
                        }
                        // A category-wide free quantity charges the extra units at the first
                        // linked entry's option price: free 2, three picks of 1 at 0.5 each gives
                        // 0.5 * (3 - 2) = 0.5.
                        if (freeQty > 0) {
                            if (total > freeQty) {
                                val price = options[items[0].name]?.price ?: 0.0
                                categoryPrice += price * (total - freeQty)
                            }
                        } else {
                            // Without a category allowance each plain pick is charged on its own,
                            // less any per-option free units: quantity 3, free 1, price 1.0 adds
                            // 2.0; quantity 1, free 1 adds nothing.
                            for (sub in items) {
                                if (sub.type != "group") {
                                    val opt = options[sub.name]
                                    val free = opt?.rules?.freeQuantity ?: 0
                                    var qty = sub.quantity ?: 1
                                    val price = opt?.price ?: 0.0
                                    if (free > 0) {
                                        if (qty > free) { qty -= free } else continue
                                    }
                                    categoryPrice += qty * price
                                }
                            }
                        }
                        // Group entries are summed by their nested options: group free 2, picks of
                        // 2 and 1 at 0.8 charges 0.8 for one extra unit; a group without an
                        // allowance pays each option's quantity times its own price.
                        for (sub in items) {
                            if (sub.type == "group") {
                                val opt = options[sub.name]
                                val subItems = sub.items ?: arrayListOf()
                                val subQty = subItems.sumOf { it.quantity ?: 1 }
                                val free = opt?.rules?.freeQuantity ?: 0
                                if (free > 0) {
                                    if (subQty > free) {
                                        val remain = subQty - free
                                        val price = opt?.items?.get(sub.items!![0].name)?.price ?: 0.0
                                        categoryPrice += price * remain
                                    }
                                } else {
                                    sub.items?.forEach {
                                        val price = opt?.items!!.get(it.name)?.price ?: 0.0
                                        categoryPrice += (it.quantity ?: 1) * price
                                    }
                                }
                            }
                        }
                    }
                }
                // Zero gives empty text. With hidePrices the method returns before writing,
                // leaving the price view untouched.
                val priceText = if (categoryPrice > 0) {
                    PriceFormatter.format(AppUtils.roundPrice(categoryPrice))
                } else ""
                if (hidePrices) return
                binding.priceTextView.text = priceText
            }

            is GroupHeaderViewHolder -> {
                val binding = holder.binding
                val group = item as SubMenuGroupHeader
                // The group's description line is shown only when it has text.
                if (!group.description.isNullOrEmpty()) {
                    binding.valueTextView.visibility = View.VISIBLE
                    binding.valueTextView.text = group.description
                } else {
                    binding.valueTextView.visibility = View.GONE
                }
                binding.labelTextView.text = group.name
            }

            is RadioViewHolder -> {
                // Radio row for a single-choice option; the label may carry a price, and when the
                // option uses quantity display a stepper stands in for the button.
                val radioItem = item as SubMenuItem
                val options = radioItem.options
                var imageUrl = options?.imageurl
                var price = options?.price
                var itemName = radioItem.subCategory

                // An option backed by a food object takes its display name, price and image from
                // that object.
                if (options?.foodid != null && options.foodobj != null) {
                    itemName = options.foodobj.foodname!!
                    price = options.foodobj.price
                    imageUrl = options.foodobj.imageurl
                }

                // The price suffix needs a positive price, prices not hidden for the adapter or
                // option, and no meal deal; the not-null assertions require a price and a
                // hidePrice flag whenever hidePrices is false.
                if (!hidePrices && price!! > 0 && !options?.hidePrice!! &&
                    foodItem?.enableAsMealDeal != true
                ) {
                    itemName = "$itemName (${PriceFormatter.format(AppUtils.roundPrice(price))})"
                }

                val binding = holder.binding
                // The listener is detached before isChecked is set, since setChecked fires
                // OnCheckedChangeListener and rebinding would otherwise run handleRadioChanged.
                binding.optionRadioButton.setOnCheckedChangeListener(null)
                binding.optionRadioButton.text = itemName
                binding.displayQuantityText.text = itemName

                // The app named "bonappetit" shows no option images.
                if (AppUtils.getAppName() != "bonappetit") {
                    binding.subMenuItemImage.loadImageWithPlaceholder(imageUrl, 0)
                } else {
                    binding.subMenuItemImage.visibility = View.GONE
                }

                val isSelected = getSelectedNames(radioItem).contains(radioItem.subCategory)
                binding.optionRadioButton.isChecked = isSelected
                binding.optionRadioButton.run {
                    if (isSelected) {
                        typeface = Typeface.DEFAULT_BOLD
                        binding.displayQuantityText.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        typeface = Typeface.DEFAULT
                        binding.displayQuantityText.typeface = Typeface.DEFAULT
                    }
                }

                // The stepper appears only for a selected option of type "item" whose display rule
                // is "quantity".
                val showQuantity = options?.rules?.display != null &&
                        options.rules?.display.equals("quantity", ignoreCase = true) &&
                        options.type.equals("item", ignoreCase = true) &&
                        isSelected

                if (showQuantity) {
                    binding.displayQuantityGroup.visibility = View.VISIBLE
                    // Posted rather than run now, so focus is requested after the newly shown
                    // group is laid out.
                    binding.displayQuantityGroup.postDelayed(AccessibilityFocusRunnable(binding.displayQuantityGroup), 0L)
                    binding.optionRadioButton.visibility = View.GONE
                    // A single-choice category keeps one linked entry, so its quantity is at index
                    // 0. A group option's quantity is read from its group entry.
                    val qty = (if (radioItem.isGroupItem) groupQuantityOf(radioItem)
                        else linkedCartSubMenu[radioItem.mainCategory]?.get(0)?.quantity) ?: 1
                    binding.removeText.text = qty.toString()

                    // Click handlers are rebuilt on every bind so they capture this row's current
                    // item, binding and holder.
                    binding.addText.setOnClickListener(OptionQuantityListener(this, radioItem, binding, holder, 0))
                    binding.quantityText.setOnClickListener(RadioButtonDecrementListener(this, radioItem, binding, holder))
                } else {
                    binding.displayQuantityGroup.visibility = View.GONE
                    binding.optionRadioButton.visibility = View.VISIBLE
                }

                // Reattached only after the row state is final, so later user taps reach the
                // handler.
                binding.optionRadioButton.setOnCheckedChangeListener(
                    RadioCheckedChangeListener(binding, this, radioItem)
                )
            }

            is CheckboxViewHolder -> {
                // Checkbox row for a multi-choice option; it mirrors the radio row with its own
                // views and handlers.
                val checkboxItem = item as SubMenuItem
                val options = checkboxItem.options
                var imageUrl = options?.imageurl
                var price = options?.price
                var itemName = checkboxItem.subCategory

                // As in the radio row, a linked food object supplies the name, price and image.
                if (options?.foodid != null && options.foodobj != null) {
                    itemName = options.foodobj.foodname!!
                    price = options.foodobj.price
                    imageUrl = options.foodobj.imageurl
                }

                // Same price suffix rule and not-null requirements as the radio row.
                if (!hidePrices && price!! > 0 && !options?.hidePrice!! &&
                    foodItem?.enableAsMealDeal != true
                ) {
                    itemName = "$itemName (${PriceFormatter.format(AppUtils.roundPrice(price))})"
                }

                val binding = holder.binding
                // Detached first so setting isChecked below does not run the check handler.
                binding.selectCheckBox.setOnCheckedChangeListener(null)
                binding.selectCheckBox.text = itemName
                binding.descriptionText.text = itemName

                val isSelected = getSelectedNames(checkboxItem).contains(checkboxItem.subCategory)
                binding.selectCheckBox.isChecked = isSelected
                binding.selectCheckBox.run {
                    if (isSelected) {
                        typeface = Typeface.DEFAULT_BOLD
                        binding.descriptionText.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        typeface = Typeface.DEFAULT
                        binding.descriptionText.typeface = Typeface.DEFAULT
                    }
                }

                val showQuantity = options?.rules?.display != null &&
                        options.rules?.display.equals("quantity", ignoreCase = true) &&
                        options.type.equals("item", ignoreCase = true) &&
                        isSelected

                // Shows the stepper in place of the checkbox for a selected "quantity" option.
                if (showQuantity) {
                    binding.contentGroup.visibility = View.VISIBLE
                    binding.selectCheckBox.visibility = View.GONE
                    // Never -1 here, since showQuantity requires the option selected and a
                    // selected plain option is in the cart array.
                    val index = indexOfCartValue(checkboxItem)
                    // For plain options, the position in the cart array is used as the position in the linked list.
                    // This holds because addToCart and updateLinkedItems both append at the end,
                    // so the two stay in the same order.
                    val qty = (if (checkboxItem.isGroupItem) groupQuantityOf(checkboxItem)
                        else linkedCartSubMenu[checkboxItem.mainCategory]?.get(index)?.quantity) ?: 1
                    binding.priceText.text = qty.toString()

                    binding.titleText.setOnClickListener(CheckBoxIncrementListener(this, checkboxItem, binding, holder))
                    binding.subtitleText.setOnClickListener(OptionQuantityListener(this, checkboxItem, binding, holder, 1))
                } else {
                    binding.contentGroup.visibility = View.GONE
                    binding.selectCheckBox.visibility = View.VISIBLE
                }

                // The app named "bonappetit" hides this image view.
                if (AppUtils.getAppName() != "bonappetit") {
                    binding.arrowImage.loadImageWithPlaceholder(imageUrl, 0)
                } else {
                    binding.arrowImage.visibility = View.GONE
                }

                // Attached last so only user taps reach handleCheckChanged.
                binding.selectCheckBox.setOnCheckedChangeListener(
                    OptionCheckedChangeListener(binding, this, checkboxItem, 0)
                )
            }
        }
    }

    /**
     * Applies a checkbox or stepper change. A check passes three caps in order: total units in the
     * category or group (maxQuantity), units of this option (its rules' maxQuantity), then
     * distinct picks (max). Already-stored options only take quantity changes. Each refusal
     * alerts, refreshes and returns before onCartChanged.
     */
    fun handleCheckChanged(item: SubMenuItem, button: CompoundButton, quantity: Int?, action: String) {
        val myCartKey = if (item.isGroupItem) item.groupMainCategory else item.mainCategory
        val mySubCat = if (item.isGroupItem) item.mainCategory else item.subCategory
        val mainAttr = item.attribute
        val options = item.options

        if (button.isChecked) {
            val maxOrder = mainAttr?.max ?: Int.MAX_VALUE
            val maxQuantity = mainAttr?.maxQuantity ?: Int.MAX_VALUE
            val quantityRule = options?.rules?.maxQuantity ?: Int.MAX_VALUE

            if (item.isGroupItem) {
                val idx = indexOfLinkedItem(item)
                if (idx >= 0) {
                    val mainLinkedList = linkedCartSubMenu[myCartKey]
                    val groupItem = mainLinkedList!![idx]
                    val totalQty = groupItem.items?.sumOf { it.quantity ?: 1 } ?: 0
                    // Uses >=, so with maxQuantity 3 and linked quantities 2 and 1 a further add
                    // is refused; action "remove" bypasses it, so steppers can still decrease.
                    if (action != "remove" && totalQty >= maxQuantity) {
                        AppUtils.showAlert(
                            button.context, "",
                            button.context.getString(R.string.a_maximum_of_selected_item_for, maxQuantity.toString()) + " $mySubCat."
                        )
                        // The box is unchecked only when no quantity was passed; otherwise the
                        // refresh restores the stored count.
                        if (quantity == null) button.isChecked = false
                        notifyDataSetChanged()
                        return
                    }
                }
            } else {
                val existingItems = linkedCartSubMenu[myCartKey]
                // Group entries are excluded, so only plain picks count toward the category's unit
                // cap.
                val totalCount = existingItems?.sumOf { if (it.type != "group") it.quantity ?: 1 else 0 } ?: 0
                if (action != "remove" && totalCount >= maxQuantity) {
                    AppUtils.showAlert(
                        button.context, "",
                        button.context.getString(R.string.a_maximum_of_selected_item_for, maxQuantity.toString()) + " $myCartKey."
                    )
                    if (quantity == null) button.isChecked = false
                    notifyDataSetChanged()
                    return
                }
            }

            // A missing quantity counts as 0 and never trips the option's own cap.
            if ((quantity ?: 0) > quantityRule) {
                AppUtils.showAlert(
                    button.context, "",
                    button.context.getString(R.string.a_maximum_of_selected_item_for, quantityRule.toString()) + " $mySubCat."
                )
                if (quantity == null) button.isChecked = false
                notifyDataSetChanged()
                return
            }

            // The category already has picks; the lookup tells a new option from one whose
            // quantity is changing.
            if (cartSubMenu.has(myCartKey)) {
                val index = if (item.isGroupItem) indexOfSubItem(item) else indexOfLinkedItem(item)
                if (index < 0) {
                    if (item.isGroupItem) {
                        // Compares with ==, so with max 2 and two options in the group a third is
                        // refused.
                        if (maxOrder > 0 && indexOfLinkedItem(item) >= 0) {
                            val linkList = linkedCartSubMenu[myCartKey]!![indexOfLinkedItem(item)]
                            if (linkList.items?.size == maxOrder) {
                                button.isChecked = false
                                notifyDataSetChanged()
                                AppUtils.showAlert(
                                    button.context, "",
                                    button.context.getString(R.string.a_maximum_of_selected_item_for, maxOrder.toString()) + " $mySubCat."
                                )
                                return
                            }
                        }
                    } else {
                        // Counts distinct plain picks: with max 2 and two stored, a third is
                        // refused.
                        if (maxOrder > 0) {
                            val listCount = linkedCartSubMenu[myCartKey]?.count { it.type != "group" } ?: 0
                            if (listCount == maxOrder) {
                                button.isChecked = false
                                notifyDataSetChanged()
                                AppUtils.showAlert(
                                    button.context, "",
                                    button.context.getString(R.string.a_maximum_of_selected_item_for, maxOrder.toString()) + " $myCartKey."
                                )
                                return
                            }
                        }
                    }
                    // Writes the cart record before the linked one, matching the order the
                    // checkbox bind relies on.
                    addToCart(item)
                    updateLinkedItems(item, quantity)
                } else {
                    // For a stored option only quantity-display changes apply, re-checked against
                    // both caps without unchecking.
                    val isQuantityDisplay = options?.rules?.display.equals("quantity", ignoreCase = true)
                    if (isQuantityDisplay) {
                        val maxQty = mainAttr?.maxQuantity ?: Int.MAX_VALUE
                        val maxRule = options?.rules?.maxQuantity ?: Int.MAX_VALUE
                        if ((quantity ?: 0) > maxQty) {
                            AppUtils.showAlert(
                                button.context, "",
                                button.context.getString(R.string.a_maximum_of_selected_item_for, maxQty.toString()) + " ${item.mainCategory}."
                            )
                            return
                        } else if ((quantity ?: 0) > maxRule) {
                            AppUtils.showAlert(
                                button.context, "",
                                button.context.getString(R.string.a_maximum_of_selected_item_for, maxRule.toString()) + " ${item.mainCategory}."
                            )
                            return
                        }
                        updateLinkedItems(item, quantity)
                    }
                }
            } else {
                // First pick in the category: no caps apply beyond the ones above, and the
                // button's description is updated and focused for screen readers.
                addToCart(item)
                updateLinkedItems(item, quantity)
                button.contentDescription = item.subCategory + getCheckedDescription(button)
                button.postDelayed(AccessibilityFocusRunnable(button), 0L)
            }
        } else {
            // Linked first: removeFromCart drops a multi-choice group's name only once no linked
            // group entry remains, so reversing these would keep the group name stored.
            removeFromLinkedItems(item)
            removeFromCart(item)
            button.contentDescription = item.subCategory + getCheckedDescription(button)
            button.postDelayed(AccessibilityFocusRunnable(button), 0L)
        }
        // Reached only when no check returned early; rows and listener see the final state
        // together.
        notifyDataSetChanged()
        listener.onCartChanged()
    }

    /**
     * Applies a radio change. An option named "None" (any case) is never stored; choosing it clears
     * a plain category's stored choice, refreshes the rows and announces the state. The total cap is checked only when the option is
     * already linked, so a first choice is never refused by it.
     */
    fun handleRadioChanged(item: SubMenuItem, button: CompoundButton, quantity: Int?, action: String) {
        val myCartKey = if (item.isGroupItem) item.groupMainCategory else item.mainCategory
        val mySubCat = if (item.isGroupItem) item.mainCategory else item.subCategory
        val mainAttr = item.attribute
        val options = item.options

        if (button.isChecked) {
            if (!mySubCat.equals("None", ignoreCase = true)) {
                var quantityRule = Int.MAX_VALUE
                val maxQuantity = mainAttr?.maxQuantity ?: Int.MAX_VALUE
                options?.rules?.maxQuantity?.let { quantityRule = it }

                if (item.isGroupItem) {
                    val idx = indexOfLinkedItem(item)
                    if (idx >= 0) {
                        val mainLinkedList = linkedCartSubMenu[myCartKey]
                        val groupItem = mainLinkedList!![idx]
                        val totalQty = groupItem.items?.sumOf { it.quantity ?: 1 } ?: 0
                        if (indexOfLinkedItem(item) >= 0 && action != "remove" && totalQty >= maxQuantity) {
                            AppUtils.showAlert(
                                button.context, "",
                                button.context.getString(R.string.a_maximum_of_selected_item_for, maxQuantity.toString()) + " $mySubCat."
                            )
                            return
                        }
                    }
                } else {
                    val existingItems = linkedCartSubMenu[myCartKey]
                    val totalCount = existingItems?.sumOf { if (it.type != "group") it.quantity ?: 1 else 0 } ?: 0
                    if (indexOfLinkedItem(item) >= 0 && action != "remove" && totalCount >= maxQuantity) {
                        AppUtils.showAlert(
                            button.context, "",
                            button.context.getString(R.string.a_maximum_of_selected_item_for, maxQuantity.toString()) + " $myCartKey."
                        )
                        return
                    }
                }

                if ((quantity ?: 0) > quantityRule) {
                    AppUtils.showAlert(
                        button.context, "",
                        button.context.getString(R.string.a_maximum_of_selected_item_for, quantityRule.toString()) + " $mySubCat."
                    )
                    return
                }

                // No earlier choice needs removing: for single-choice items addToCart and
                // updateLinkedItems replace the previous pick.
                addToCart(item)
                updateLinkedItems(item, quantity)
            } else if (!item.isGroupItem) {
                // "None" in a plain category clears both records; a group's "None" changes
                // nothing.
                linkedCartSubMenu.remove(myCartKey)
                cartSubMenu.remove(myCartKey)
            }

            val context = button.context
            val description = mySubCat + getCheckedDescription(button)
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // The announcement goes out only while accessibility is on; both paths refresh rows
            // and notify the listener.
            if (accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    className = AccessibilityAnnouncer::class.java.name
                    text.add(description)
                }
                accessibilityManager.sendAccessibilityEvent(event)
                notifyDataSetChanged()
                listener.onCartChanged()
            } else {
                notifyDataSetChanged()
                listener.onCartChanged()
            }
        } else {
            // Removes only a stored, non-"None" option, so unchecking "None" or an unstored option
            // changes no record.
            if (cartSubMenu.has(myCartKey) && !mySubCat.equals("None", ignoreCase = true)) {
                removeFromLinkedItems(item)
                removeFromCart(item)
            }
            val context = button.context
            val description = mySubCat + getCheckedDescription(button)
            val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    className = AccessibilityAnnouncer::class.java.name
                    text.add(description)
                }
                accessibilityManager.sendAccessibilityEvent(event)
                notifyDataSetChanged()
                listener.onCartChanged()
            } else {
                notifyDataSetChanged()
                listener.onCartChanged()
            }
        }
    }

    /**
     * Drops the item's name from cartSubMenu and deletes the key once its array is empty. Linked
     * records are not touched; handleCheckChanged and handleRadioChanged call
     * removeFromLinkedItems first. Exceptions, such as a missing key, are printed.
     */
    fun removeFromCart(item: SubMenuItem) {
        try {
            val mainCat = item.mainCategory
            val subCat = item.subCategory
            val groupMainCat = item.groupMainCategory

            if (item.isGroupItem) {
                var updatedArray: JSONArray
                // Single-choice group: its group name is removed from the outer array whenever
                // stored.
                if (item.attribute?.multiple == false) {
                    val idx = indexOfCartValue(item)
                    if (idx < 0) return
                    val array = cartSubMenu.getJSONArray(groupMainCat)
                    updatedArray = AppUtils.removeJsonItem(array, idx)
                    if (updatedArray.length() > 0) {
                        cartSubMenu.put(groupMainCat, updatedArray)
                    } else {
                        cartSubMenu.remove(groupMainCat)
                    }
                } else {
                    // Multi-choice group: the group name stays while the group still has a linked
                    // entry, that is, while other options in it remain picked.
                    if (indexOfLinkedItem(item) >= 0) return
                    val array = cartSubMenu.getJSONArray(groupMainCat)
                    val idx = indexOfCartValue(item)
                    if (idx < 0) return
                    updatedArray = AppUtils.removeJsonItem(array, idx)
                    if (updatedArray.length() > 0) {
                        cartSubMenu.put(groupMainCat, updatedArray)
                    } else {
                        cartSubMenu.remove(groupMainCat)
                    }
                }
            } else {
                if (item.attribute?.multiple == false) {
                    val array = cartSubMenu.getJSONArray(mainCat)
                    // Removes the category only when its stored choice is this option, so
                    // unchecking a stale row cannot clear a different pick.
                    if (array.getString(0) != subCat) return
                    cartSubMenu.remove(mainCat)
                } else {
                    // Index-based removal via AppUtils.removeJsonItem; the returned array replaces
                    // the stored one.
                    val idx = indexOfCartValue(item)
                    if (idx < 0) return
                    val array = cartSubMenu.getJSONArray(mainCat)
                    val updated = AppUtils.removeJsonItem(array, idx)
                    if (updated.length() > 0) {
                        cartSubMenu.put(mainCat, updated)
                    } else {
                        cartSubMenu.remove(mainCat)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counterpart of updateLinkedItems: removes the item's linked entry and empties keys where
     * shown below; exceptions are printed.
     */
    fun removeFromLinkedItems(item: SubMenuItem) {
        try {
            val mainCat = item.mainCategory
            val groupMainCat = item.groupMainCategory

            if (item.isGroupItem) {
                // Single-choice group: the whole group entry goes; the outer key stays even if its
                // list becomes empty.
                if (item.attribute?.multiple == false) {
                    val idx = indexOfLinkedItem(item)
                    if (idx >= 0) {
                        linkedCartSubMenu[groupMainCat]?.removeAt(idx)
                    }
                } else {
                    // Multi-choice group: removes the option, then the group entry once it has no
                    // options, then the outer key once it has no groups.
                    val linked = linkedCartSubMenu[groupMainCat] ?: ArrayList()
                    val idx = indexOfLinkedItem(item)
                    if (idx < 0) return
                    val subIdx = indexOfSubItem(item)
                    if (subIdx < 0) return
                    linked[idx].items?.removeAt(subIdx)
                    if (linked[idx].items.isNullOrEmpty()) {
                        linkedCartSubMenu[groupMainCat]?.removeAt(idx)
                        if (linkedCartSubMenu[groupMainCat].isNullOrEmpty()) {
                            linkedCartSubMenu.remove(groupMainCat)
                        }
                    }
                }
            } else {
                // A single-choice plain category holds one entry, so the whole key is removed.
                if (item.attribute?.multiple == false) {
                    linkedCartSubMenu.remove(mainCat)
                } else {
                    // Multi-choice plain category: removes this entry and drops the key when the
                    // list is empty.
                    val idx = indexOfLinkedItem(item)
                    if (idx < 0) return
                    linkedCartSubMenu[mainCat]?.removeAt(idx)
                    if (linkedCartSubMenu[mainCat]!!.size <= 0) {
                        linkedCartSubMenu.remove(mainCat)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = listItems.size

    /**
     * Returns only the localized selected or unselected word; callers prefix the option name to
     * build the spoken text.
     */
    fun getCheckedDescription(button: CompoundButton): String {
        val stateText = if (button.isChecked) {
            button.context.getString(R.string.selected)
        } else {
            button.context.getString(R.string.unselected)
        }
        return stateText
    }

    /**
     * View types come from getItemViewType; each inflates its data-binding layout without
     * attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_submenu_header, parent, false
                )
            )
            2 -> RadioViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_food_customize_radio_button, parent, false
                )
            )
            3 -> CheckboxViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_food_customize_checkbox, parent, false
                )
            )
            4 -> DividerViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_divider, parent, false
                )
            )
            5 -> GroupHeaderViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_submenu_group_header, parent, false
                )
            )
            else -> super.createViewHolder(parent, viewType)
        }
    }

    /**
     * Row model for a category header; onBindViewHolder shows its name and optional description.
     */
    data class SubMenuHeader(
        val name: String,
        val description: String?,
        val price: Double = 0.0
    )

    /**
     * Holders keep the generated binding so onBindViewHolder can reach the row's views directly.
     */
    class RadioViewHolder(@JvmField val binding: SubMenuItemBindingBase) : RecyclerView.ViewHolder(binding.root)
    class CheckboxViewHolder(@JvmField val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The divider needs no binding after inflation, so the holder does not keep it.
     */
    class DividerViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
    class GroupHeaderViewHolder(@JvmField val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Row model for an option group's title and optional description.
     */
    data class SubMenuGroupHeader(val name: String, val description: String?)
    /**
     * Marks where a group's rows end; getItemViewType renders it as a divider.
     */
    class GroupEndMarker

    /**
     * One selectable option row. For plain options mainCategory is the category, subCategory the
     * option and groupMainCategory empty; for group options mainCategory is the group, subCategory
     * the option inside it and groupMainCategory the outer category.
     */
    data class SubMenuItem(
        @JvmField val mainCategory: String,
        @JvmField val subCategory: String,
        @JvmField val options: Options?,
        @JvmField val attribute: Attribute?,
        @JvmField val isGroupItem: Boolean,
        @JvmField val groupMainCategory: String
    )

    /**
     * Inner so it can read the adapter's accentColor; headers are tinted only when a theme colour
     * was parsed, and backgroundTintList needs API 21.
     */
    inner class HeaderViewHolder(@JvmField val binding: BaseCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            if (accentColor != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.headerBackground.backgroundTintList =
                    ColorStateList.valueOf(accentColor)
            }
        }
    }

    /**
     * Called after updateList and after each pick change that is applied, so the owner can react
     * to the changed records.
     */
    interface SelectionListener {
        fun onCartChanged()
    }
}
