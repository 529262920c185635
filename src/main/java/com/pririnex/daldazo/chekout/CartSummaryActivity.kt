/*
 * Runs the cart summary screen: the list of cart items, a payment summary section inflated into
 * the content area, a pre-order date badge, offer and promo views, the delivery address, the cart
 * options form and a subscription fee breakdown. Most state lives in the shared CartManager2
 * singleton and AppSession, and the activity reads and writes them directly. onCreate wires the
 * views first and then subscribes observer objects to the CartSummaryViewModel's LiveData. refresh
 * is the central redraw path, reached from onStart, the cart listener callbacks, item removal and
 * activity results, and it finishes the screen once the cart holds no items. Child screens are
 * started with request codes, and onActivityResult dispatches on those codes.
 */
package com.pririnex.daldazo.chekout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppSession
import app.AppUtils
import app.OptionsFormBuilder
import app.cart.CartManager2
import app.cart2.CartCheckoutObserver
import app.cart2.CartClickListener
import app.cart2.CartSummaryObserver
import app.cart2.CartSummaryViewModel
import app.cart2.ClickNoOpListener
import app.cart2.SalesCreditsAdapter
import app.cart2.OffersClickListener
import app.cart2.PaymentSummaryObserver
import app.cart2.PromoClickListener
import app.cart2.UpSellingObserver
import app.cart2.updateCartItemCards
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.login.ChooseCountryActivity
import com.pririnex.daldazo.models.Address
import com.pririnex.daldazo.models.AppliedDiscount
import com.pririnex.daldazo.models.SalesCreditsData
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.order.CartOrderItem
import com.pririnex.daldazo.submenu.SubMenuActivity
import androidx.core.content.res.ResourcesCompat as ColorCompat
import crash.CrashReporter
import app.customize.ViewClickHandler
import app.databinding.ItemDetailBaseBinding
import app.databinding.OptionItemBinding
import app.databinding.OrdersFragmentBinding
import app.databinding.TitleBaseBinding
import format.PriceFormatter
import app.discount.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import db.CartListener
import app.menu2.CartAdapter
import app.menu2.UpSellingAdapter
import org.json.JSONObject
import util.formatDate
import util.parseDate
import java.util.ArrayList
import java.util.HashMap

/**
 * The activity is also a CartListener, an option form callback and a sales-credit remove listener,
 * so it passes itself as `this` to the adapters and the form builder.
 */
class CartSummaryActivity : BaseAppActivity(), CartListener, OptionsFormBuilder.OptionSelectionCallback, SalesCreditsAdapter.RemoveListener {

    /**
     * Set in onCreate by setContentView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: OrdersFragmentBinding
    /**
     * Inflated separately from the summaryandpayment layout and added under contentLayout. Most
     * price, address, offer and subscription views are reached through this binding.
     */
    lateinit var paymentSummaryBinding: ItemDetailBaseBinding
    /**
     * Maps an option id to its inflated row, filled by renderPaymentOptions. It stays null until
     * options are first rendered and is cleared in onDestroy.
     */
    var optionItemBindings: HashMap<String, OptionItemBinding>? = null
    /**
     * Set to null in onDestroy. renderPaymentOptions dereferences it with !!, and its catch block
     * absorbs the resulting exception.
     */
    var optionsFormBuilder: OptionsFormBuilder? = null
    var cartAdapter: CartAdapter? = null
    @JvmField var upSellingAdapter: UpSellingAdapter? = null
    lateinit var viewModel: CartSummaryViewModel
    /**
     * Reset to the cart total by updateCalorieAndSubscriptionViews, which then adds the delivery
     * fee for delivery orders.
     */
    var totalPrice = 0.0
    /**
     * Stored together with countryOption by onCountryRequested, so that onActivityResult can
     * report the picked country back to the form that asked for it.
     */
    var menuListener: OptionsFormBuilder.OptionsMenuListener? = null
    var countryOption: OptionsItem? = null
    /**
     * Not assigned in this class. updatePriceSummary reads it to choose the highlighted offer
     * state and the state of the promo input.
     */
    @JvmField var appliedDiscount: AppliedDiscount? = null
    /**
     * Read from the launch extras and handed to the CartAdapter constructor. refresh turns it off
     * once the cart has items.
     */
    var preloadedOpenOnce : Boolean = false

    /**
     * Both credit adapters start with empty lists and name this activity as their remove listener,
     * so removals arrive in onRemove.
     */
    @JvmField var noteAdapter = SalesCreditsAdapter(ArrayList(), true, false, this, 0)
    @JvmField var sideAdapter = SalesCreditsAdapter(ArrayList(), true, false, this, 0)
    /**
     * Read from the launch intent and again in onNewIntent. When true and the cart has items, back
     * navigation asks before clearing the cart.
     */
    @JvmField var isReorder : Boolean = false

    /**
     * The order of steps matters here. The extras are read before CartAdapter is built because the
     * adapter takes preloadedOpenOnce. The payment summary is attached before the pre-order and
     * price code touches its views. Observers are registered last.
     */
    override fun onCreate(
        savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart_summary)
        setSupportActionBar(mBinding.toolbar)
        initBackNavigation()
        // Extras may be null; in that case the flag keeps its false default.
        val b = this.intent.extras
        if(b != null)
        {
            preloadedOpenOnce = b.getBoolean("cartpreloadedopenonce",false)
        }
        val cartManager2 = CartManager2.getInstance()
        // Resets the shared option selection each time the screen opens.
        cartManager2.setSelectedOptionId(null)
        // The view model is scoped to this activity, so it survives configuration changes and is
        // cleared when the activity finishes.
        viewModel = ViewModelProvider(this)
            .get(CartSummaryViewModel::class.java)
        viewModel.orderType = cartManager2.orderType
        val root = mBinding.rootLayout
        root.setOnClickListener(ClickNoOpListener.CART_SUMMARY)

        // MAX_ITEMS_UNUSED is 0, so the recycled pool keeps no view holders of view type 0, and
        // rows of that type are never reused from the pool.
        mBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, MAX_ITEMS_UNUSED)
        optionsFormBuilder = OptionsFormBuilder(null, this)
        cartAdapter = CartAdapter(this,preloadedOpenOnce, this)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        mBinding.recyclerView.setAdapter(cartAdapter)
        // Inflated with no parent and not attached, then added to contentLayout explicitly on the
        // next line.
        paymentSummaryBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.summaryandpayment, null, false)
        mBinding.contentLayout.addView(paymentSummaryBinding.getRoot())
        isReorder = intent?.getBooleanExtra("is_reorder", false) ?: false
        // Any failure in the pre-order badge code, such as a date that does not parse, is printed
        // and reported. The rest of onCreate still runs.
        try {
            var isPreOrder = AppSession.session.isPreorder()
            if (isPreOrder){
                paymentSummaryBinding.badgeCard.visibility = View.VISIBLE
                // A null date list counts as zero dates.
                val dates = cartManager2.preOrderDates?.size?:0

                // With one date, its label is shown and the count line is hidden. With several
                // dates, the first and last labels are parsed as "dd MMM, yyyy" and shown as a "dd
                // MMM, yy" range. The list is used in stored order and is not sorted here.
                if (dates > 0){
                    if (dates == 1){
                        paymentSummaryBinding.infoTextView.text = cartManager2.preOrderDates!![0].label
                        paymentSummaryBinding.infoSecondTextView.visibility = View.GONE
                    }
                    else{
                        val start = cartManager2.preOrderDates!![0].label.parseDate("dd MMM, yyyy")
                        val end = cartManager2.preOrderDates!![dates - 1].label.parseDate("dd MMM, yyyy")

                        paymentSummaryBinding.infoTextView.text = "${start.formatDate("dd MMM, yy")} - ${end.formatDate("dd MMM, yy")}"

                        paymentSummaryBinding.infoSecondTextView.visibility = View.VISIBLE
                    }

                    // The count text is set in both cases, but it stays hidden when only one date
                    // exists.
                    paymentSummaryBinding.infoSecondTextView.text = "${getString(R.string.pre_order_selected_date_count)} ${cartManager2.preOrderDates?.size}"

                }
                else{
                    // With no date list, the single preOrderDate label is used, which may be null.
                    paymentSummaryBinding.infoTextView.text = cartManager2.preOrderDate?.label
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
            CrashReporter.getInstance().report(e)
        }

        // Runs with the view model flags as they stand before any observer is attached.
        updatePriceSummary()

        // The unified cart is loaded only when no pending order exists.
        if (!AppSession.session.hasPendingOrder()) {
            viewModel.loadUnifiedCart()
        }
        // Hidden only when the flag is explicitly false. A null location or a null flag leaves the
        // button visible.
        if (AppSession.session.location?.showallergenspage == false) {
            paymentSummaryBinding.sideButtonText.visibility = View.GONE
        }
        paymentSummaryBinding.sideButtonText.setOnClickListener(PromoClickListener(this, 0))
        paymentSummaryBinding.allergenTextView.setOnClickListener(CartClickListener(this, 0))
        // Sets "proceed" or "place order" from the site type. A non-empty flow title then
        // overrides that label.
        updatePlaceOrderButton()
        if (!AppSession.session.flow?.frontendExtras?.placeOrderTitle.isNullOrEmpty()) {
            mBinding.actionButton
                .setText(AppSession.session.flow?.frontendExtras?.placeOrderTitle)
        }
        mBinding.actionButton
            .setOnClickListener(ViewClickHandler(this, 5))
        // The same check is repeated at the end of updateCalorieAndSubscriptionViews. That repeat
        // keeps these cards hidden after later redraws that make actionCard visible.
        if (CartManager2.getInstance().isAllPricesHidden) {
            paymentSummaryBinding.actionCard.visibility = View.GONE
            paymentSummaryBinding.descriptionTextView.visibility = View.GONE
            paymentSummaryBinding.noteCard.visibility = View.GONE
            paymentSummaryBinding.summaryCard.visibility = View.GONE
        }
        paymentSummaryBinding.extrasLayout.setOnClickListener(OffersClickListener(this, 0))
        mBinding.headerView.setOnClickListener(PromoClickListener(this, 1))
        paymentSummaryBinding.footerView.setOnClickListener(CartClickListener(this, 1))
        paymentSummaryBinding.noteRecyclerView.setAdapter(sideAdapter)
        paymentSummaryBinding.itemRecyclerView.setAdapter(noteAdapter)
        // Every observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is started and is dropped on destroy. The kind number passed to each
        // observer class selects what it does.
        viewModel.appliedDiscount.observe(this,
            CartCheckoutObserver(this,2)
        )
        viewModel.salesCredits.observe(this,
            CartSummaryObserver(this,2)
        )
        viewModel.siteType.observe(this,
            UpSellingObserver(this,1)
        )
        viewModel.placingOrder.observe(this,
            CartCheckoutObserver(this,0)
        )
        viewModel.offerDisclaimer.observe(this,
            PaymentSummaryObserver(this,1)
        )
        viewModel.warningMessage.observe(this,
            PaymentSummaryObserver(this,0)
        )
        viewModel.creditsData.observe(this,
            PaymentSummaryObserver(this,2)
        )
        viewModel.disclaimerText.observe(this,
            PaymentSummaryObserver(this,3)
        )
        viewModel.loading.observe(this,
            CartSummaryObserver(this,3)
        )
        viewModel.errorMessage.observe(this,
            CartSummaryObserver(this,0)
        )
        viewModel.upselling.observe(this,
            UpSellingObserver(this,2)
        )
        viewModel.offersEnabledFlag.observe(this,
            UpSellingObserver(this,1)
        )
        viewModel.cartEnabled.observe(this,
            UpSellingObserver(this,0)
        )
        viewModel.totalPrice.observe(this,
            CartCheckoutObserver(this,1)
        )
        viewModel.checkoutExtras.observe(this,
            CartCheckoutObserver(this,3)
        )
    }

    /**
     * Asks for the address option only when the mobile option's extras.api_call is true and
     * extraOptions contains "custom_address". The emptiness check is already implied by
     * containsKey.
     */
    fun promptAddressOptions() {
        val cartManager2 = CartManager2.getInstance()
        val customOptionItem = cartManager2.mobileOption
        val hasCustomAddressEnabled = customOptionItem?.extras?.api_call == true
        if (hasCustomAddressEnabled && !cartManager2.extraOptions.isEmpty()
            && cartManager2.extraOptions.containsKey("custom_address")
        ) {
            // The cast to OptionsItem? selects this class's (OptionsItem?, String) overload rather
            // than the interface overload that takes a listener. The request ends in
            // viewModel.selectOption.
            onOptionRequested(null as OptionsItem?, "UNIFIED_CART_OPTIONS_ADDRESS")
        }
    }

    /**
     * Called from renderPaymentOptions before that method checks for an empty option list, so the
     * address block is refreshed even when no options are shown.
     */
    fun bindPaymentSummary() {
        val summary = paymentSummaryBinding
        summary.primaryButton.applyTheme()

        // Set click listeners
        paymentSummaryBinding.summaryTextView.setOnClickListener(OffersClickListener(this, 1))

        paymentSummaryBinding.primaryButton.setOnClickListener(PromoClickListener(this, 2))
        paymentSummaryBinding.subHeaderTextView.setOnClickListener(CartClickListener(this, 2))

        val cartManager2 = CartManager2.getInstance()
        val customAddress = cartManager2.customAddress
        // A stored custom address wins. Otherwise the mobile option's default address is shown.
        // When neither exists, the method returns without prompting for an address.
        if (customAddress != null) {
            bindAddress(customAddress)
        } else {
            val customOptionItem = cartManager2.mobileOption
            if (customOptionItem != null) {
                val address = customOptionItem.extras?.defaultAddress
                bindAddress(address)
                // Stores the default address, even when it is null, so the next call takes the
                // custom-address branch whenever it is non-null.
                cartManager2.setCustomAddress(address)
            } else{
                return
            }
        }
        promptAddressOptions()
    }

    /**
     * An empty string from the view model counts as absent, just like null.
     */
    fun resolveSiteType(): String? {
        // The view model's site type wins over the location's one
        return if (!viewModel.siteType.value.isNullOrEmpty()) {
            viewModel.siteType.value
        } else {
            AppSession.session.location?.sitetype
        }
    }

    /**
     * The offer styling runs only when offers or rewards are enabled. The free-text promo section
     * is handled on its own afterwards.
     */
    fun updatePriceSummary() {
        if (viewModel.offersEnabled || viewModel.rewardsEnabled) {
            val noteTextView = paymentSummaryBinding.offerTextView
            val noteLayout = paymentSummaryBinding.extrasLayout
            val ctx = noteTextView.context
            // Draws a transparent rounded rectangle with an 8dp corner radius and a 1dp dashed
            // outline (4dp dashes, 4dp gaps) in the offer colour.
            val d = GradientDrawable()
            d.cornerRadius = AppUtils.dpToPx(ctx, 8f)
            d.setColor(android.graphics.Color.TRANSPARENT)
            d.shape = GradientDrawable.RECTANGLE
            d.setStroke(
                AppUtils.dpToPx(ctx, 1f).toInt(),  // stroke width in px
                ColorCompat.getColor(noteTextView.resources, R.color.offer_background, null),          // stroke color
                AppUtils.dpToPx(ctx, 4f),  // dash width
                AppUtils.dpToPx(ctx, 4f)   // dash gap
            )
            // apply to layout background
            noteLayout.background = d

            noteTextView.setTextColor(ColorCompat.getColor(noteTextView.resources, R.color.offer_background, null))

            // Highlight when a discount or a discount code is applied
            if ((appliedDiscount?.discount ?: 0.0) > 0.0 ||
                !appliedDiscount?.selectedDiscountCode.isNullOrEmpty()) {

                val noteLayout = paymentSummaryBinding.extrasLayout
                val ctx = noteTextView.context
                val d = GradientDrawable()
                d.cornerRadius = AppUtils.dpToPx(ctx, 8f)
                d.setColor(android.graphics.Color.TRANSPARENT)
                d.shape = GradientDrawable.RECTANGLE
                d.setStroke(
                    AppUtils.dpToPx(ctx, 1f).toInt(),  // stroke width in px
                    ColorCompat.getColor(noteTextView.resources, R.color.offer_background, null),          // stroke color
                    AppUtils.dpToPx(ctx, 4f),  // dash width
                    AppUtils.dpToPx(ctx, 4f)   // dash gap
                )
                // apply to layout background
                noteLayout.background = d

                noteTextView.setText(noteTextView.context.getString(com.pririnex.compass.R.string.msg_change_promo_code))
                noteTextView.setTextColor(ColorCompat.getColor(noteTextView.resources, R.color.offer_background, null))
            }

            // The offer layout is shown only when the offers list or the rewards list is
            // non-empty. Otherwise it is hidden.
            if (!viewModel.offers.isNullOrEmpty() || !viewModel.rewards.isNullOrEmpty()) {
                // Offers or rewards are present
                noteLayout.setVisibility(
                    if (viewModel.offersEnabled || viewModel.rewardsEnabled) View.VISIBLE else View.GONE
                )
            } else {
                // No offers or rewards; hide layout
                noteLayout.setVisibility(View.GONE)
            }
        }
        // Handle Offers Free Text Enabled
        if (viewModel.offersFreeTextEnabled) {
            // With free-text offers enabled, the promo input row is always shown. When a discount
            // code is applied, the input is cleared and loses focus. Without one, the input is
            // enabled, cleared and paired with an "apply" button.
            paymentSummaryBinding.noteLayout.visibility = View.VISIBLE
            paymentSummaryBinding.secondaryButton.setOnClickListener(PromoClickListener(this, 3))

            val hasAppliedDiscountWithCode = appliedDiscount != null && !appliedDiscount!!
                .selectedDiscountCode.isNullOrEmpty()
            if (hasAppliedDiscountWithCode) {
                paymentSummaryBinding.noteEditText.clearFocus()
                paymentSummaryBinding.noteEditText.setText("")
            } else {
                paymentSummaryBinding.noteEditText.isEnabled = true
                paymentSummaryBinding.noteEditText.setText("")
                paymentSummaryBinding.secondaryButton.text = getString(R.string.button_apply)

                // Tint the apply button with the location theme's button colour
                val button = paymentSummaryBinding.secondaryButton
                // The button's background must be a GradientDrawable; any other drawable makes
                // this cast throw.
                val drawable = button.background as GradientDrawable
                val buttonBackgroundColor = AppSession.session
                    .location?.theme?.buttonbackground
                if (!buttonBackgroundColor.isNullOrEmpty()) {
                    // Only null and empty values are filtered out. Any other string that
                    // parseColor cannot read throws IllegalArgumentException.
                    drawable.setColor(Color.parseColor(buttonBackgroundColor))
                }
            }
        }
    }

    /**
     * A non-null address shows the address block and hides the primary button. A null address does
     * the reverse.
     */
    fun bindAddress(address: Address?) {
        if (address != null) {
            val summary = paymentSummaryBinding
            summary.primaryButton.visibility = View.GONE
            summary.oldPriceTextView.text = CartManager2.getInstance().mobileOption?.label
            summary.contentLayout.visibility = View.VISIBLE
            summary.totalTextView.text = address.name
            val addressLine = address.addressLine
            val pincode = address.pincode
            // The text starts with a line break. For addressLine A and pincode P, the shown text
            // is "\nA\nP".
            summary.quantityTextView.text = "\n$addressLine\n$pincode"
        }
        else{
            val summary = paymentSummaryBinding
            summary.primaryButton.visibility = View.VISIBLE
            summary.contentLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // The confirmation dialog appears only for a reorder that still has items. Every other
        // case goes straight to the default back behaviour.
        if (isReorder && CartManager2.getInstance().getTotalQuantity() > 0) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setMessage(getString(R.string.clear_all_the_items_in_your_cart))
            builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            // Confirming resets the selections, the subscription flag, the slot details, the extra
            // options and the selected week on the shared manager. It then shows a toast and
            // leaves the screen. Cancel just closes the dialog and keeps the screen.
            builder.setPositiveButton(getString(R.string.clear_cart)) { dialog: DialogInterface, which: Int ->
                val cartManager2 = CartManager2.getInstance()
                cartManager2.clearSelections()
                cartManager2.subscriptionFlag = false
                cartManager2.setSlotDetails(JSONObject())
                cartManager2.setExtraOptions(HashMap())
                Toast.makeText(
                    this@CartSummaryActivity,
                    getString(R.string.cart_is_cleared),
                    Toast.LENGTH_SHORT
                ).show()
                cartManager2.selectedWeek = null
                super.onBackPressed()
            }
            val dialog = builder.create()
            // A tap outside the dialog does not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Clears the selection state held by the shared manager. Any exception is swallowed so
        // that super.onDestroy always runs.
        try {
            if (optionItemBindings != null) {
                optionItemBindings!!.clear()
            }
            val cartManager2 = CartManager2.getInstance()
            cartManager2.clearSelections()
            optionsFormBuilder = null
            cartManager2.pendingSlotJson = null
            cartManager2.selectedFoodItems = null
            viewModel.refreshPrices()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow clears the selected option and then goes through onBackPressed,
        // so the reorder dialog applies to it too.
        if (item.itemId == android.R.id.home) {
            CartManager2.getInstance().setSelectedOptionId(null)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every option request is delegated to the view model together with its action id.
     */
    fun onOptionRequested(item: OptionsItem?, actionId: String) {
        viewModel.selectOption(item, actionId, this)
    }

    override fun onOptionChanged(item: OptionsItem, cartId: String?) {
        // A null cartId falls back to the "UNIFIED_CART_OPTIONS" action id.
        onOptionRequested(item, cartId ?: "UNIFIED_CART_OPTIONS")
    }

    override fun onOptionRequested(option: OptionsItem, listener: OptionsFormBuilder.OptionsMenuListener) {
        // The form's request for a value is answered by opening the country picker.
        onCountryRequested(option, listener)
    }

    override fun onOptionCleared(item: OptionsItem) {
        viewModel.removeValue(item)
    }

    /**
     * The views are removed first, so repeated calls do not stack duplicate option rows. When
     * cartOptions is null the method returns early and bindPaymentSummary is not called.
     */
    fun renderPaymentOptions() {
        paymentSummaryBinding.actionLayout.removeAllViews()
        try {
            val cartManager2 = CartManager2.getInstance()
            val cartOptions = cartManager2.cartOptions ?: return

            val filteredItems: MutableList<OptionsItem> = ArrayList()
            for (option in cartOptions.options) {
                // The "custom_address" option is left out of the form because the address is shown
                // by bindAddress instead.
                if ("custom_address" != option.id) {
                    filteredItems.add(option)
                }
            }
            val titleLayout = DataBindingUtil.inflate<TitleBaseBinding>(
                LayoutInflater.from(this), R.layout.cart_options, null, false
            )
            bindPaymentSummary()
            // When no other options remain, the action layout stays empty and no title is added.
            if (filteredItems.isEmpty()) {
                return
            }
            if (cartOptions.cartoptiontitle.isNullOrEmpty()) {
                titleLayout.titleTextView.visibility = View.GONE
            } else {
                titleLayout.titleTextView.text = cartOptions.cartoptiontitle
            }
            optionItemBindings =
                optionsFormBuilder!!.inflateOptions(this@CartSummaryActivity, ArrayList(filteredItems))
            // Rows are added in the order of the original option list. Options without a binding,
            // such as custom_address, are skipped.
            for (option in cartOptions.options) {
                if (optionItemBindings!!.containsKey(option.id)) {
                    titleLayout.titleLayout.addView(optionItemBindings!![option.id]!!.root)
                }
            }
            paymentSummaryBinding.actionLayout.addView(titleLayout.getRoot())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both cart callbacks pass their flag on to refresh, where it decides whether payment options
     * and prices are refreshed too.
     */
    override fun onCartChanged(changed: Boolean) {
        refresh(changed)
    }

    override fun onCartUpdated(updated: Boolean) {
        refresh(updated)
    }

    /**
     * Takes the item off the cart, then refreshes the screen and the prices.
     */
    override fun onItemRemoved(item: CartOrderItem?) {
        // A null item or a null foodid is ignored. After removal, refresh(true) finishes the
        // screen if that was the last item.
        val foodId = item?.foodid ?: return
        CartManager2.getInstance().removeOneItem(foodId)
        refresh(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(refreshPaymentOptions: Boolean = false) {
        try {
            val cartManager2 = CartManager2.getInstance()
            if (cartManager2.getTotalQuantity() > 0) {
                if(preloadedOpenOnce) {
                    preloadedOpenOnce=false
                }
                // The card update runs off the main thread in lifecycleScope, so it is cancelled
                // when the activity is destroyed. The adapter is notified back on the main thread.
                lifecycleScope.launch(Dispatchers.Default) {
                    updateCartItemCards()
                    withContext(Dispatchers.Main) {
                        cartAdapter?.notifyDataSetChanged()
                    }
                }
                updateCalorieAndSubscriptionViews()
                if (upSellingAdapter != null) {
                    upSellingAdapter!!.notifyDataSetChanged()
                }
                if (refreshPaymentOptions) {
                    viewModel.refreshCart()
                }
                // refreshCart runs before refreshPrices, and renderPaymentOptions comes last.
                if (refreshPaymentOptions) {
                    viewModel.refreshPrices()
                    renderPaymentOptions()
                }
            } else {
                cartManager2.clearItems()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Total of the cart items, checked against the minimum delivery amount. */
    val orderTotal: Double
        get() = CartManager2.getInstance().getTotalPrice()

    /**
     * Returns the same value as resolveSiteType.
     */
    fun getPaymentType(): String? = resolveSiteType()

    /**
     * Recomputes the payable total: the cart (with its delivery fee) plus the extra charges the
     * cart options reply posted.
     */
    fun updatePayableAmount() {
        // totalPrice is first reset to the cart total plus any delivery fee, then the view model's
        // total is added, with null counted as 0. For a cart of 20.0, a fee of 2.0 and a view
        // model total of 5.0, the result is 27.0.
        updateCalorieAndSubscriptionViews()
        totalPrice += viewModel.totalPrice.value ?: 0.0
    }

    fun showLoader(show: Boolean) {
        // Setting a LiveData value this way must happen on the main thread.
        viewModel.loading.value = show
    }

    fun reloadCart() {
        // Same as refresh(true), which refreshes payment options and prices as well.
        refresh(true)
    }

    /** The site type or the offers flags changed: relabel the button and redraw the offer views. */
    fun refreshSummary() {
        updatePlaceOrderButton()
        updatePriceSummary()
    }

    fun updatePlaceOrderButton() {
        val btn: Button = mBinding.actionButton
        // The "mixed" and "payment" site types get the "proceed" label. Every other value,
        // including null, gets "place order".
        btn.text = if (resolveSiteType() == "mixed" || resolveSiteType() == "payment") {
            getString(R.string.proceed)
        } else {
            getString(R.string.place_order)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any dialog the view model holds. An exception from dismissing is ignored.
        try {
            val dialogFragment = viewModel.dialogFragment
            dialogFragment?.dismiss()
        } catch (ignored: Exception) {
        }
    }

    fun showCashBackMessage(message: String?) {
        // A null or empty message hides the view. Otherwise the view is shown with the message as
        // its text.
        if (message == null || message.isEmpty()) {
            val discountLayout = mBinding.let {paymentSummaryBinding.dismissButton }
            if (discountLayout != null) {
                discountLayout.visibility = View.GONE
            }
        } else {
            val discountLayout  = mBinding.let { paymentSummaryBinding.dismissButton }
            if (discountLayout != null) {
                discountLayout.visibility = View.VISIBLE
            }
            val promoTextView = mBinding.let { paymentSummaryBinding.dismissButton }
            promoTextView.text = message
        }
    }

    override fun onSubitemEdit(item: CartOrderItem?) {
        // Only items with sub-items can be edited. The quantity extra comes from the quantities
        // map and is null when the item has no entry there.
        if (item?.subitems != null) {
            val intent = Intent(this, SubMenuActivity::class.java)
            intent.putExtra("foodid", item.foodid)
            intent.putExtra(
                "cartsubmenu",
                JSONObject(item.subitems as Map<*, *>).toString()
            )
            intent.putExtra(
                "itemquantity",
                CartManager2.getInstance().quantities[item.foodid]
            )
            intent.putExtra("iscartsummery", true)
            intent.putExtra("cartorderitem", JsonMapper().toJson(item))
            // Request code 0 is matched in onActivityResult, where a successful result triggers
            // refresh(true).
            startActivityForResult(intent, 0)
        }
    }

    override fun onRemove(credits: SalesCreditsData) {
        // The removed credits are passed by name so the view model can drop them on the cart
        // refresh.
        viewModel.refreshCart(salesCredits = credits)
    }

    fun onCountryRequested(
        item: OptionsItem,
        actionId: OptionsFormBuilder.OptionsMenuListener?
    ) {
        // Both fields are stored before launching, and onActivityResult relies on countryOption
        // being set whenever menuListener is set.
        menuListener = actionId
        countryOption = item
        val intent = Intent(this, ChooseCountryActivity::class.java)
        intent.putExtra("SEND_RESULT", true)
        intent.putExtra("country", item.country)
        intent.putExtra("code", item.code)
        startActivityForResult(intent, REQUEST_ADDRESS_SELECTION)
    }

    /**
     * Successful results are dispatched by request code. After that, every result, including
     * cancelled ones, either calls refresh() or, for slot and schedule requests, updates the cards
     * and the address block.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADDRESS_SELECTION -> {
                    if (menuListener != null) {
                        val country = if (data != null) data.getStringExtra("country") else null
                        val code = if (data != null) data.getStringExtra("code") else null
                        // Missing extras are passed to the form listener as empty strings.
                        menuListener!!.onValueSet(countryOption!!, country ?: "", code ?: "")
                    }
                }
                0 -> refresh(true)
                REQUEST_APPLY_OFFERS -> {
                    try {
                        val code = data?.getStringExtra("EXTRAS_SELECTED_DISCOUNT_CODE")
                        // Only a non-empty code triggers a cart refresh with that code. The promo
                        // input is cleared either way.
                        if (code != null && code.isNotEmpty()) {
                            viewModel.refreshCart(code)
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                    paymentSummaryBinding.noteEditText.setText("")
                }
                REQUEST_SLOT_SELECTION, REQUEST_SCHEDULE_SELECTION -> {
                    lifecycleScope.launch(Dispatchers.Default) { updateCartItemCards() }
                    // After a slot or schedule is picked, the address option is requested again
                    // when a custom address exists.
                    if (CartManager2.getInstance().customAddress != null) {
                        promptAddressOptions()
                    }
                }
            }
        }
        // Non-slot results end here with a refresh that skips payment options.
        if (requestCode != REQUEST_SLOT_SELECTION && requestCode != REQUEST_SCHEDULE_SELECTION) {
            refresh()
            return
        }
        val cartManager2 = CartManager2.getInstance()
        if (cartManager2.customAddress == null) {
            // Without a custom address, the view model's total is set to 0.0.
            viewModel.totalPrice.value = 0.0
        }
        lifecycleScope.launch(Dispatchers.Default) { updateCartItemCards() }
        bindAddress(cartManager2.customAddress)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reuses the same instance. The unified cart is reloaded only when the new intent marks a
        // reorder.
        isReorder = intent?.getBooleanExtra("is_reorder", false) ?: false
        if (isReorder) {
            viewModel.loadUnifiedCart()
        }
    }

    override fun onStart() {
        super.onStart()
        // Also runs after returning from child screens, and the screen finishes if the cart has
        // become empty.
        refresh()
    }

    fun updateCalorieAndSubscriptionViews() {
        val cartManager2 = CartManager2.getInstance()
        // Starts from the cart total, and the delivery fee may be added further down.
        this.totalPrice = cartManager2.getTotalPrice()
        var totalCalories = 0.0
        val iterator: Iterator<CartOrderItem> = cartManager2.cartItems.values.iterator()
        var foodid: String=""

        // Calories are summed as per-item calories times quantity, with null calories counted as
        // 0. Two items of 250 and one of 100 give 600.0, shown as "~ 600.0 kcal".
        while (iterator.hasNext()) {
            val item = iterator.next()
            try {
                // A calorie value that is not a Number makes this cast throw. The catch then logs
                // the error and skips the item.
                val calories = (((if (item.calories != null) item.calories else 0)) as Number).toDouble()
                foodid = item.foodid!!
                // The part before "~" is used only in the log message. Quantities are looked up by
                // the full foodid.
                if (foodid.contains("~")) {
                    val parts = foodid.split("~").toTypedArray()
                    foodid = parts[0]

                } else {
                    foodid = item.foodid!!
                }
                // A missing quantity for the foodid throws at !!, so that item is logged and
                // skipped.
                totalCalories += cartManager2.quantities[item.foodid!!]!!.toDouble() * calories
            } catch (e: Exception) {
                CrashReporter.getInstance().log("$foodid${e.localizedMessage}")
            }
        }
        // A total of zero hides the calorie line.
        if (totalCalories > 0.0) {
            mBinding.errorTextView.setVisibility(View.VISIBLE)
            mBinding.errorTextView.setText(getString(R.string.total_calories, "~ $totalCalories kcal"))
        } else {
            mBinding.errorTextView.setVisibility(View.GONE)
        }
        if (AppSession.session.isDelivery()) {
            paymentSummaryBinding.deliveryFeeLayout.visibility = View.VISIBLE
            paymentSummaryBinding.deliveryFeeTextView.visibility = View.VISIBLE
            // The fee is shown rounded, but the unrounded fee is added to totalPrice.
            paymentSummaryBinding.deliveryFeeTextView.text = PriceFormatter.format(AppUtils.roundPrice(cartManager2.deliveryConvenienceFee))
            totalPrice += cartManager2.deliveryConvenienceFee
        }
        // In the pending-order case, option must be non-null, because the !! below throws
        // otherwise. An unset week or meals count falls back to its default or to 1.
        if (AppSession.session.hasPendingOrder()) {
            val option = cartManager2.subscriptionOption
            paymentSummaryBinding.actionCard.visibility = View.VISIBLE
            paymentSummaryBinding.descriptionTextView.visibility = View.GONE
            paymentSummaryBinding.subscriptionLayout.visibility = View.VISIBLE
            val badgeTextView = paymentSummaryBinding.badgeTextView
            badgeTextView.text = getString(R.string.subscription_fee)

            if (option != null && option.selectedWeek == null) {
                option.selectedWeek = option.default_week?:1
            }

            if (option != null && option.selectedMealsPerWeek == null) {
                option.selectedMealsPerWeek = option.default_meals_per_week?:1
            }

            // The fee is meals times per-meal price times weeks, with a missing price counted as
            // 1.0. For 5 meals at 8.0 over 4 weeks, the fee is 160.0.
            var subscriptionFee = option?.selectedMealsPerWeek!!*(option?.per_meal_price?:1.0)*option?.selectedWeek!!
            paymentSummaryBinding.sideTextView.text = PriceFormatter.format(AppUtils.roundPrice(subscriptionFee))
            paymentSummaryBinding.sideTextView.contentDescription = getString(R.string.subscription_fee) + " " + paymentSummaryBinding.sideTextView.text

            // The delivery fee is charged per week
            val restaurant = cartManager2.restaurant
            val deliveryFeePerWeek = restaurant?.extras?.deleveryConvenienceFee ?: 0.0
            val weeks = option?.selectedWeek!!
            // The weekly delivery fee is multiplied by the weeks: 2.5 over 4 weeks gives 10.0. A
            // fee of zero or less hides the row, but its text is still set.
            val totalDeliveryFee = deliveryFeePerWeek * weeks
            if (deliveryFeePerWeek<=0.0)
            {
                paymentSummaryBinding.optionsLayout.visibility = View.GONE
            }

            // Display Delivery Fee
            paymentSummaryBinding.detailTextView.text = PriceFormatter.format(AppUtils.roundPrice(totalDeliveryFee))
            paymentSummaryBinding.detailTextView.contentDescription = getString(R.string.delivery_fee) + " " + paymentSummaryBinding.detailTextView.text

            // A missing offer discount counts as 0.0.
            val discount = option?.offerDiscount?.discount ?: 0.0

            // Display Discount (Always, even if zero)
            val discountStr = PriceFormatter.format(AppUtils.roundPrice(discount))
            paymentSummaryBinding.extraTextView.text = "- $discountStr"
            paymentSummaryBinding.extraTextView.contentDescription = getString(R.string.discount) + " " + discountStr
            // A discounted bill amount replaces the subscription fee
            subscriptionFee = (option?.offerDiscount?.discounted_billamount ?: subscriptionFee) + totalDeliveryFee

            paymentSummaryBinding.subtitleTextView.text = getString(R.string.total_subscription_fee)
            paymentSummaryBinding.totalFeeTextView.text = PriceFormatter.format(AppUtils.roundPrice(subscriptionFee))
            paymentSummaryBinding.totalFeeTextView.contentDescription = getString(R.string.total_subscription_fee) + " " + paymentSummaryBinding.totalFeeTextView.text
        }
        // Runs last, so it overrides the actionCard visibility set in the subscription branch.
        if (CartManager2.getInstance().isAllPricesHidden) {
            paymentSummaryBinding.actionCard.visibility = View.GONE
            paymentSummaryBinding.descriptionTextView.visibility = View.GONE
            paymentSummaryBinding.noteCard.visibility = View.GONE
            paymentSummaryBinding.summaryCard.visibility = View.GONE
        }
    }

    companion object {
        /** Button of a cart summary dialog (customize.ActionClickListener kind 3): closes it. */
        @JvmStatic
        fun onDialogClick(activity: CartSummaryActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * These request codes, and the 0 used by onSubitemEdit, must stay distinct because
         * onActivityResult dispatches on them.
         */
        private const val REQUEST_ADDRESS_SELECTION = 1006
        private const val REQUEST_APPLY_OFFERS = 1010
        private const val REQUEST_SLOT_SELECTION = 1645
        private const val REQUEST_SCHEDULE_SELECTION = 1647
        /**
         * Used as the maximum pool size for view type 0 in onCreate.
         */
        const val MAX_ITEMS_UNUSED = 0 // Constant for RecycledViewPool
    }
}
