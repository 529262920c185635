/*
 * Shows the order confirmation screen, either for an order just placed at checkout or for an
 * earlier order opened again. onCreate reads the order JSON from the intent into the view model.
 * It then builds the screen from one of two sources: the checkout extras and cart state held by
 * CartManager2, through setupCheckOutOrders, or the stored Order, through populateOrderDetails.
 * Both paths set orderDateMillis and etaMinutes, call computeEtaMillis and then choose a timer
 * state: countdown, delayed, prepared or hidden. Order pushes reach onStatusReceived, which finds
 * the tracked order with resolveOrderId and updates the status of the QR code at selectedIndex.
 * The QR pager changes selectedIndex on each page swipe, so the timer then follows the order on
 * the visible page.
 */
package com.pririnex.daldazo.chekout.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.menu2.CartOrderAdapter
import app.menu2.QrPagerAdapter
import app.cart.CartManager2
import app.checkout.callbacks.CheckOutSuccessBackListener
import app.checkout.callbacks.CheckOutSuccessOrderLoader
import checkoutlisteners.CheckOutSuccessClickListener
import app.checkout.callbacks.CheckOutSuccessItemsObserver
import app.checkout.callbacks.CheckOutSuccessOrdersObserver
import app.checkout.callbacks.CheckOutSuccessQrObserver
import app.checkout.callbacks.CheckOutSuccessServedObserver
import com.bumptech.glide.Glide
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.CheckOutOrderExtras
import com.pririnex.daldazo.models.account.Foodorderlist
import com.pririnex.daldazo.models.account.GenericAppControllerDTO
import com.pririnex.daldazo.models.fcm.NotifyOrder
import com.pririnex.daldazo.models.ordersandslots.Order
import com.pririnex.daldazo.models.ordersandslots.QRCode
import com.pririnex.daldazo.models.payment.BillDetails
import app.AppSession
import app.AppUtils
import com.google.gson.Gson
import crash.CrashReporter
import app.LinkTextKt
import app.databinding.CheckOutOrderBaseBinding
import app.databinding.SimpleItemBinding
import app.databinding.TextPairBinding
import app.customize.ActionClickListener
import app.customize.ViewClickHandler
import app.clicks.SwitchClickListener
import dateutil.DateUtils2
import app.viewmodel.OrderDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * onStatusReceived overrides a BaseAppActivity member. onCreate calls registerStatusReceiver as
 * its last step, and onDestroy calls unregisterStatusReceiver.
 */
class CheckOutSuccessActivity : BaseAppActivity() {

    /**
     * Set by setContentView in onCreate. Almost every method here writes to it, so none of them
     * may run before onCreate has bound the layout.
     */
    lateinit var mBinding: CheckOutOrderBaseBinding

    /**
     * Holds at most one running countdown. startCountdown cancels the old timer before it creates
     * a new one, and the served, rejected, prepared and onDestroy paths cancel it so that a stale
     * tick cannot overwrite the status UI.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    /**
     * Created in onCreate from foodOrderItems, with the price-hiding flag taken from the cart on
     * the checkout path or from the order otherwise.
     */
    var optionsAdapter: CartOrderAdapter? = null
    /**
     * Filled only by setupCheckOutOrders from CartManager2, so it stays null on the history path.
     * renderOrderViews dereferences it with !! when isFromCheckout is set.
     */
    var checkOutExtras: CheckOutOrderExtras? = null

    /**
     * Epoch milliseconds at which the order was placed. It is the base that computeEtaMillis adds
     * the ETA to.
     */
    var orderDateMillis: Long? = null
    /**
     * orderDateMillis plus the ETA, or null when either of them is missing. startCountdown and
     * showPreparedState dereference it with !!.
     */
    var etaMillis: Long? = null
    /**
     * A snapshot of the current time, taken just before each timer decision. The countdown ticks
     * do not update it.
     */
    var currentMillis: Long? = null
    /**
     * ETA as "minutes:seconds", as parsed by computeEtaMillis. On the checkout path it can be
     * replaced by the largest ETA among all orders, and on each page change by the ETA of the
     * order shown.
     */
    var etaMinutes: String? = null
    /**
     * Index into CartManager2.qrCodes of the QR page on screen. It starts at 0 and changes only
     * when a page is selected on the checkout path.
     */
    var selectedIndex: Int = 0

    // cache for views looked up by id
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Created on first access through ViewModelProvider, so the same instance serves the observers
     * and the state reads in this activity.
     */
    val viewModel: OrderDetailsViewModel by lazy {
        ViewModelProvider(this).get(
            OrderDetailsViewModel::class.java
        )
    }

    /**
     * The order whose push messages drive the timer. resolveOrderId sets it before every
     * comparison with an incoming push.
     */
    var orderId: String = ""

    /**
     * Converts the raw push map to JSON and back into NotifyOrder, so that the fields can be read
     * by name. Only pushes with pushtype "order" are handled, and each of these sets the session's
     * isCafePassFlag before any id check. Orders whose ids are not in viewModel.orderIds are
     * ignored.
     */
    override fun onStatusReceived(msg: HashMap<*, *>) {
        try {
            val json = Gson().toJson(msg)
            val notifyOrder = Gson().fromJson(json, NotifyOrder::class.java)
            if ("order".equals(notifyOrder.pushtype)) {
                AppSession.session
                AppSession.session.isCafePassFlag = true
                // Any rejected push for a tracked order shows the rejected banner, even when no
                // ETA is set. A "served" push passes this test but does nothing inside this block.
                if (viewModel.orderIds.contains(notifyOrder.orderid) && ("rejected" == notifyOrder.orderstatus || "served" == notifyOrder.orderstatus)) {
                    if (notifyOrder.orderstatus == "rejected") {
                        showRejectedState()
                    }
                }
                if (viewModel.orderIds.contains(notifyOrder.orderid)) {
                    // The timer transitions below run only when an ETA exists, because without one
                    // the timer layout was never shown.
                    if (!etaMinutes.isNullOrEmpty()) {
                        resolveOrderId()
                        if (orderId == notifyOrder.orderid && notifyOrder.orderstatus == "prepared") {
                            // etaMillis and currentMillis are refreshed first, because
                            // showPreparedState compares them to decide between its two messages.
                            computeEtaMillis()
                            currentMillis = AppUtils.getCurrentDate()?.time
                            if (viewModel.isFromCheckout) {
                                // The status is stored on the QR entry at selectedIndex so that
                                // updateTimer and updateRejectedState can read it back when that
                                // page is shown again.
                                if (CartManager2.getInstance().qrCodes != null && CartManager2.getInstance().qrCodes?.size!! > 0) CartManager2.getInstance().qrCodes?.get(
                                    selectedIndex
                                )?.orderStatus = "orderprepared"
                            }
                            showPreparedState()
                        } else if (orderId == notifyOrder.orderid && notifyOrder.orderstatus == "served") {
                            mBinding.timerLayout.visibility = View.GONE
                            if (viewModel.isFromCheckout) {
                                if (CartManager2.getInstance().qrCodes != null && CartManager2.getInstance().qrCodes?.size!! > 0) CartManager2.getInstance().qrCodes?.get(
                                    selectedIndex
                                )?.orderStatus = "orderserved"
                            }
                            // orderServed is a LiveData, and the observers registered in
                            // populateOrderDetails or updateTimer react to this value.
                            viewModel.orderServed.setValue(true)
                            countDownTimer?.cancel()
                        } else if (orderId == notifyOrder.orderid && notifyOrder.orderstatus == "rejected") {
                            mBinding.timerLayout.visibility = View.GONE
                            // Unlike the prepared and served branches, this update is not limited
                            // to the checkout path.
                            if (CartManager2.getInstance().qrCodes != null && CartManager2.getInstance().qrCodes?.size!! > 0) CartManager2.getInstance().qrCodes?.get(
                                selectedIndex
                            )?.orderStatus = "rejected"
                            updateRejectedState()
                            countDownTimer?.cancel()
                        }
                    }
                }
            }
        } catch (e1: Exception) {
            // Parsing errors and missing QR entries end up here and are only recorded, so a bad
            // push leaves the screen unchanged.
            when (true) {
                true -> CrashReporter.getInstance().recordException(e1)
                else -> {}

            }
        }
    }


    /**
     * Rows for the order list adapter, built by addFoodOrderItem in the order the rows should
     * appear.
     */
    val foodOrderItems = ArrayList<Foodorderlist>()

    /**
     * Builds a display row from food and appends it. When food has linked sub-items,
     * cartItem.foodname becomes a multi-line name: the existing name, then one " - " line per
     * sub-item. A "group" line lists its children in brackets. Example: "Burger" with a group
     * "Sauces" of [2 x Mayo, Ketchup] and a plain "Fries" becomes "Burger\n - Sauces (2 x Mayo,
     * Ketchup)\n - Fries". Quantities are shown only when greater than 1, and a null quantity
     * counts as 1. Prices and quantity are always copied from food, not from cartItem.
     */
    fun addFoodOrderItem(food: Foodorderlist, cartItem: Foodorderlist) {
        if (!food.linkedsubitems.isNullOrEmpty()) {
            try {
                val stringBuilder =
                    StringBuilder(cartItem.foodname.toString() + "\n")
                food.linkedsubitems!!.forEach { (_, foodLv) ->
                    for (item in foodLv) {
                        if (item.type == "group") {
                            stringBuilder.append(" - " + item.name + " (")
                        } else {
                            // Non-group entries take a single line, and continue skips the bracket
                            // handling that only groups need.
                            stringBuilder.append(if ((item.quantity ?: 1) > 1) " - " + item.quantity.toString() + " x " + item.name + '\n' else " - " + item.name + '\n')
                            continue
                        }

                        if (item.items != null) {
                            item.items?.forEach {
                                stringBuilder.append(
                                    if ((it.quantity ?: 1) > 1) (it.quantity.toString() + " x " + it.name + ", ") else it.name + ", "
                                )
                            }
                        }
                        // Removes the separator left after the last child. A group with no
                        // children comes out as " - Name ()".
                        if (stringBuilder.endsWith(", ")) {
                            stringBuilder.delete(stringBuilder.length - 2, stringBuilder.length)
                        }
                        stringBuilder.append(")\n")
                    }
                }
                cartItem.foodname = stringBuilder.toString()
                // Drops the final newline so that the last sub-item line does not leave an empty
                // line in the row.
                if (cartItem.foodname.endsWith("\n")) {
                    cartItem.foodname = cartItem.foodname.substring(0, cartItem.foodname.length - 1)
                }
            } catch (e: Exception) {
                // If building the name fails, the row is still added with its old name and the
                // copied prices.
                e.printStackTrace()
            }
        }
        cartItem.quantity = food.quantity
        cartItem.itemTotalCost = food.itemTotalCost
        cartItem.preTaxTotalCost = food.preTaxTotalCost
        cartItem.price = food.price
        cartItem.displayPrice = food.displayPrice
        cartItem.hidePrice = viewModel.order?.hideprice ?: false
        foodOrderItems.add(cartItem)
    }


    /** Hides the progress overlay once the order is shown. */
    fun hideLoader() {
        mBinding.progressLayout.visibility = View.GONE
    }

    /**
     * History-path counterpart of setupCheckOutOrders. It fills foodOrderItems and the order
     * header, registers the order id for push matching, shows cart options, labels, disclaimer,
     * notes, reference, help links and finally the ETA timer state. It needs viewModel.order to be
     * non-null, which the !! calls enforce.
     */
    fun populateOrderDetails() {
        mBinding.checkStatusButton.visibility = View.GONE
        hideLoader()
        // A modified line adds its replacement lines first, marked isModifiedOrDeleted, and then
        // the original marked isAlternateOrder. A deleted line is added once, marked
        // isModifiedOrDeleted. Unchanged lines get neither flag.
        viewModel.order!!.foodorderlist.forEach { foodorderlist ->
            val cartItem = Foodorderlist().apply {
                foodname = foodorderlist.foodname

            }

            val isEdited = foodorderlist.extras?.reviewed_status == "modified"
            val isDeleted = foodorderlist.extras?.reviewed_status == "deleted"
            if (isEdited) {
                foodorderlist.extras?.modified_foodorderlist?.forEach {
                    val itm = Foodorderlist()
                    itm.apply {
                        isAlternateOrder = false
                        isModifiedOrDeleted = true
                        foodname = it.foodname
                    }
                    addFoodOrderItem(it, itm)
                }
            }

            if (isEdited) {
                cartItem.isAlternateOrder = true
            } else if (isDeleted) {
                cartItem.isModifiedOrDeleted = true
            }
            addFoodOrderItem(foodorderlist, cartItem)
        }

        val dateTime = AppUtils.formatTimestamp(viewModel.order!!.timestamp)

        // The first token is shown as the date and the next two are joined as the time. When
        // formatTimestamp returns null, both fields show the text "null".
        val arrDateTime = dateTime?.split(" ")

        // onStatusReceived ignores any push whose order id is not in this collection.
        viewModel.orderIds.add(viewModel.order!!.orderid)

        mBinding.orderDateTextView.text = (arrDateTime?.get(0)).toString()
        mBinding.orderDateTextView.contentDescription = getString(R.string.order_date) + mBinding.orderDateTextView.text
        mBinding.orderTimeTextView.text = (arrDateTime?.get(1) ?: "null") + " " + (arrDateTime?.get(2)
            ?: "null")
        mBinding.orderTimeTextView.contentDescription = getString(R.string.order_time) + mBinding.orderTimeTextView.text

        renderOrderViews()

        try {
            mBinding.cartOptionsLayout.visibility = View.GONE
            // Each cart option except "mode" becomes a title/value row. Values for "mobileno" have
            // every "#" removed. An options map holding only "mode" hides the whole section again.
            if (!viewModel.order?.cartoptions.isNullOrEmpty()) {
                mBinding.cartOptionsTitleTextView.visibility = View.GONE
                mBinding.cartOptionsLayout.visibility = View.VISIBLE

                viewModel.order?.cartoptions!!.forEach { (key, options) ->
                    if (key != "mode") {
                        val itemBinding =
                            DataBindingUtil.inflate<TextPairBinding>(
                                LayoutInflater.from(this),
                                R.layout.item_display_options,
                                null,
                                false
                            )

                        itemBinding.titleTextView.text = options.id
                        itemBinding.valueTextView.text =
                            if (key == "mobileno") options.label.replace(
                                "#",
                                ""
                            ) else options.label
                        mBinding.cartOptionsContainer.addView(itemBinding.root)
                    }
                    if (viewModel.order?.cartoptions!!.size <= 1 && key == "mode") {
                        mBinding.cartOptionsLayout.visibility = View.GONE
                    }
                }

                if (!viewModel.order?.extraCartOptions.isNullOrEmpty()) {
                    viewModel.order?.extraCartOptions!!.forEach { extras ->
                        val itemBinding =
                            DataBindingUtil.inflate<TextPairBinding>(
                                LayoutInflater.from(this),
                                R.layout.item_display_options,
                                null,
                                false
                            )
                        itemBinding.titleTextView.text = extras.title
                        itemBinding.valueTextView.text = extras.value
                        mBinding.cartOptionsContainer.addView(itemBinding.root)
                    }
                }
            }
        } catch (e: Exception) {
            mBinding.cartOptionsTitleTextView.visibility = View.GONE
            mBinding.cartOptionsLayout.visibility = View.GONE
        }
        if (viewModel.order?.ordertype == "preorder") {
            mBinding.orderTimeLabelTextView.text = getString(R.string.pick_up_time)
            mBinding.orderDateLabelTextView.text = getString(R.string.pick_up_date)
        } else {
            mBinding.orderTimeLabelTextView.text = getString(R.string.order_time)
            mBinding.orderDateLabelTextView.text = getString(R.string.order_date)
        }

        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
        // time is hidden.
        if (viewModel.order?.otherdetails != null && viewModel.order?.otherdetails!!.hide_time) {
            mBinding.orderTimeLabelTextView.visibility = View.INVISIBLE
            mBinding.orderTimeTextView.visibility = View.INVISIBLE
        } else {
            mBinding.orderTimeLabelTextView.visibility = View.VISIBLE
            mBinding.orderTimeTextView.visibility = View.VISIBLE
        }
        setOrderVisibility(viewModel.order?.hideprice ?: false)
        showDisclaimer()
        // Joins the note labels with newlines. A null label adds an empty line, and the trailing
        // newline is kept.
        if (!viewModel.order?.labels?.title?.noteToKitchenText.isNullOrEmpty()) {
            var noteString = ""
            viewModel.order?.labels?.title?.noteToKitchenText!!.forEach {
                noteString += (it.label ?: "") + '\n'
            }
            if (!noteString.isNullOrEmpty()) {
                mBinding.noteToKitchenTextView.text = noteString
            }
        }

        // Uses referenceID when present, otherwise the part of orderid after its last "Z". For
        // example, "AB12Z345" gives "345", and an id without "Z" is shown whole.
        mBinding.referenceNoTextView.text = getString(
            R.string.reference_no,
            viewModel.order!!.formattedOrderID?.referenceID
                ?: viewModel.order!!.orderid.split("Z").last()
        )

        if (viewModel.order?.needHelpExtras != null) {
            if (!viewModel.order?.needHelpExtras?.generalFeedbackDisplayText.isNullOrBlank()) {
                mBinding.feedbackTextView.visibility = View.VISIBLE
                // The phrase " Clicking here" is appended and passed again as the span text, so
                // only that phrase is clickable.
                val linkText =
                    viewModel.order?.needHelpExtras?.generalFeedbackDisplayText + " Clicking here"
                LinkTextKt.setLinkSpan(
                    mBinding.feedbackTextView,
                    linkText,
                    "Clicking here",
                    {
                        // Shows the progress overlay, then posts an "orderwisefeedback" action for
                        // this order id, with FeedbackResultHandler receiving the result.
                        mBinding.progressLayout.visibility = View.VISIBLE
                        val genericAppControllerDTO = GenericAppControllerDTO()
                        genericAppControllerDTO.action = "orderwisefeedback"
                        genericAppControllerDTO.orderid = viewModel.order?.orderid
                        AppSession.session
                        AppSession.session.authManager?.postGenericAppController(
                            FeedbackResultHandler(this),
                            genericAppControllerDTO
                        )
                    }, try {
                        AppSession.session
                        // parseColor throws on a null or malformed theme colour, and the catch
                        // then falls back to the grey resource.
                        Color.parseColor(AppSession.session.location?.theme?.buttonbackground)
                    } catch (e2: Exception) {
                        ResourcesCompat.getColor(
                            resources, R.color.ourappgrey_bck_pressed, null
                        )
                    }
                )
            }
            if (viewModel.order?.enableHelp == true) {
                mBinding.needHelpExtrasTextView.visibility = View.VISIBLE
                val linkText2 =
                    viewModel.order?.needHelpExtras?.displayText + " Clicking here"
                val disableHelp = viewModel.order?.needHelpExtras?.helpDisabled
                LinkTextKt.setLinkSpan(mBinding.needHelpExtrasTextView,
                    linkText2,
                    "Clicking here",
                    HelpLinkListener(disableHelp, this),
                    if (disableHelp == false) {
                        try {
                            AppSession.session
                            Color.parseColor(AppSession.session.location?.theme?.buttonbackground)
                        } catch (e2: Exception) {
                            ResourcesCompat.getColor(
                                resources,
                                R.color.ourappgrey_bck_pressed,
                                null
                            )
                        }
                    } else {
                        ResourcesCompat.getColor(
                            resources,
                            R.color.ourappgrey_bck_pressed,
                            null
                        )
                    })
            }
        }

        // Keeps the timestamp up to its second ':' and appends ":00", so "yyyy-MM-dd HH:mm:ss"
        // becomes the same minute with zero seconds. This matches the pattern parsed on the next
        // line.
        val orderVals =
            StringBuilder().append(
                viewModel.order?.timestamp?.let { it.split(":")[0] }
            ).append(':').append(
                viewModel.order?.timestamp?.let { it.split(":")[1] }
            ).append(":00").toString()

        // Parsed in the device's default time zone. A timestamp that does not fit the pattern
        // throws a ParseException here.
        val orderDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(orderVals)
        orderDateMillis = orderDate?.time
        // Without an ETA the timer is hidden and no timer observers are registered.
        etaMinutes = viewModel.order?.otherdetails?.etaMin
        if (etaMinutes.isNullOrEmpty()) {
            mBinding.timerLayout.visibility = View.GONE
            countDownTimer?.cancel()
        } else {
            mBinding.timerLayout.visibility = View.VISIBLE
            viewModel.orderServed.observe(
                this@CheckOutSuccessActivity,
                CheckOutSuccessQrObserver(this, 2)
            )
            viewModel.remainingTime.observe(
                this@CheckOutSuccessActivity,
                CheckOutSuccessItemsObserver(this, 1)
            )
            currentMillis =
                AppUtils.getCurrentDate()?.time
            computeEtaMillis()
            // Order of checks: served hides the timer, prepared shows the ready message, an ETA
            // already past shows the delay message, and anything else counts down. Example: order
            // placed at 10:00 with ETA "15:00" gives an ETA of 10:15, so at 10:20 the delayed
            // state is shown.
            if (viewModel.order?.currentstate == "ORDER SERVED") {
                mBinding.timerLayout.visibility = View.GONE
                countDownTimer?.cancel()
            } else {
                mBinding.timerLayout.visibility = View.VISIBLE
                if (viewModel.order?.currentstate == "ORDER PREPARED") {
                    showPreparedState()
                } else if (etaMillis!! < currentMillis!!) {
                    showDelayedState()
                } else {
                    startCountdown()
                }
            }
        }
    }

    // etaMinutes holds "minutes:seconds"; the ETA is counted from the order time
    fun computeEtaMillis() {
        val etaInMillis = etaMinutes
            ?.split(":")
            ?.get(0)
            ?.toInt()
            ?.times(60)?.plus(
                etaMinutes
                    ?.split(":")
                    ?.get(1)
                    ?.toInt()!!
            )?.let { it * 1000 }

        etaMillis =
            etaInMillis?.let { millis ->
                orderDateMillis
                    ?.let { orderMillis ->
                        Date(orderMillis + millis).time
                    }
            }
    }

    /**
     * Runs for etaMillis − currentMillis milliseconds, so both must be set and the ETA must lie in
     * the future, which the callers check first. The timer ticks every 100 ms and pushes the
     * remaining time into viewModel.remainingTime.
     */
    fun startCountdown() {
        mBinding.orderStatusImageView.setImageDrawable(resources.getDrawable(R.drawable.order_preparing))
        mBinding.timerBackgroundLayout.setBackgroundColor(resources.getColor(R.color.light_blue))
        mBinding.timerMessageTextView.setTextColor(resources.getColor(R.color.dark_blue_text))
        mBinding.countdownTextView.visibility = View.VISIBLE
        mBinding.timerMessageTextView.text = getString(R.string.order_being_prepared_text)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            etaMillis?.minus(currentMillis!!)!!,
            100.toLong()
        ) {

            @SuppressLint("SimpleDateFormat")
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into hours, minutes and seconds. The SimpleDateFormat
                // round trip then keeps only minutes and seconds, so 3725000 ms becomes "01:02:05"
                // and is shown as "02:05 mins".
                val minutes = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                val format = SimpleDateFormat("HH:mm:ss")
                val parsedTime = format.parse(minutes)!!.time
                viewModel.remainingTime.setValue(
                    format.format(Date(parsedTime)).split(":")[1] + ":" + format.format(Date(parsedTime)).split(":")[2] + " mins"
                )
            }

            // When the countdown runs out, the delay message is shown after a 100 ms post on the
            // current thread's looper.
            override fun onFinish() {
                Handler().postDelayed({
                    showDelayedState()
                }, 100)
            }
        }.start()
    }

    /**
     * Red "order delayed" look. It hides the countdown text but keeps the timer layout visible.
     */
    fun showDelayedState() {
        mBinding.timerLayout.visibility = View.VISIBLE
        mBinding.countdownTextView.visibility = View.GONE
        mBinding.timerBackgroundLayout.setBackgroundColor(resources.getColor(R.color.red_background))
        mBinding.timerMessageTextView.setTextColor(resources.getColor(R.color.red_text))
        mBinding.timerMessageTextView.text = getString(R.string.sorry_order_delayed_text)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showPreparedState() {

        // Shows the prepared look. The message depends on how early the order was prepared: more
        // than one minute (60000 ms) before the ETA gives the "prepared before" text, otherwise
        // the "ready" text. Example: ETA 10:15 and now 10:10 gives 300000 ms, so the "prepared
        // before" text is shown. Both millis values must be non-null, because the !! here throws
        // otherwise.
        countDownTimer?.cancel()
        if ((currentMillis?.let { current -> etaMillis?.minus(current) })!! > 60000
        ) {
            mBinding.countdownTextView.visibility = View.GONE
            mBinding.orderStatusImageView.setImageDrawable(resources.getDrawable(R.drawable.order_prepared))
            mBinding.timerBackgroundLayout.setBackgroundColor(resources.getColor(R.color.green_background))
            mBinding.timerMessageTextView.setTextColor(resources.getColor(R.color.green_text))
            mBinding.timerMessageTextView.text = getString(R.string.order_prepared_before_text)
        } else {
            mBinding.countdownTextView.visibility = View.GONE
            mBinding.orderStatusImageView.setImageDrawable(resources.getDrawable(R.drawable.order_prepared))
            mBinding.timerBackgroundLayout.setBackgroundColor(resources.getColor(R.color.green_background))
            mBinding.timerMessageTextView.setTextColor(resources.getColor(R.color.green_text))
            mBinding.timerMessageTextView.text = getString(R.string.order_ready_text)
        }
    }

    /**
     * Replaces the confirmation animation with the status row in its rejected form.
     */
    fun showRejectedState() {
        mBinding.orderConfirmationImageView.visibility = View.INVISIBLE
        mBinding.orderStatusLayout.visibility = View.VISIBLE
        mBinding.orderStatusIconImageView.setImageResource(R.drawable.order_status_rejected)
        mBinding.orderStatusTextView.text = getString(R.string.order_is_rejected)
    }

    /**
     * Same swap as the rejected state, but with the served icon and text.
     */
    fun showServedState() {
        mBinding.orderConfirmationImageView.visibility = View.INVISIBLE
        mBinding.orderStatusLayout.visibility = View.VISIBLE
        mBinding.orderStatusIconImageView.setImageResource(R.drawable.order_status_served)
        mBinding.orderStatusTextView.text = getString(R.string.order_is_served)
    }

    /**
     * Uses the status stored on the QR entry at selectedIndex. "rejected" shows the banner and
     * "orderserved" hides the status row, and both stop and hide the timer. Any other status, with
     * at least one QR code, restores the confirmation image. With no QR codes nothing changes.
     */
    fun updateRejectedState() {
        if ((CartManager2.getInstance().qrCodes?.size ?: 0) > 0 &&
            !CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus.isNullOrEmpty() &&
            (CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus == "orderserved" || CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus == "rejected")
        ) {
            if (CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus == "rejected") {
                showRejectedState()
            } else {
                mBinding.orderStatusLayout.visibility = View.INVISIBLE
            }
            mBinding.timerLayout.visibility = View.GONE
            countDownTimer?.cancel()
            return
        } else if (!CartManager2.getInstance().qrCodes.isNullOrEmpty()) {
            mBinding.orderConfirmationImageView.visibility = View.VISIBLE
            mBinding.orderStatusLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Chooses the order that pushes are matched against. The QR code on the visible page comes
     * first. On the checkout path with no codes, the first order id is used, but it is replaced by
     * any order whose ETA is strictly larger, and etaMinutes is raised each time. Example:
     * etaMinutes "10:00" with orders A "05:00", B "20:00" and C "15:00" selects B with "20:00".
     * Otherwise the stored order's id is used.
     */
    fun resolveOrderId() {
        if ((CartManager2.getInstance().qrCodes?.size ?: 0) > 0) {
            orderId = CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderID!!
            return
        }
        if (viewModel.isFromCheckout) {
            orderId = checkOutExtras?.orderids?.get(0)!!
            checkOutExtras?.orderdetails?.forEach { (key, value) ->
                val reference = etaMinutes
                    ?.split(":")
                    ?.get(0)
                    ?.toInt()
                    ?.times(60)
                    ?.plus(
                        etaMinutes
                            ?.split(":")
                            ?.get(1)
                            ?.toInt()!!
                    )?.times(1000)

                val next = value.etaMin
                    ?.split(":")
                    ?.get(0)
                    ?.toInt()
                    ?.times(60)
                    ?.plus(
                        value.etaMin
                            ?.split(":")
                            ?.get(1)
                            ?.toInt()!!
                    )?.times(1000)

                if (next != null && !value.etaMin.isNullOrEmpty()) {
                    if (next > reference!!) {
                        orderId = key
                        etaMinutes = value.etaMin
                    }
                }
            }
            return
        }
        orderId = viewModel.order?.orderid!!
    }

    /**
     * Only for orders opened from history: a status of "order reviewed" in any case, or a current
     * state equal to the last listed state, shows the served banner and returns true. That result
     * stops setupQrCodes from adding an order QR. All other cases show the confirmation GIF
     * through Glide and return false.
     */
    fun checkOrderStatus(): Boolean {
        try {
            if (!viewModel.isFromCheckout &&
                (viewModel.order?.status?.lowercase(Locale.ROOT) ==
                        "ORDER REVIEWED".lowercase(Locale.ROOT) || viewModel.order?.currentstate ==
                        viewModel.order?.states?.last())
            ) {
                showServedState()
                return true
            }
            mBinding.orderConfirmationImageView.visibility = View.VISIBLE
            mBinding.orderStatusLayout.visibility = View.INVISIBLE
            Glide.with(this).asGif().load(R.drawable.order_confirmation).into(mBinding.orderConfirmationImageView)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        return false
    }

    /**
     * Checkout-path counterpart of the cart-option rows in populateOrderDetails, read from the
     * cart's chosen option values. A map holding only "mode" shows nothing.
     */
    fun showCartOptions() {
        try {
            mBinding.cartOptionsLayout.visibility = View.GONE
            val cartOptionMap = CartManager2.getInstance().cartOptionsParams
            if (!cartOptionMap.isNullOrEmpty()) {
                if (cartOptionMap.containsKey("mode") && cartOptionMap.size <= 1) {
                    return
                }
                if (!CartManager2.getInstance().cartOptions?.cartoptiontitle.isNullOrEmpty()) {
                    mBinding.cartOptionsTitleTextView.visibility = View.VISIBLE
                    mBinding.cartOptionsTitleTextView.text = CartManager2.getInstance().cartOptions?.cartoptiontitle
                }
                mBinding.cartOptionsLayout.visibility = View.VISIBLE
                // The mobile option row comes first, and only when a value was entered for it.
                val optionItem = CartManager2.getInstance().mobileOption
                if (optionItem != null && cartOptionMap.containsKey(optionItem.id)) {
                    val itemBinding = DataBindingUtil.inflate<TextPairBinding>(
                        LayoutInflater.from(this),
                        R.layout.item_display_options,
                        null,
                        false
                    )
                    itemBinding.titleTextView.text = optionItem.label
                    try {
                        itemBinding.valueTextView.text = (cartOptionMap[optionItem.id] ?: "").toString()
                    } catch (e: Exception) {
                    }
                    mBinding.cartOptionsContainer.addView(itemBinding.root)
                }
                // For each option except "mode" that has a chosen value, the value is mapped
                // through option.options to its display label, falling back to the raw value. "#"
                // is removed from "mobileno". If the lookup throws, the raw value is shown
                // instead.
                CartManager2.getInstance().cartOptions?.options?.forEachIndexed { _, option ->
                    if (option.id != "mode") {
                        val itemBinding = DataBindingUtil.inflate<TextPairBinding>(
                            LayoutInflater.from(this),
                            R.layout.item_display_options,
                            null,
                            false
                        )
                        itemBinding.titleTextView.text = option.label
                        if (cartOptionMap.containsKey(option.id)) {
                            try {
                                itemBinding.valueTextView.text =
                                    (option.options?.get(cartOptionMap[option.id])
                                        ?: cartOptionMap[option.id]).toString().let {
                                        if (option.id == "mobileno")
                                            it.replace("#", "")
                                        else it
                                    }
                            } catch (e: java.lang.Exception) {
                                itemBinding.valueTextView.text =
                                    cartOptionMap[option.id].toString().let {
                                        if (option.id == "mobileno")
                                            it.replace("#", "")
                                        else it
                                    }
                            }
                            mBinding.cartOptionsContainer.addView(itemBinding.root)
                        }
                    }
                }

                // Extra options from the checkout extras are appended after the regular ones.
                if (!checkOutExtras?.extraCartOptions.isNullOrEmpty()) {
                    checkOutExtras?.extraCartOptions!!.forEach { extras ->
                        val itemBinding =
                            DataBindingUtil.inflate<TextPairBinding>(
                                LayoutInflater.from(this),
                                R.layout.item_display_options,
                                null,
                                false
                            )
                        itemBinding.titleTextView.text = extras.title
                        itemBinding.valueTextView.text = extras.value
                        mBinding.cartOptionsContainer.addView(itemBinding.root)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Uses the order-success disclaimer from the cart on the checkout path and the order-history
     * one otherwise, one label per line. When there is no text, the view is hidden only for "aifi"
     * orders and otherwise keeps whatever the layout shows.
     */
    fun showDisclaimer() {
        var subHeader = viewModel.order?.labels?.disclaimer?.orderHistoryPage ?: arrayListOf()
        if (viewModel.isFromCheckout) {
            subHeader = CartManager2.getInstance().labels?.disclaimer?.orderSuccessPage
                ?: arrayListOf()
        }
        var text = ""
        subHeader.forEach {
            text += (it.label ?: "") + '\n'
        }
        if (text.isNullOrEmpty()) {
            if ((viewModel.order?.ordertype == "aifi")) {
                mBinding.disclaimerTextView.visibility = View.GONE
            }
            return
        }
        mBinding.disclaimerTextView.text = text
    }

    /**
     * Checkout-path timer logic, which also runs again after every QR page change. It hides the
     * timer when there is no ETA, or when order QR codes are turned off and the checkout has
     * several orders, because one timer cannot stand for them all. Otherwise it refreshes the
     * times and picks the state: served, prepared, delayed or countdown.
     */
    fun updateTimer() {
        if (etaMinutes.isNullOrEmpty()) {
            updateRejectedState()
            mBinding.timerLayout.visibility = View.GONE
            countDownTimer?.cancel()
            return
        }
        AppSession.session
        // Hidden when the showOrderAuthQR setting is false and more than one order id is present.
        if (AppSession.session.location?.generalsettings?.frontendExtras?.showOrderAuthQR == false
            && (checkOutExtras?.orderids?.size ?: 0) > 1
        ) {
            mBinding.timerLayout.visibility = View.GONE
            countDownTimer?.cancel()
            return
        }
        mBinding.timerLayout.visibility = View.VISIBLE
        viewModel.orderServed.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessServedObserver(this, 1)
        )
        viewModel.remainingTime.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessOrdersObserver(this, 1)
        )
        currentMillis = AppUtils.getCurrentDate()
            ?.time
        computeEtaMillis()
        // The status carried in the checkout extras comes first, then the status stored on the
        // selected QR entry, and finally the ETA comparison.
        if (checkOutExtras?.orderstatus == "orderserved") {
            mBinding.timerLayout.visibility = View.GONE
            countDownTimer?.cancel()
        } else {
            mBinding.timerLayout.visibility = View.VISIBLE
            updateRejectedState()
            if (checkOutExtras?.orderstatus == "orderprepared") {
                showPreparedState()
            } else if (
                (CartManager2.getInstance().qrCodes?.size ?: 0) > 0 &&
                !CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus.isNullOrEmpty()
            ) {
                // A prepared QR entry wins over the ETA check. Otherwise a past ETA shows the
                // delay message and a future one starts the countdown.
                when {
                    CartManager2.getInstance().qrCodes?.get(selectedIndex)?.orderStatus == "orderprepared" -> showPreparedState()
                    etaMillis!! < currentMillis!! -> showDelayedState()
                    else -> startCountdown()
                }
            } else if (etaMillis!! < currentMillis!!) {
                showDelayedState()
            } else {
                startCountdown()
            }
        }
    }

    /**
     * Entry point for the checkout path. It loads the extras from CartManager2, shows the cafe
     * pass button when allowed, fills options, disclaimer and notes, derives the order time and
     * the ETA, then calls updateTimer. Any exception is recorded and leaves the screen partly
     * filled.
     */
    fun setupCheckOutOrders() {
        try {
            checkOutExtras = CartManager2.getInstance().checkoutOrderExtras
            if (checkOutExtras?.showCafePass == true) {
                mBinding.cafePassButton.visibility = View.VISIBLE
                mBinding.cafePassButton.setOnClickListener(CheckOutSuccessClickListener(this, 1))
            }
            AppUtils.registerCallback(CheckOutSuccessOrderLoader(this))
            setOrderVisibility(CartManager2.getInstance().isAllPricesHidden)
            showCartOptions()
            showDisclaimer()

            if (!CartManager2.getInstance().labels?.title?.noteToKitchenText.isNullOrEmpty()) {
                var noteString = ""
                CartManager2.getInstance().labels?.title?.noteToKitchenText!!.forEach {
                    noteString += (it.label ?: "") + '\n'
                }
                if (!noteString.isNullOrEmpty()) {
                    mBinding.noteToKitchenTextView.text = noteString
                }
            }

            // getValue throws NoSuchElementException when the first order id is not a key of
            // orderdetails. The outer catch then skips the rest of the setup.
            val orderDetails = checkOutExtras
                ?.orderdetails
                ?.let { orderdetails ->
                    orderdetails.getValue(
                        checkOutExtras?.orderids?.get(0) ?: "")
                }

            // Builds a string from orderDate, the first word of orderTime, ":00" and orderTime's
            // second word, so orderTime must hold exactly two space-separated parts.
            // java.util.Date(String) reads that string, and the result is then formatted and
            // parsed again through sdf set to UTC.
            val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss aa", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            orderDateMillis = sdf.parse(
                sdf.format(Date(
                        "${orderDetails?.orderDate} " +
                        "${orderDetails?.orderTime?.let { it.split(" ")[0] }}" +
                        ":00 " +
                        "${orderDetails?.orderTime?.let { it.split(" ")[1] }}")
                )
            )?.time


            // Starts from the first order's ETA. The loop below raises it to the largest ETA among
            // all orders, so the timer waits for the slowest one.
            etaMinutes = checkOutExtras?.orderdetails?.let {
                it.getValue((checkOutExtras?.orderids?.get(0)
                    ?: ""))
            }?.etaMin

            checkOutExtras?.orderdetails?.forEach { (_, value) ->
                val reference = etaMinutes
                    ?.split(":")
                    ?.get(0)
                    ?.toInt()
                    ?.times(60)
                    ?.plus(
                        etaMinutes
                            ?.split(":")
                            ?.get(1)
                            ?.toInt()!!
                    )?.times(1000)

                val next = value.etaMin
                    ?.split(":")
                    ?.get(0)
                    ?.toInt()
                    ?.times(60)
                    ?.plus(
                        value.etaMin
                            ?.split(":")
                            ?.get(1)
                            ?.toInt()!!
                    )?.times(1000)

                // Entries without an etaMin are skipped. Ties do not replace the current value,
                // because the comparison is strict.
                if (next != null && !value.etaMin.isNullOrEmpty()) {
                    if (next > reference!!) {
                        etaMinutes = value.etaMin
                    }
                }
            }

            updateTimer()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Shows or hides all bill rows together, so the totals, subtotal, tax and other charges are
     * never shown in part.
     */
    fun setOrderVisibility(hidePrice: Boolean) {
        mBinding.billDetailsLayout.visibility = if (hidePrice) View.GONE else {
            mBinding.totalLayout.root.visibility = View.VISIBLE
            mBinding.subTotalTextView.visibility = View.VISIBLE
            mBinding.taxLayout.visibility = View.VISIBLE
            mBinding.totalTaxTextView.visibility = View.VISIBLE
            mBinding.otherChargesLayout.visibility = View.VISIBLE
            View.VISIBLE
        }
        if (hidePrice) {
            mBinding.totalLayout.root.visibility = View.GONE
            mBinding.subTotalTextView.visibility = View.GONE
            mBinding.taxLayout.visibility = View.GONE
            mBinding.totalTaxTextView.visibility = View.GONE
            mBinding.otherChargesLayout.visibility = View.GONE
        }
    }

    /**
     * Order matters here: the view model must hold the order and be initialised before the path is
     * chosen. The details must be filled before the adapter is created over foodOrderItems.
     * checkOrderStatus must run before setupQrCodes, and the status receiver is registered last,
     * once the state that pushes update exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_in_success)
        try {
            setSupportActionBar(mBinding.toolbar)

            // When any extras are present, "dietarymap" must be among them, because the !! throws
            // otherwise and the outer catch skips the rest of onCreate.
            intent.extras?.let {
                viewModel.order =
                    Gson().fromJson(intent.extras!!.getString("order"), Order::class.java)
                viewModel.setDietaryMap(intent.extras!!.getString("dietarymap")!!)
            }

            // Runs before the isFromCheckout check on the next line, which reads the view model
            // state.
            viewModel.initialize()

            if (viewModel.isFromCheckout) setupCheckOutOrders() else populateOrderDetails()

            observeViewModel()

            mBinding.timeSlotTextView.text = "${viewModel.preBooking?.collectiontime?.from} - ${viewModel.preBooking?.collectiontime?.to}"

            // The time slot row is hidden when either end of the collection time is missing or
            // blank.
            viewModel.preBooking?.collectiontime.let {
                if (it == null || it.from.isNullOrEmpty() || it.to.isNullOrBlank()) {
                    mBinding.timeSlotTextView.visibility = View.GONE
                    mBinding.timeSlotLabelTextView.visibility = View.GONE
                }
            }

            try {
                // Pre-orders always show the date row. With no date list it shows the single
                // preOrderDate label. One date shows its label as is. Several dates show "first -
                // last", reformatted from "dd MMM, yyyy" to "dd MMM, yy", together with the count
                // of selected dates.
                if (viewModel.isPreOrder()) {
                    mBinding.timeSlotTextView.visibility = View.VISIBLE
                    mBinding.timeSlotLabelTextView.visibility = View.VISIBLE
                    mBinding.timeSlotLabelTextView.text = getString(R.string.pick_up_date)
                    CartManager2.getInstance().apply {
                        mBinding.timeSlotTextView.text = if (preOrderDates == null || preOrderDates!!.isEmpty()) preOrderDate?.label else {
                            if ((preOrderDates?.size ?: 0) > 1) {
                                mBinding.selectedDateCountTextView.visibility = View.VISIBLE
                                DateUtils2.formatCalendar(
                                    DateUtils2.parseCalendar(preOrderDates!![0].label, "dd MMM, yyyy"),
                                    "dd MMM, yy"
                                ) + " - " + DateUtils2.formatCalendar(
                                    DateUtils2.parseCalendar(
                                        preOrderDates!![(preOrderDates?.size ?: 0) - 1].label,
                                        "dd MMM, yyyy"
                                    ),
                                    "dd MMM, yy"
                                )
                            } else {
                                mBinding.selectedDateCountTextView.visibility = View.GONE
                                preOrderDates!![0].label
                            }
                        }
                        if (!preOrderDates.isNullOrEmpty()) {
                            mBinding.selectedDateCountTextView.text =
                                "${getString(R.string.pre_order_selected_date_count)} ${preOrderDates?.size}"
                        }
                    }
                } else {
                    mBinding.timeSlotTextView.visibility = View.GONE
                    mBinding.timeSlotLabelTextView.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
            mBinding.timeSlotTextView.contentDescription = getString(R.string.time_slot) + mBinding.timeSlotTextView.text
            mBinding.checkStatusButton.setOnClickListener(CheckOutSuccessClickListener(this, 0))
            // Done ends a just-placed order; on an order opened from the history it only goes back, keeping the cart in progress.
            mBinding.doneButton.setOnClickListener(CheckOutSuccessBackListener(this, if (viewModel.isFromCheckout) 1 else 0))
            AppSession.session
            mBinding.userNameTextView.text = (AppSession.session.user?.name)

            // The price-hiding flag for the adapter comes from the cart on the checkout path and
            // from the order otherwise. This matches the flag passed to setOrderVisibility.
            mBinding.orderItemsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            optionsAdapter = CartOrderAdapter(
                foodOrderItems,
                if (viewModel.isFromCheckout) CartManager2.getInstance()
                    .isAllPricesHidden else (viewModel.order?.hideprice ?: false)
            )
            mBinding.orderItemsRecyclerView.adapter = optionsAdapter

            // Kitchen notes with empty values are skipped. If every note is empty, the notes
            // section is hidden.
            var notesString = ""
            CartManager2.getInstance().kitchenNotes.forEach {
                if (it.value.isNotEmpty()) {
                    notesString += it.value + "\n"
                }
            }
            if (notesString.isEmpty()) {
                mBinding.notesLayout.visibility = View.GONE
            }
            mBinding.notesTextView.text = notesString

            computeBillTotals()
            // checkOrderStatus returns true for served orders from history, which stops
            // setupQrCodes from generating an order QR.
            setupQrCodes(checkOrderStatus())
            registerStatusReceiver()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Clears the session currency, stops the countdown so it cannot tick into a destroyed view,
     * and unregisters the status receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppSession.session
        AppSession.session.currency = null
        countDownTimer?.cancel()
        unregisterStatusReceiver()
    }

    /**
     * Rebuilds the order header rows: one per order in the checkout details, or a single row for a
     * stored order. The last row's divider is hidden. An empty details map leaves lastItemBinding
     * null, and any exception, including that one, is swallowed here.
     */
    fun renderOrderViews() {
        try {
            mBinding.orderView.removeAllViews()
            var lastItemBinding: SimpleItemBinding? = null

            if (viewModel.isFromCheckout) checkOutExtras!!.orderdetails!!.forEach { (key, value) ->
                val inflater2 =
                    DataBindingUtil.inflate<SimpleItemBinding>(
                        LayoutInflater.from(this),
                        R.layout.check_out_order_view,
                        null,
                        false
                    )
                lastItemBinding = inflater2
                inflater2.orderIdTextView.apply {
                    text = value.formattedOrderID?.shortOrderID
                        ?: key.split("Z").first()
                    contentDescription = this@CheckOutSuccessActivity.getString(R.string.orderid) + text
                }

                inflater2.counterTextView.apply {
                    text = value.foodOrderedList.firstOrNull()?.restaurantname
                        ?: CartManager2.getInstance().restaurant!!.name
                    contentDescription =
                        this@CheckOutSuccessActivity.getString(R.string.counter) + text
                }
                mBinding.orderView.addView(inflater2.root)
            } else {
                val inflater =
                    DataBindingUtil.inflate<SimpleItemBinding>(
                        LayoutInflater.from(this),
                        R.layout.check_out_order_view,
                        null,
                        false
                    )
                lastItemBinding = inflater
                inflater.orderIdTextView.apply {
                    text = (viewModel.order?.formattedOrderID?.shortOrderID) ?: if (viewModel.order?.orderid != null) viewModel.order?.orderid!!.split("Z").first() else "--"
                    contentDescription = this@CheckOutSuccessActivity.getString(R.string.orderid) + " " + text
                }
                inflater.counterTextView.apply {
                    text = viewModel.order!!.restaurant.name
                }
                mBinding.orderView.addView(inflater.root)
            }

            var baseCountryCode = ""
            var sharedPreferences = this.getSharedPreferences("baseCounrtyCode", Context.MODE_PRIVATE)
            // The app flavor gives the default country code. A value stored under the preference
            // key "baseCounrtyCode" overrides it.
            baseCountryCode = when (AppUtils.getAppFlavor()) {
                "daldazo" -> "IN"
                "jumpr" -> "AU"
                "foodbook" -> "IN"
                "foodforme" -> "NZ"
                else -> {
                    "GB"
                }
            }
            // Only when the stored code is "JP" are the order id and counter texts in every row
            // enlarged to 28sp.
            if (sharedPreferences.getString("baseCounrtyCode", baseCountryCode) == "JP") {
                val linearLayout = viewCache.getOrPut(R.id.orderView) { findViewById(R.id.orderView) } as LinearLayout
                for (i in 0 until linearLayout.childCount) {
                    val childLayout = linearLayout.getChildAt(i)
                    val orderIdTextView = childLayout.findViewById<TextView>(R.id.orderIdTextView)
                    orderIdTextView?.textSize = 28f
                    val counterTextView = childLayout.findViewById<TextView>(R.id.counterTextView)
                    counterTextView?.textSize = 28f
                }
            }

            lastItemBinding!!.dividerView.visibility = View.GONE
        } catch (e: Exception) {}
    }

    /**
     * Rebuilds CartManager2.qrCodes from scratch. It first takes the codes from the checkout
     * extras or the stored order. Then, when showOrderAuthQR is on and the order is not completed,
     * it adds one generated "order" code per order. Each value is "orderid#timestamp#items#hash",
     * where items run together without a separator, such as "2 x Tea1 x Cake". Finally it sets up
     * the pager, page indicator and buttons, or hides the QR section when there are no codes.
     */
    @SuppressLint("SetTextI18n")
    fun setupQrCodes(isCompleted: Boolean) {
        try {
            CartManager2.getInstance().qrCodes = ArrayList()
            if (viewModel.isFromCheckout) {
                if (!checkOutExtras?.codes.isNullOrEmpty()) CartManager2.getInstance().qrCodes =
                    checkOutExtras?.codes
            } else if (viewModel.order?.codes != null &&
                viewModel.order?.codes!!.isNotEmpty()
            ) CartManager2.getInstance().qrCodes =
                viewModel.order?.codes

            AppSession.session
            if (AppSession.session.location?.generalsettings?.frontendExtras?.showOrderAuthQR == true && !isCompleted) {
                if (viewModel.isFromCheckout) checkOutExtras?.orderdetails?.forEach { (key, value) ->
                    val qrCode = QRCode()
                    qrCode.orderID = key
                    // The checkout path stamps the QR with the current time, while the history
                    // path reuses the order's own timestamp.
                    val ts = AppUtils.getCurrentTimestamp()
                    val itemsString =
                        value.foodOrderedList.fold(StringBuilder()) { sb, foodorderlist ->
                            sb.append(foodorderlist.quantity).append(" x ").append(
                                foodorderlist.foodname
                            )
                        }
                    // The hash is built from the order id and the restaurant id, and it is the
                    // last field of the QR value.
                    val sHash = AppUtils.generateOrderHash(
                        key, value.restaurantID.toString()
                    )
                    val qrValue = "$key#$ts#$itemsString#$sHash"
                    qrCode.value = qrValue
                    qrCode.type = "order"
                    qrCode.name = "Order ID " + (value.formattedOrderID?.shortOrderID
                        ?: shortOrderIdOf(key)) + " \n from ${value.foodOrderedList.first().restaurantname}"
                    CartManager2.getInstance().qrCodes
                        ?.add(qrCode)
                } else {
                    val qrCode = QRCode()
                    qrCode.orderID = viewModel.order?.orderid
                    val ts = viewModel.order?.timestamp
                    val itemsString =
                        viewModel.order?.foodorderlist?.fold(StringBuilder()) { sb, foodorderlist ->
                            sb.append(foodorderlist.quantity).append(" x ").append(
                                foodorderlist.foodname
                            )
                        } ?: StringBuilder()
                    val sHash = viewModel.order?.restaurant?.let {
                        viewModel.order?.orderid?.let { order ->
                            AppUtils.generateOrderHash(
                                order,
                                it.id
                            )
                        }
                    }
                    val qrValue = "${viewModel.order?.orderid}#$ts#$itemsString#$sHash"
                    qrCode.value = qrValue
                    qrCode.type = "order"
                    qrCode.name =
                        "Order ID " + (viewModel.order?.formattedOrderID?.shortOrderID
                            ?: viewModel.order?.orderid?.let { shortOrderIdOf(it) }) + " \n from ${viewModel.order?.restaurant?.name}"
                    CartManager2.getInstance().qrCodes
                        ?.add(qrCode)
                }
            }

            if (!CartManager2.getInstance().qrCodes.isNullOrEmpty()) {
                val qrPagerAdapter = QrPagerAdapter(this)
                mBinding.qrViewPager.adapter = qrPagerAdapter
                mBinding.qrLayout.visibility = View.VISIBLE
                // Page numbers given to the view model are 1-based, while ViewPager2 positions are
                // 0-based.
                viewModel.setCurrentPage(mBinding.qrViewPager.currentItem + 1)
                // The page indicator appears only when there are at least two codes.
                if (CartManager2.getInstance().qrCodes!!.size > 1) mBinding.qrPageIndicatorLayout.visibility = View.VISIBLE
                viewModel.pageIndicator.observe(
                    this@CheckOutSuccessActivity,
                    CheckOutSuccessQrObserver(this, 0)
                )
                mBinding.qrViewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(position: Int) {
                        Log.e("pageScroll", position.toString())
                    }

                    // On the checkout path, swiping moves the tracked order: selectedIndex follows
                    // the page and etaMinutes is reloaded from that QR's order details.
                    // updateTimer then redraws the timer for that order. getValue throws if the
                    // QR's order id is not a key of orderdetails.
                    override fun onPageSelected(position: Int) {
                        Log.e("pageSelected", position.toString())
                        viewModel.setCurrentPage(position + 1)
                        if (viewModel.isFromCheckout) {
                            selectedIndex = position
                            etaMinutes = null
                            etaMinutes = checkOutExtras?.orderdetails?.let {
                                it.getValue((CartManager2.getInstance().qrCodes?.get(position)?.orderID).toString())
                            }?.etaMin
                            updateTimer()
                        }
                    }

                })
                mBinding.qrActionButton.setOnClickListener(ViewClickHandler(this, 6))
                mBinding.switchButton.setOnClickListener(SwitchClickListener(this, 10))
            } else {
                mBinding.qrLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Returns the part of id before its first "Z", or the whole id when it has none. Examples:
     * "AB12Z9" gives "AB12" and "Z9" gives "".
     */
    private fun shortOrderIdOf(id: String): String {
        val m = Pattern.compile("Z").matcher(id)
        return (if (!m.find()) {
            listOf(id)
        } else {
            val parts = mutableListOf<String>()
            var i = 0
            do {
                parts.add(id.subSequence(i, m.start()).toString())
                i = m.end()
            } while (m.find())
            parts.add(id.subSequence(i, id.length).toString())
            parts
        })[0]
    }

    /**
     * On the history path, makes sure the order has bill details and copies the order's tax map
     * into them. Totals are computed only when sub_total is missing: total_tax is the sum of the
     * taxes, sub_total is the sum of itemTotalCost, and total adds other charges. Example: items
     * 4.0 and 6.0, tax 1.0 and other charges 0.5 give sub_total 10.0 and total 11.5.
     */
    fun computeBillTotals() {
        if (viewModel.isFromCheckout) {
            checkOutExtras?.billdetails
        } else {
            val billDetails = viewModel.order?.billDetails
                ?: BillDetails(null, HashMap(), HashMap(), 0.0, 0.0, null, null)
            billDetails.tax = viewModel.order?.tax ?: hashMapOf()
            viewModel.order?.billDetails = billDetails
            if (billDetails.sub_total == null) {
                var totaltax = 0.0

                viewModel.order?.tax!!.forEach { (_, taxes) -> totaltax += taxes }

                var final = 0.0

                viewModel.order?.foodorderlist?.forEach { final += it.itemTotalCost }

                var otherCharges = 0.0
                if (!billDetails.other_charges.isNullOrEmpty()) {
                    billDetails.other_charges!!.forEach { (_, value) -> otherCharges += value }
                }
                billDetails.total_tax = totaltax
                billDetails.sub_total = final
                billDetails.total = final + totaltax + otherCharges
            }
        }
    }

    /**
     * The checkout extras are cleared before the dialog appears, so they stay cleared whichever
     * answer is chosen. On the checkout path, leaving needs confirmation, and the dialog cannot be
     * dismissed by touching outside it. From history, back works as normal.
     */
    override fun onBackPressed() {
        CartManager2.getInstance().checkoutOrderExtras = null
        if (viewModel.isFromCheckout) {
            val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            dialog.setMessage(resources.getString(R.string.closing_message))
            dialog.setNegativeButton(resources.getString(R.string.no)) { dialogInterface, _ -> dialogInterface.dismiss() }
            dialog.setPositiveButton(
                resources.getString(R.string.yes),
                ActionClickListener(this, 4)
            )
            dialog.create().apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        } else super.onBackPressed()
    }

    /**
     * Registers this activity's observers for the four response LiveData streams. onCreate calls
     * it once, after the path-specific setup.
     */
    fun observeViewModel() {
        viewModel.ordersResponse.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessOrdersObserver(this, 0)
        )
        viewModel.qrResponse.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessQrObserver(this, 1)
        )
        viewModel.itemsResponse.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessItemsObserver(this, 0)
        )
        viewModel.servedResponse.observe(
            this@CheckOutSuccessActivity,
            CheckOutSuccessServedObserver(this, 0)
        )
    }

    companion object {
        /** Index the dialog listeners read (first position). */
        const val ZERO_INDEX = 0
    }
}
