/*
 * Shows one menu item's sub-menu categories as blocks of checkboxes (multi-select) or radio
 * buttons (single-select), pre-checks choices taken from the cart, and keeps a running price on
 * the add button. onCreate reads the intent extras and loads the food item and source sub-menu
 * from CartManager2. It then builds a trimmed SubMenu holding only the categories the cart item
 * lists, derives a base price by subtracting already-selected extras, and calls buildOptionViews.
 * The shared state is cartSubMenu, a JSON object mapping each category to an array of chosen
 * option keys; indexOfSubItem, getCategoryPrice and recalculateTotal all read it. Each row is
 * tagged "category~key" so listeners and updateQuantityVisibility can find it, and
 * applySearchFilter narrows optionsBySubMenu and then rebuilds the views and the total.
 */
package com.pririnex.daldazo.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.AppUtils
import app.cart.CartManager2
import app.clicks.SwitchClickListener
import app.clicks.ViewClickDispatcher
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.Attribute
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.Options
import com.pririnex.daldazo.models.menu.SubMenu
import com.pririnex.daldazo.models.order.CartOrderItem
import app.customize.CheckedChangeListener
import app.customize.ClickDispatcher
import app.customize.FoodCustomizationToggleListener
import app.customize.SearchQueryListener2
import app.databinding.CheckableItemBinding
import app.databinding.FoodItemBindingBase
import app.databinding.SubMenuItemBindingBase
import format.PriceFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.ViewUtils
import java.util.Locale
import java.util.TreeMap

class FoodCustomizationV2Activity : BaseAppActivity() {
    /**
     * Assigned at the start of onCreate; every other method touches it, so none of them may run
     * before onCreate.
     */
    lateinit var mBinding: FoodItemBindingBase
    /**
     * Cart line being customised, taken from the "cartorderitem" JSON extra, or built from the
     * menu item in onCreate when that is null.
     */
    var cartOrderItem: CartOrderItem? = null
    /**
     * Radio buttons keyed "category~key", plus "category~None" for optional categories; a rebuild
     * replaces entries with the same key but never removes any.
     */
    val radioButtonMap = HashMap<String, RadioButton>()

    var foodItem: FoodItem? = null
    /**
     * Units of this food already in the cart; after the limit check it becomes the count including
     * this new unit (0 becomes 1, n becomes n+1).
     */
    @JvmField var orderedCount = 1
    lateinit var radioOptionListener: CompoundButton.OnCheckedChangeListener
    lateinit var multiOptionCheckBoxListener: CompoundButton.OnCheckedChangeListener
    var foodId: String? = null
    /**
     * Units for this cart line from the "itemquantity" extra, default 1; recalculateTotal
     * multiplies the per-unit total by it for the button label.
     */
    @JvmField var quantity = 1
    /**
     * Chosen options per category, e.g. {"Size":["Large"],"Toppings":["Olives","Onion"]}; while
     * empty, every price loop adds nothing.
     */
    var cartSubMenu = JSONObject()
    /**
     * Per category, a list whose entry at an option's index within cartSubMenu's array supplies
     * that option's quantity for pricing.
     */
    val linkedSubItemsMap = HashMap<String, ArrayList<LinkedSubItems>>()
    /**
     * Cart price minus the pre-selected extras, floored at 0; the fixed base that recalculateTotal
     * adds extras to.
     */
    var itemPrice: Double? = null
    /**
     * Per-unit price: itemPrice plus the currently selected extras.
     */
    var totalPrice: Double? = null

    var attributes: HashMap<String, Attribute>? = null

    /**
     * Trimmed copy built in onCreate; its extras are the full, unfiltered option maps that
     * applySearchFilter restores and searches.
     */
    var subMenu: SubMenu? = null
    /**
     * Category names in display order; buildOptionViews renders them in this order.
     */
    var submenuList: ArrayList<String>? = null
    /**
     * Options currently rendered: either subMenu.extras or a search-filtered subset of it.
     */
    var optionsBySubMenu: HashMap<String, TreeMap<String, Options>>? = null

    /**
     * True only when the "cartsubmenu" extra parsed as JSON; switches radio defaults to the cart's
     * choices.
     */
    var hasPreSelectedSubItems = false
    /**
     * Full composite id when the "foodid" extra contained '~'; null otherwise.
     */
    var baseFoodId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<FoodItemBindingBase>(
            this,
            R.layout.activity_food_customization
        )

        // Setup the toolbar
        setSupportActionBar(mBinding.toolbar)
        initBackNavigation()

        val intent = intent

        if (intent != null) {
            // The "foodid" extra is dereferenced with !! below, so the intent must carry it.
            foodId = intent.getStringExtra("foodid")
            cartOrderItem = Gson().fromJson(
                intent.getStringExtra("cartorderitem"),
                CartOrderItem::class.java
            )
            // A composite id carries the base food id before the first '~'
            if (foodId!!.contains("~")) {
                // Keep the full id, then reduce foodId to its first segment, e.g. "12~a~b" becomes
                // "12".
                baseFoodId = foodId
                foodId =
                    baseFoodId!!.split("~".toRegex()).toTypedArray()[0]
            }
            val cartSubMenuStr = intent.getStringExtra("cartsubmenu")
            if (cartSubMenuStr != null) {
                // On a parse failure cartSubMenu stays empty and hasPreSelectedSubItems stays
                // false, so nothing is pre-checked from the cart.
                try {
                    cartSubMenu = JSONObject(cartSubMenuStr)
                    hasPreSelectedSubItems = true
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            quantity = intent.getIntExtra("itemquantity", 1)
        }

        // Any exception during setup, including a failed !!, is printed and closes the activity.
        try {
            var selectedSubMenuPriceDouble = 0f
            val cartManager = CartManager2.instance
            foodItem = cartManager.getFoodItem(foodId!!)
            orderedCount = cartManager.getFoodCount(foodId!!)
            // Limit check, e.g. quantity 3 with 3 already in the cart finishes here; with 2 in the
            // cart it continues with orderedCount 3.
            if (orderedCount >= foodItem!!.quantity) {
                Toast.makeText(
                    this,
                    "Max limit for this item is " + foodItem!!.quantity,
                    Toast.LENGTH_LONG
                ).show()
                finish()
                return
            }
            orderedCount = if (orderedCount == 0) 1 else (orderedCount + 1)
            if (foodItem == null) {
                foodItem = FoodItem()
            } else {
                // Without a cart item from the intent, one is built from the menu item with the
                // requested quantity and the menu price.
                if (cartOrderItem == null) {
                    cartOrderItem = CartOrderItem()
                    cartOrderItem!!.foodid = foodId
                    cartOrderItem!!.foodname = foodItem!!.foodname
                    cartOrderItem!!.servingtime = foodItem!!.servingtime
                    cartOrderItem!!.quantity = quantity
                    cartOrderItem!!.vegflag = foodItem!!.vegflag
                    cartOrderItem!!.restaurantname = foodItem!!.restaurantName
                    cartOrderItem!!.submenu = foodItem!!.submenu
                    cartOrderItem!!.price = foodItem!!.price!!
                }
            }

            var subMenu: SubMenu? = null
            // A non-empty per-restaurant sub-menu from the cart manager wins; otherwise the menu
            // response's sub-menu is used.
            val obj = cartManager.getSubMenu(cartOrderItem!!.restaurantid)
            if (obj.length() > 0)
                subMenu = Gson().fromJson(obj.toString(), SubMenu::class.java)
            else
                subMenu = cartManager.menuResponse!!.submenu
            mBinding.foodItem = foodItem
            mBinding.ratingTextView.setText("$quantity")
            val foodID = cartOrderItem!!.foodid
            // Each category named in the cart item's submenu must have both attributes and extras
            // in the source sub-menu, or the !! throws and the activity finishes.
            val subItems = JSONArray(cartOrderItem!!.submenu)
            this.subMenu = SubMenu()
            this.subMenu!!.list = foodItem!!.submenu
            val newAttributes = HashMap<String, Attribute>()
            val newExtras = HashMap<String, TreeMap<String, Options>>()
            for (i in 0 until subItems.length()) {
                val key = subItems.getString(i)
                newAttributes[key] =
                    (if (subMenu == null || subMenu.attributes == null) null else subMenu.attributes!![key])!!
                newExtras[key] = subMenu!!.extras!![key]!!
            }
            this.subMenu!!.attributes = newAttributes
            this.subMenu!!.extras = newExtras

            mBinding.titleTextView.setOnClickListener(SwitchClickListener(this, 3))
            mBinding.priceLabelTextView.setOnClickListener(ViewClickDispatcher(this, 1))
            mBinding.addButton.setOnClickListener(ClickDispatcher(this, foodID, 0))

            submenuList = this.subMenu!!.list
            optionsBySubMenu = this.subMenu!!.extras

            // Sum the pre-selected extras: option price, or the linked food's price when the
            // option has foodid and foodobj, or 0 for a meal deal.
            selectedSubMenuPriceDouble = 0f
            val keys = cartSubMenu.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                val options = this.subMenu!!.extras!![key]!!
                val items = cartSubMenu.getJSONArray(key)
                for (i in 0 until items.length()) {
                    val itemKey = items.getString(i)
                    val subMenuItem = options[itemKey]
                    var subMenuItemPrice = subMenuItem!!.price
                    if (subMenuItem.foodid != null && subMenuItem.foodobj != null) {
                        subMenuItemPrice = subMenuItem.foodobj!!.price
                    }
                    if (foodItem!!.enableAsMealDeal!!) {
                        subMenuItemPrice = 0.0
                    }
                    selectedSubMenuPriceDouble += subMenuItemPrice!!.toFloat()
                }
            }
            // E.g. cart price 12.50 with pre-selected extras 1.00 and 0.50 gives itemPrice 11.00;
            // a negative result is clamped to 0.
            itemPrice = cartOrderItem!!.price - selectedSubMenuPriceDouble
            if (itemPrice!! < 0) {
                itemPrice = 0.0
            }
            totalPrice = itemPrice
            if (!cartManager.hidePrice) {
                mBinding.addButton.text =
                    PriceFormatter.format(AppUtils.formatAmount(totalPrice!!.toDouble())) + " " + getString(R.string.add_to_cart)
            }

            AppUtils.styleView(mBinding.changeQuantityView, 3)

            // One app variant keeps its default title; all others show the cart item's name.
            if (AppUtils.getAppVariant() != "bonappetit") {
                title = cartOrderItem!!.foodname
            }
            attributes = this.subMenu!!.attributes

            // Both listeners must exist before buildOptionViews, which attaches them to every row;
            // reading an unset lateinit would throw.
            radioOptionListener = CheckedChangeListener(this, 1)
            multiOptionCheckBoxListener = FoodCustomizationToggleListener(this)
            buildOptionViews()

            mBinding.searchView.setOnQueryTextListener(SearchQueryListener2(this))

            // The description shows the full cart price, extras included, only when prices are
            // visible and the price is positive.
            if (cartManager.hidePrice) {
                // Do nothing
            } else if (cartOrderItem!!.price > 0) {
                mBinding.descriptionTextView.text = PriceFormatter.format(
                    AppUtils.formatAmount(
                        cartOrderItem!!.price
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Clears and rebuilds every category block in submenuList order, skipping categories missing
     * from optionsBySubMenu, e.g. ones removed by search. The attribute's multiple flag picks
     * checkboxes or radio buttons, each row is tagged "category~key", and the category's price
     * label is refreshed last. Only JSONException is caught here; other exceptions reach the
     * caller.
     */
    fun buildOptionViews() {
        try {
            attributes = subMenu!!.attributes
            mBinding.customizationLayout.removeAllViews()

            for (i in submenuList!!.indices) {
                val category = submenuList!![i]
                if (!optionsBySubMenu!!.containsKey(category))
                    continue

                val optionsJson = attributes!![category]
                val options = optionsBySubMenu!![category]
                // Copy into a TreeMap so rows appear sorted by option key.
                val filteredOptions = TreeMap<String, Options>()
                filteredOptions.putAll(options!!)

                // Sub-items of this category already chosen in the cart
                val preSelectedOptions = HashMap<String, Boolean>()
                if (hasPreSelectedSubItems && cartSubMenu.has(category)) {
                    val preSelectedItems = cartSubMenu.getJSONArray(category)
                    for (k in 0 until preSelectedItems.length()) {
                        val preSelectedItem = preSelectedItems.getString(k)
                        preSelectedOptions[preSelectedItem] = true
                    }
                }

                // The category must have an attribute entry with a non-null multiple flag, or the
                // !! throws.
                if (optionsJson!!.multiple!!) {
                    val optionView =
                        layoutInflater.inflate(R.layout.checkboxcustomization_option, null) as LinearLayout
                    optionView.findViewById<TextView>(R.id.categoryNameTextView).text =
                        category

                    for (key in filteredOptions.keys) {
                        val item = filteredOptions[key]
                        // The row shows the option key, unless the option links a food object;
                        // then that food's name, price and image are used.
                        var name = key
                        var price = item!!.price
                        var imageurl = item.imageurl
                        val foodObj: FoodItem? = item.foodobj
                        if (filteredOptions[key]!!.foodid != null
                            && foodObj != null
                        ) {
                            name = foodObj.foodname!!
                            price = foodObj.price
                            imageurl = foodObj.imageurl
                        }

                        // A price suffix is appended only when prices are shown, the price is
                        // positive, the option's hidePrice is false and enableAsMealDeal is
                        // exactly false; a null flag also suppresses it.
                        if (CartManager2.instance.hidePrice) {
                            // Do nothing
                        } else if (price!! > 0 && !filteredOptions[key]!!.hidePrice!! && foodItem!!.enableAsMealDeal == false) {
                            name += "      " + PriceFormatter.format(AppUtils.formatAmount(price))
                        }

                        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater,
                            R.layout.list_food_customize_checkbox, null, false
                        )
                        val binding = itemBinding as CheckableItemBinding
                        binding.selectCheckBox.text = name
                        binding.selectCheckBox.tag = "$category~$key"
                        binding.selectCheckBox.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.colorAccent, null)
                        )
                        // The listener is attached before isChecked is set below, so these
                        // programmatic checks also fire it.
                        binding.selectCheckBox.setOnCheckedChangeListener(multiOptionCheckBoxListener)
                        if (!preSelectedOptions.containsKey(key)) {

                        } else {
                            binding.selectCheckBox.isChecked = true
                        }

                        // This looks the key up among the category's selections. So it can check
                        // the box even when hasPreSelectedSubItems is false.
                        if (indexOfSubItem(category, key) == -1) {

                        } else {
                            binding.selectCheckBox.isChecked = true
                        }


                        // One app variant hides option images; the others load the image with
                        // placeholder 0.
                        if (AppUtils.getAppVariant() == "bonappetit") {

                            binding.subMenuItemImageView.visibility = View.GONE
                        } else {
                            with(ViewUtils) {
                                binding.subMenuItemImageView.loadImageWithPlaceholder(
                                imageurl,
                                0
                            ) }
                        }

                        optionView.addView(binding.root)
                    }

                    mBinding.customizationLayout.addView(optionView)

                    // A divider follows every block except the one at the last list index.
                    if (i < submenuList!!.size - 1) {
                        mBinding.customizationLayout.addView(createDivider())
                    }
                } else {
                    val optionView =
                        layoutInflater.inflate(R.layout.radiocustomization_option, null) as LinearLayout

                    // Optional categories start from "", which matches no key. Mandatory ones use
                    // defaultName, or "unset", which the loop replaces with the first key in
                    // sorted order. E.g. mandatory, no default, keys "Large" and "Small" checks
                    // "Large".
                    var selectedItem: String? = ""
                    if (optionsJson.ismand!!) {
                        val defaultName = optionsJson.defaultName
                        selectedItem =
                            if (defaultName != null && defaultName!!.length > 0) defaultName else "unset"
                    }

                    optionView.findViewById<TextView>(R.id.categoryNameTextView).text =
                        category

                    for (key in filteredOptions.keys) {
                        val item = filteredOptions[key]
                        var name = key
                        var price = item!!.price
                        var imageurl = item.imageurl
                        val foodObj: FoodItem? = item.foodobj
                        if (optionsJson.ismand!! && selectedItem == "unset") {
                            selectedItem = key
                        }

                        if (filteredOptions[key]!!.foodid != null
                            && foodObj != null
                        ) {
                            name = foodObj.foodname!!
                            price = foodObj.price
                            imageurl = foodObj.imageurl
                        }


                        if (CartManager2.instance.hidePrice) {
                            // Do nothing
                        } else if (price!! > 0 && !filteredOptions[key]!!.hidePrice!! && foodItem!!.enableAsMealDeal == false) {
                            name += "      " + PriceFormatter.format(AppUtils.formatAmount(price))
                        }

                        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater,
                            R.layout.list_food_customize_radio_button, null, false
                        )
                        val binding = itemBinding as SubMenuItemBindingBase
                        binding.optionRadioButton.text = name
                        binding.optionRadioButton.tag = "$category~$key"
                        binding.optionRadioButton.setOnCheckedChangeListener(
                            radioOptionListener
                        )
                        radioButtonMap[category + "~" + key] = binding.optionRadioButton

                        // With cart data, only the cart's choices are checked; otherwise the
                        // mandatory default is.
                        if (hasPreSelectedSubItems) {
                            if (!preSelectedOptions.containsKey(key)) {

                            } else {
                                binding.optionRadioButton.isChecked = true
                            }
                        } else {
                            if (selectedItem != key) {

                            } else {
                                binding.optionRadioButton.isChecked = true
                            }
                        }

                        if (indexOfSubItem(category, key) == -1) {

                        } else {
                            binding.optionRadioButton.isChecked = true
                        }

                        if (AppUtils.getAppVariant() == "bonappetit") {

                            binding.subMenuItemImageView.visibility = View.GONE
                        } else {
                            with(ViewUtils) {
                                binding.subMenuItemImageView.loadImageWithPlaceholder(
                                imageurl,
                                0
                            ) }
                        }

                        optionView.addView(binding.root)
                    }

                    // Optional single-choice categories get a trailing "None" button tagged
                    // "category~None"; no code here checks it.
                    if (!optionsJson.ismand!!) {
                        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater,
                            R.layout.list_food_customize_radio_button, null, false
                        )
                        val binding = itemBinding as SubMenuItemBindingBase
                        binding.optionRadioButton.text = "None"

                        binding.optionRadioButton.tag = "$category~None"
                        radioButtonMap[category + "~None"] = binding.optionRadioButton
                        binding.optionRadioButton.setOnCheckedChangeListener(
                            radioOptionListener
                        )
                        optionView.addView(binding.root)
                    }

                    mBinding.customizationLayout.addView(optionView)

                    if (i < submenuList!!.size - 1) {
                        mBinding.customizationLayout.addView(createDivider())
                    }
                }

                // Runs after the block is added, since updateCategoryPrice finds the block in the
                // layout.
                updateCategoryPrice(category)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }


    /**
     * Walks the layout's direct children (category blocks and dividers) for the block whose title
     * equals category and writes getCategoryPrice into its price view. A divider has no title
     * view, so its lookup throws inside the try and the loop moves on.
     */
    fun updateCategoryPrice(category: String?) {
        var categoryNameTextView: TextView
        for (view in mBinding.customizationLayout) {
            try {
                categoryNameTextView =
                    view.findViewById<TextView>(R.id.categoryNameTextView)
                if (category != categoryNameTextView.text)
                    continue

                if (CartManager2.instance.hidePrice) {
                    continue
                }

                val priceTextView =
                    view.findViewById<TextView>(R.id.priceTextView)
                // A matching block without a price view ends the whole search.
                if (priceTextView == null)
                    return

                priceTextView.text = PriceFormatter.format(
                    AppUtils.formatAmount(
                        getCategoryPrice(category!!).toDouble()
                    )
                )

                // Stop at the first block with this title.
                break
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Recomputes totalPrice as itemPrice plus each chosen option's price times its linked quantity
     * (1 when there is none), then labels the button with totalPrice times quantity. E.g.
     * itemPrice 8.00 plus one 1.50 extra with linked quantity 2 gives 11.00; with quantity 2 the
     * label shows 22.00. On an exception the previous total and label remain.
     */
    fun recalculateTotal() {
        try {
            var selectedSubMenuPriceDouble = 0f
            val subMenuAttributes = subMenu!!.extras
            val keys = cartSubMenu.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                val options = subMenuAttributes!![key]!!
                val items = cartSubMenu.getJSONArray(key)
                for (i in 0 until items.length()) {
                    val itemKey = items.getString(i)
                    val option = options[itemKey]
                    // The linked quantity is taken from the entry at this item's position in the
                    // category's cart array.
                    val index = indexOfSubItem(key, itemKey)
                    var subItems: LinkedSubItems? = null
                    if (index != -1) {
                        subItems = linkedSubItemsMap[key]?.get(index)
                    }
                    var priceDouble = option!!.price
                    if (option.foodid != null && option.foodobj != null) {
                        priceDouble = option.foodobj!!.price
                    }
                    if (foodItem!!.enableAsMealDeal!!) {
                        priceDouble = 0.0
                    }
                    val price = priceDouble!!.toFloat()
                    val quantity =
                        if (subItems != null && subItems.quantity != null) subItems.quantity else 1
                    selectedSubMenuPriceDouble += price.toFloat() * quantity!!
                }
            }

            totalPrice = itemPrice!!.toDouble() + selectedSubMenuPriceDouble
            if (CartManager2.instance.hidePrice) {
                // Do nothing
            } else {
                mBinding.addButton.text =
                    (PriceFormatter.format(AppUtils.formatAmount(totalPrice!!.toDouble() * quantity)) + " "
                            + getString(R.string.add_to_cart))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The toolbar's home arrow goes through onBackPressed, so it also hides the search keyboard.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        AppUtils.hideKeyboard(this, mBinding.searchView)
    }

    /**
     * For an option whose rules.display is "quantity", finds its row by tag and shows either the
     * quantity stepper and count text or the selector. The quantity comes from the category's
     * first linked entry (1 when null) and is 0 when the category has none. Every other option
     * leaves the views unchanged.
     */
    fun updateQuantityVisibility(category: String, item: String) {
        val option = this.optionsBySubMenu!![category]!![item]
        val key = "$category~$item"
        val quantity: Int
        if (linkedSubItemsMap.containsKey(category)) {
            val linkedSubItems = linkedSubItemsMap[category]
            val linkedSubItem = linkedSubItems!![0]
            quantity = if (linkedSubItem.quantity == null) 1 else linkedSubItem.quantity!!
        } else quantity = 0

        val rules = if (option == null || option.rules == null) null else option.rules
        val display = if (rules == null || rules!!.display == null) null else rules!!.display
        if ("quantity" == display) {
            // The rows sit inside the category blocks, and a row's radio button or checkbox carries
            // the tag.
            for (view in mBinding.customizationLayout.children.filterIsInstance<ViewGroup>().flatMap { it.children }) {
                    try {
                        if (view.findViewWithTag<View>(key) == null)
                            continue

                        val changeQuantity =
                            view.findViewById<LinearLayout>(R.id.changeQuantityView)
                        // Radio rows and checkbox rows are handled by separate try blocks: in a
                        // row lacking one of these views the lookup gives null, the visibility
                        // change throws, and the error is ignored.
                        try {
                            val rb = view.findViewById<RadioButton>(R.id.optionRadioButton)
                            val tv = view.findViewById<TextView>(R.id.displayQuantityTextView)
                            if (quantity > 0) {
                                changeQuantity.visibility = View.VISIBLE
                                tv.visibility = View.VISIBLE
                                rb.visibility = View.GONE
                            } else {
                                changeQuantity.visibility = View.GONE
                                tv.visibility = View.GONE
                                rb.visibility = View.VISIBLE
                            }
                        } catch (ex2: Exception) {

                        }

                        try {
                            val cb = view.findViewById<CheckBox>(R.id.optionCheckBox)
                            val tv = view.findViewById<TextView>(R.id.displayQuantityTextView)
                            if (quantity > 0) {
                                changeQuantity.visibility = View.VISIBLE
                                tv.visibility = View.VISIBLE
                                cb.visibility = View.GONE
                            } else {
                                changeQuantity.visibility = View.GONE
                                tv.visibility = View.GONE
                                cb.visibility = View.VISIBLE
                            }
                        } catch (ex3: Exception) {

                        }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
    }

    /**
     * Hairline separator: full width, 0.5dp tall, 8dp side margins and 16dp above and below, each
     * converted to pixels and truncated by toInt.
     */
    fun createDivider(): View {
        val view = View(this)
        view.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.textSecondaryColor, null))
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppUtils.dpToPx(this, 0.5f).toInt()
        )
        val horizontalMargin = AppUtils.dpToPx(this, 8f).toInt()
        val verticalMargin = AppUtils.dpToPx(this, 16f).toInt()
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        view.layoutParams = lp
        return view
    }

    /**
     * Price of one category's chosen options, priced like recalculateTotal, e.g. two 0.75 options
     * with no linked quantities give 1.50. Returns 0 when cartSubMenu lacks the category, but only
     * after the category's options were looked up with !!.
     */
    fun getCategoryPrice(category: String?): Float {

        val subMenuAttributes = if (subMenu != null) subMenu!!.extras else null
        val options = subMenuAttributes!![category]!!
        if (!cartSubMenu.has(category)) {
            return 0f
        }

        var selectedSubMenuPriceDouble = 0f
        val items = cartSubMenu.getJSONArray(category)
        for (i in 0 until items.length()) {
            val itemKey = items.getString(i)
            val option = options[itemKey]
            val index = indexOfSubItem(category!!, itemKey)
            var subItems: LinkedSubItems? = null
            if (index != -1) {
                subItems = linkedSubItemsMap[category]?.get(index)
            }
            var priceDouble = option!!.price
            if (option.foodid != null && option.foodobj != null) {
                priceDouble = option.foodobj!!.price
            }
            if (foodItem!!.enableAsMealDeal!!) {
                priceDouble = 0.0
            }
            val price = priceDouble!!.toFloat()
            val quantity =
                if (subItems != null && subItems.quantity != null) subItems.quantity else 1
            selectedSubMenuPriceDouble += price.toFloat() * quantity!!
        }

        return selectedSubMenuPriceDouble
    }

    /**
     * Position of item in the category's cart array, the first match when it appears twice, or -1
     * when the category or item is absent.
     */
    fun indexOfSubItem(category: String, item: String): Int {
        if (!cartSubMenu.has(category)) {
            return -1
        }
        val items = cartSubMenu.getJSONArray(category)
        for (i in 0 until items.length()) {
            if (items.getString(i) == item) {
                return i
            }
        }
        return -1
    }

    /**
     * An empty query restores the full options; queries of 1 or 2 characters keep the current
     * filter but still rebuild. Longer queries are split on single spaces, and each part narrows
     * the surviving categories: a category passes when its name or its options' text contains the
     * part, and keeps only options whose key contains it. Options are re-taken from the full
     * extras for each part, so the last part decides which options remain.
     */
    fun applySearchFilter(query: String) {
        if (query.isEmpty()) {
            optionsBySubMenu = HashMap<String, TreeMap<String, Options>>()
            optionsBySubMenu = subMenu!!.extras
        } else if (query.length >= 3) {
            try {
                var filteredMap = HashMap<String, TreeMap<String, Options>>()
                var subMenuMap: Map<String, TreeMap<String, Options>>? = subMenu!!.extras

                // Consecutive spaces yield an empty part, which every key contains.
                val queryParts = query.lowercase(Locale.ROOT).split(" ".toRegex()).toTypedArray()
                for (queryPart in queryParts) {
                    filteredMap = HashMap<String, TreeMap<String, Options>>()
                    for (key in subMenuMap!!.keys) {
                        try {

                            val searchKey = subMenu!!.extras!![key].toString()
                            val filteredOptions = TreeMap<String, Options>()

                            if (!key.lowercase(Locale.getDefault())
                                    .contains(queryPart.lowercase(Locale.getDefault()))
                                && !searchKey.lowercase(Locale.getDefault())
                                    .contains(queryPart.lowercase(Locale.getDefault()))
                            ) {
                                continue
                            }
                            val subMenuOptions = subMenu!!.extras!![key]!!
                            for (optionKey in subMenuOptions.keys) {
                                if (optionKey.lowercase(Locale.getDefault())
                                        .contains(queryPart.lowercase(Locale.getDefault()))
                                ) {
                                    filteredOptions.put(optionKey, subMenuOptions[optionKey]!!)
                                }
                            }
                            if (filteredOptions.size > 0)
                                filteredMap[key] = filteredOptions
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    subMenuMap = filteredMap
                }

                // Reached only when filtering finishes; an exception leaves the previous filter in
                // place.
                this.optionsBySubMenu = HashMap<String, TreeMap<String, Options>>()
                this.optionsBySubMenu = filteredMap
            } catch (ex: Exception) {

                ex.printStackTrace()
            }

        }

        // Always rebuilt and repriced, even when the query was too short to change the filter.
        buildOptionViews()
        recalculateTotal()
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
