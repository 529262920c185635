/*
 * Lets the user customise one food item's sub-menu options and quantity, then puts the item into
 * the cart. onCreate reads the launching intent into a CartViewModel: the food id, the cart order
 * item, any saved selections and the quantity. It then loads the item, binds the price and
 * quantity text, and wires up the buttons, the SubMenuAdapter and the search view. When the
 * adapter reports a change, onCartChanged asks the view model to recalculate. The add-to-cart
 * button first runs this activity's minimum-quantity checks, then the view model's own checks, and
 * only when both pass does it add the item and finish with RESULT_OK.
 */
package com.pririnex.daldazo.submenu

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.menu.Options
import com.pririnex.daldazo.models.order.CartOrderItem
import app.databinding.FoodItemBindingBase2
import format.PriceFormatter
import app.discount.JsonMapper
import app.cart4.CartViewModel
import app.cart4.SearchQueryListener
import app.cart4.SubMenuAdapter
import org.json.JSONException
import org.json.JSONObject
import app.AppUtils
import java.util.HashMap

/**
 * The activity passes itself to SubMenuAdapter as its SelectionListener, and the adapter calls
 * back into onCartChanged.
 */
class SubMenuActivity : BaseAppActivity(), SubMenuAdapter.SelectionListener {
    lateinit var mBinding: FoodItemBindingBase2
    lateinit var mViewModel: CartViewModel
    lateinit var adapter: SubMenuAdapter
    /**
     * Set only when the intent's food id contains "~", and then it keeps the full unsplit id;
     * otherwise it stays null.
     */
    var foodId: String? = null
    /**
     * Read from the loaded food item in onCreate before setupAdapter runs, because the adapter
     * receives this value when it is constructed.
     */
    var hidePrice: Boolean = false

    /**
     * Must run after mViewModel.loadItem() and the hidePrice assignment, since the adapter is
     * built from the view model's state and the hidePrice value at that moment.
     */
    fun setupAdapter() {
        val foodItem = mViewModel.foodItem
        val subMenu = mViewModel.subMenu
        val linkedItems = mViewModel.linkedItems
        val selectedOptions = mViewModel.selectedOptions
        val editing = mViewModel.isEditing

        adapter = SubMenuAdapter(
            foodItem,
            subMenu,
            this,
            selectedOptions,
            linkedItems,
            editing,
            hidePrice
        )
        mBinding.itemsRecyclerView.adapter = adapter
    }

    /**
     * Checks each category in activeSubMenu.list and stops at the first failure, showing a message
     * and returning false. An empty or null list returns true. activeSubMenu, its extras and its
     * attributes are all dereferenced with !!, so they must be non-null whenever the list has
     * entries.
     */
    fun validateSelections(): Boolean {
        for (category in mViewModel.activeSubMenu!!.list ?: arrayListOf()) {
            // If the category has no extras entry, the map is empty, so every item-level rule
            // lookup below gives a minimum of 0.
            val extras: Map<String, Options> = mViewModel.activeSubMenu!!.extras!![category] ?: HashMap()
            val categoryRules = mViewModel.activeSubMenu!!.attributes!![category]

            // Step 1: Track sub-item minimum quantities
            var categoryCount = 0
            var categoryName: String
            var requiredAmount: Int

            // Only non-group items are counted, and a null quantity counts as 1. For example,
            // items with quantities 2 and null give a categoryCount of 3. Each item is also
            // checked against its own minimum.
            mViewModel.linkedItems[category]?.forEach { linkedItem ->
                if(linkedItem.type != "group") {
                    categoryCount += (linkedItem.quantity ?: 1)
                    categoryName = linkedItem.name
                    val itemRules = extras[categoryName]
                    requiredAmount = itemRules?.rules?.minQuantity?.toInt() ?: 0

                    // For example, an item whose rule minimum is 2 but whose quantity is 1 fails
                    // here.
                    if ((linkedItem.quantity ?: 1) < requiredAmount) {
                        AppUtils.showMessage(this, "", getString(R.string.minimum_quantity_items_must_be_selected, requiredAmount.toString(), categoryName))
                        return false
                    }
                }
            }

            // Step 2: Validate minimum required for category
            val categoryMinQty = categoryRules?.minQuantity?.toInt() ?: 0
            // Only non-group items feed this count, so a category that holds only groups has a
            // count of 0 and fails whenever its minimum is above 0.
            if (categoryCount < categoryMinQty) {
                AppUtils.showMessage(this, "", getString(R.string.minimum_quantity_items_must_be_selected, categoryMinQty.toString(), category))
                return false
            }

            // Groups must contain at least their own minimum number of sub-items
            mViewModel.linkedItems[category]?.forEach { linkedItem ->
                if (linkedItem.type == "group") {
                    // The group's rules are looked up by the group's name inside the category's
                    // extras. If nothing is found, the minimum is 0 and the check always passes.
                    val linkedCategoryRules = mViewModel.activeSubMenu?.extras?.get(category)?.get(linkedItem.name)
                    val linkedCategoryMinQty = linkedCategoryRules?.rules?.minQuantity ?: 0
                    var linkedCategoryCount = 0
                    linkedItem.items?.forEach { linkedItem2 ->
                        linkedCategoryCount += linkedItem2.quantity ?: 1
                    }
                    if (linkedCategoryCount < linkedCategoryMinQty) {
                        // The message names the enclosing category, not the group.
                        AppUtils.showMessage(this, "", getString(R.string.minimum_quantity_items_must_be_selected, linkedCategoryMinQty.toString(), category))
                        return false
                    }
                }
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_menu)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu)
        mViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        val intent = intent
        if(intent !== null) {
            // For example, an id of "12~3" becomes foodId "12", while the full "12~3" is kept as
            // cartKey below.
            mViewModel.foodId = intent.getStringExtra("foodid")
            mViewModel.cartOrderItem = JsonMapper().fromJson(intent.getStringExtra("cartorderitem"),
                CartOrderItem::class.java)
            if (mViewModel.foodId!!.contains("~")) {
                foodId = mViewModel.foodId
                mViewModel.cartKey = foodId
                mViewModel.foodId = foodId!!.split(Regex("~")).toTypedArray()[0]
            }

            val cartSubMenu = intent.getStringExtra("cartsubmenu")

            // A "cartsubmenu" extra means an existing cart entry is being edited. isEditing is set
            // only after the JSON parses, so malformed JSON leaves it unchanged. linkedItems is
            // replaced only when the cart item carries a non-empty linkedsubitems.
            if (cartSubMenu != null) {
                try {
                    mViewModel.selectedOptions = JSONObject(cartSubMenu)
                    mViewModel.isEditing = true
                    if (mViewModel.cartOrderItem?.linkedsubitems != null && mViewModel.cartOrderItem?.linkedsubitems!!.isNotEmpty()) {
                        mViewModel.linkedItems = mViewModel.cartOrderItem?.linkedsubitems!!
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The quantity defaults to 1 when the extra is absent.
            mViewModel.quantity = intent.getIntExtra("itemquantity", 1)
        }

        // Any exception while loading or binding finishes the activity. The toolbar setup after
        // this block still runs either way.
        try {
            mViewModel.loadItem()
            mBinding.setFoodItem(mViewModel.foodItem)
            hidePrice = mViewModel.foodItem?.hidePrice ?: false
            // The price text is refreshed only when not editing, when the price is shown and when
            // basePrice is positive. The quantity text is refreshed on every emission.
            mViewModel.totalLiveData.observe(this, Observer {
                if (!mViewModel.isEditing) {
                    if (!hidePrice && mViewModel.basePrice > 0) {
                        mBinding.priceText.text =
                            PriceFormatter.format(AppUtils.roundAmount(mViewModel.basePrice))
                    }
                }
                mBinding.quantityText.text = mViewModel.quantity.toString()
            })
            if (!hidePrice) {
                val basePrice = mViewModel.basePrice
                if (basePrice > 0.0) {
                    mBinding.priceText.text = PriceFormatter.format(AppUtils.roundAmount(basePrice))
                }
            }
            mBinding.quantityText.text = mViewModel.quantity.toString()

            // For example, with foodItem.quantity 2 and itemIndex 2, a toast is shown and the
            // activity finishes before any listener or the adapter is set up.
            if (mViewModel.itemIndex >= mViewModel.foodItem!!.quantity) {
                Toast.makeText(
                    this,
                    getString(R.string.a_maximum_limit_for_item, mViewModel.foodItem!!.quantity.toString()),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                mBinding.customizeText.setOnClickListener {
                    // Raises the quantity by one and recalculates straight away, so the observer
                    // above can update the text.
                    mViewModel.quantity++
                    mViewModel.recalculateTotal()
                }
                mBinding.removeText.setOnClickListener {
                    mViewModel.addItem(false)
                }
                mBinding.addToCartButton.setOnClickListener {
                    // Minimum quantities first, then the mandatory categories; the item goes into
                    // the cart only when both pass.
                    if (validateSelections() && mViewModel.validateSelections(this)) {
                        mViewModel.addItem(true)
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                AppUtils.applyViewStyle(mBinding.itemQuantityLayout, 3)
                // The title is blanked unless the build flavor matches the checked name.
                if (AppUtils.getFlavor() != "bonappetit") {
                    title = ""
                }
                setupAdapter()
                mBinding.filterSearchView.setOnQueryTextListener(SearchQueryListener(this))
            }
        }catch(e: Exception) {
            e.printStackTrace()
            finish()
        }
        setSupportActionBar(mBinding.toolbar)
        initBackNavigation()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the default back handling has run.
        AppUtils.hideKeyboard(this, mBinding.filterSearchView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Toolbar home is routed through onBackPressed so that the keyboard hiding also
            // happens there.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCartChanged() {
        // Runs when the adapter reports a selection change, so the total always reflects the
        // current options.
        mViewModel.recalculateTotal()
    }


}
