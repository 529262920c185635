/*
 * Runs the payment step of checkout. The view model loads the payment methods into paymentExtras,
 * and showPaymentOptions turns them into adapter rows. The selection callbacks record the choice
 * in selectedPaymentId, selectedUpiApp and CartManager2.paymentMethod. Pay goes through
 * proceedToPayment and confirmPlaceOrder, which copy that choice into the shared CartManager2 cart
 * and place the order. placeOrderCallback parses the reply, and routeOrder or routeSubscription
 * opens the next screen. Pages started for a result report back in onActivityResult: a failed
 * payment page offers a retry, the link page reloads the methods, and the return from a UPI app
 * asks the server about the order.
 */
package com.pririnex.daldazo.chekout.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.cart2.CartDialogClickListener
import app.cart2.DialogClickListener
import app.cart2.PaymentSelectionListener
import app.checkout.callbacks.PaymentInfoCheckedListener
import app.checkout.callbacks.PaymentInfoClickListener
import app.checkout.callbacks.PaymentResultListener
import app.customize.ViewClickHandler
import app.databinding.PaymentInfoBinding
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.menu2.PaymentOptionsAdapter
import app.network.RequestCallback
import app.viewmodel.PaymentInfoViewModel
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.CheckOutOrderExtras
import com.pririnex.daldazo.models.payment.OtherPaymentOption
import com.pririnex.daldazo.models.payment.PaymentExtras
import com.pririnex.daldazo.models.payment.PaymentOption
import com.pririnex.daldazo.models.payment.Savedcard
import com.pririnex.daldazo.models.payment.UPIPaymentOption
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity
import com.pririnex.daldazo.payment.PaymentWebViewActivity
import com.pririnex.daldazo.payment.SodexoPaymentWebViewActivity
import format.PriceFormatter
import org.json.JSONArray

/**
 * Payment screen between the cart summary and the gateway (started by customize.ViewClickHandler
 * kind 5, request code 1008): the payment methods of `v2/app/service/paymentinfo` (saved cards,
 * UPI apps, other methods, wallet), then Pay places the order and routes its reply to the gateway
 * or the success screen.
 */
class PaymentInfoActivity : BaseAppActivity(), PaymentSelectionListener {

    lateinit var mBinding: PaymentInfoBinding
    lateinit var viewModel: PaymentInfoViewModel
    var paymentOptionsAdapter: PaymentOptionsAdapter? = null
    /**
     * Rows for the adapter. showPaymentOptions clears and refills this same list, the one passed
     * to the adapter, rather than replacing it.
     */
    val paymentOptions = ArrayList<PaymentOptionsAdapter.PaymentOption>()
    /**
     * Given to the adapter at creation and pushed to it again by setEditMode.
     */
    private var editMode = false
    /** Payment id of the chosen method (card id, UPI app, or other method id). */
    var selectedPaymentId: String? = null
    /**
     * Package of the chosen UPI app, cleared when a card or another method is picked. While it is
     * set, a pending order with a gateway URL goes to UPIPaymentVerificationActivity in both
     * routeOrder and routeSubscription.
     */
    var selectedUpiApp: String? = null
    /** Pay from the wallet (CartManager2.useEcash, sent as "useecash"); shown when the user has a balance. */
    lateinit var walletCheckBox: CheckBox

    fun getBinding(): PaymentInfoBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info)
        setSupportActionBar(mBinding.toolbar)
        initBackNavigation()
        viewModel = ViewModelProvider(this).get(PaymentInfoViewModel::class.java)
        // The page opens with no method chosen, so nothing shows ticked that Pay would refuse, and with the save-card box clear.
        CartManager2.getInstance().paymentMethod = null
        CartManager2.getInstance().saveCard = false

        // The option list and the wallet box are built in code and added to the container that
        // holds checkedTextView, the total's text.
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        paymentOptionsAdapter = PaymentOptionsAdapter(viewModel, paymentOptions, this, editMode)
        list.adapter = paymentOptionsAdapter
        walletCheckBox = CheckBox(this)
        walletCheckBox.visibility = View.GONE
        // Starts from the cart's stored wallet choice. The listener is attached only after this,
        // so setting the initial state does not fire it.
        walletCheckBox.isChecked = CartManager2.getInstance().useEcash
        walletCheckBox.setOnCheckedChangeListener(PaymentInfoCheckedListener(this))
        (mBinding.checkedTextView.parent as ViewGroup).addView(walletCheckBox)
        (mBinding.checkedTextView.parent as ViewGroup).addView(
            list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Pay and the info layout share one listener class, told apart by kinds 1 and 0.
        mBinding.content.payButton.setOnClickListener(PaymentInfoClickListener(this, 1))
        mBinding.content.infoLayout.setOnClickListener(PaymentInfoClickListener(this, 0))
        viewModel.paymentExtras.observe(this) { showPaymentOptions(it) }
        // A null loading value counts as not loading.
        viewModel.loading.observe(this) { onLoadingChanged(it == true) }
        viewModel.message.observe(this) { if (it != null) AppUtils.showMessageDialog(this, "", it) }
        viewModel.linkData.observe(this) { openCardLink(it) }
        // The first load sends a null selectedPaymentId, because the page opens with no method
        // chosen.
        refreshPaymentInfo()
    }

    fun refreshPaymentInfo() {
        // The current choice goes with the request; it is null until a row is picked.
        viewModel.loadPaymentInfo(selectedPaymentId)
    }

    fun showPaymentOptions(extras: PaymentExtras?) {
        // The rows are rebuilt from scratch for each reply, and a null reply leaves the list
        // empty. Rows come in a fixed order: saved cards, then UPI apps, then other methods.
        paymentOptions.clear()
        if (extras == null) {
            paymentOptionsAdapter?.notifyDataSetChanged()
            return
        }
        // The meal-card option is kept in the cart because onOtherPaymentOptionSelected reads it
        // from there to decide whether the card must be linked first.
        CartManager2.getInstance().sodexoOption = extras.sodexoOption
        mBinding.checkedTextView.text = PriceFormatter.format(AppUtils.roundPrice(extras.total))
        walletCheckBox.text = (extras.walletDisplayName ?: getString(R.string.wallet)) + " " +
            PriceFormatter.format(AppUtils.roundPrice(extras.wallet))
        // The wallet shows only when showWallet is exactly true (null counts as false) and the
        // balance is positive. For example, with wallet 0 it stays hidden even when showWallet is
        // true.
        walletCheckBox.visibility = if (extras.showWallet == true && extras.wallet > 0) View.VISIBLE else View.GONE
        // Saved cards appear unless enableSavedCards is explicitly false, so null counts as
        // enabled. They are shown as a header row followed by one row that holds all the cards.
        if (extras.enableSavedCards != false && !extras.savedcards.isNullOrEmpty()) {
            paymentOptions.add(PaymentOptionsAdapter.PaymentOption.HeaderOption(getString(R.string.saved_payment_cards)))
            paymentOptions.add(PaymentOptionsAdapter.PaymentOption.SavedCardsOption(extras.savedcards))
        }
        val upiApps = extras.upiapps
        if (!upiApps.isNullOrEmpty()) {
            // A UPI app is shown by its label; by its package when the package manager has none.
            val label = { app: String -> runCatching { packageManager.getApplicationInfo(app, 0).loadLabel(packageManager).toString() }.getOrDefault(app) }
            // All UPI apps share one row, each wrapped with its package and display label.
            paymentOptions.add(PaymentOptionsAdapter.PaymentOption.UpiOptions(ArrayList(upiApps.map { UPIPaymentOption(it, label(it), null) })))
        }
        val methods = extras.paymentoptions.list
        if (!methods.isNullOrEmpty()) {
            // attributes maps each method id to its extra data, and a method with no entry gets
            // null.
            val attributes = extras.paymentoptions.attributes
            paymentOptions.add(PaymentOptionsAdapter.PaymentOption.OtherOptions(ArrayList(methods.map { OtherPaymentOption(it, attributes?.get(it)) })))
        }
        paymentOptionsAdapter?.notifyDataSetChanged()
    }

    /** Pay: needs a chosen method, unless the chosen wallet covers the total; then places the order. */
    fun proceedToPayment() {
        val extras = viewModel.paymentExtras.value
        // The wallet counts as a full payment only if its box is shown and ticked and the balance
        // is at least the total. For example, wallet 150 against total 200 still needs a method,
        // but wallet 200 does not.
        val walletPays = walletCheckBox.visibility == View.VISIBLE && walletCheckBox.isChecked &&
            extras != null && extras.wallet >= extras.total
        // An empty id is treated the same as no choice.
        if (selectedPaymentId.isNullOrEmpty() && !walletPays) {
            showMessageBanner(this, getString(R.string.choose_payment_method))
            return
        }
        confirmPlaceOrder()
    }

    /** Places the order (PLACEMULTIPLEORDERS) with the chosen method; the reply picks the next screen. */
    fun confirmPlaceOrder() {
        val cart = CartManager2.getInstance()
        // The cart carries the choice into placeMultipleOrders. When the wallet alone covers the
        // total, this can be null. It also replaces whatever showSelected stored, such as a UPI
        // app's package.
        cart.paymentMethod = selectedPaymentId
        // Only the exact id "sodexo" marks the order as a meal-card payment.
        cart.usesSodexo = selectedPaymentId == "sodexo"
        // Pay stays locked, with the loader shown, until handlePaymentFailure runs or another
        // screen takes over, so it cannot be tapped again while the order is in flight.
        mBinding.content.payButton.isEnabled = false
        mBinding.content.loader.visibility = View.VISIBLE
        viewModel.progressTitle.value = getString(R.string.progress_processing_payment)
        // The cart's save-card choice is sent with the order, and the reply arrives in
        // placeOrderCallback.
        AppSession.session.authManager?.placeMultipleOrders(placeOrderCallback, null, cart.saveCard, false)
    }

    private val placeOrderCallback = RequestCallback { _, status, text, _: ApiResponse? ->
        mBinding.content.paymentProgressLayout.visibility = View.GONE
        // Any non-zero status is a failure: the screen is unlocked, the methods are reloaded, and
        // the server's text, if any, is shown as a toast.
        if (status != 0) {
            handlePaymentFailure(false)
            if (text != null) showMessageBanner(this, text)
            return@RequestCallback
        }
        try {
            // A pending meal-plan order in the session means the reply describes a subscription;
            // otherwise it is a normal order.
            if (AppSession.session.hasPendingOrder()) {
                routeSubscription(Gson().fromJson(text, CreateSubscriptionExtras::class.java))
                return@RequestCallback
            }
            val extras = Gson().fromJson(text, CheckOutOrderExtras::class.java)
            // The order reply is stored in the cart because the return from a UPI app (request
            // 1003) reads its payment ids from there.
            CartManager2.getInstance().checkoutOrderExtras = extras
            routeOrder(extras)
        } catch (e: Exception) {
            e.printStackTrace()
            handlePaymentFailure(false)
        }
    }

    /** orderpaid → success screen; orderpaypending → meal-card page, UPI app or the gateway page. */
    fun routeOrder(extras: CheckOutOrderExtras) {
        // Any status other than orderpaid or orderpaypending, including null, is handled as a
        // failure.
        val target: Intent = when (extras.orderstatus) {
            "orderpaid" -> Intent(this, CheckOutSuccessActivity::class.java)
            "orderpaypending" -> {
                val pgurl = extras.pgparams?.get("pgurl")
                // The checks run in this order: meal-card params come first, then a chosen UPI app
                // with a gateway URL, then paytmupi with a URL, and otherwise the gateway page.
                if (!extras.sodexoparams.isNullOrEmpty()) {
                    Intent(this, SodexoPaymentWebViewActivity::class.java)
                } else if (selectedUpiApp != null && pgurl != null) {
                    val intent = Intent(this, UPIPaymentVerificationActivity::class.java)
                    intent.putExtra("data", pgurl)
                    intent.putExtra("package_name", selectedUpiApp)
                    // Only the first payment id of the list is passed, or null if the list is
                    // empty or missing.
                    intent.putExtra("payment_id", extras.paymentid?.firstOrNull())
                    // The verification screen is started without a result, so its outcome does not
                    // come back through onActivityResult here.
                    startActivity(intent)
                    return
                } else if (CartManager2.getInstance().paymentMethod == "paytmupi" && pgurl != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pgurl))
                    // The URL is offered to any app that can view it. The return arrives as
                    // request 1003, where the server is asked for the order status.
                    startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1003)
                    return
                } else {
                    Intent(this, PaymentWebViewActivity::class.java)
                }
            }
            else -> {
                handlePaymentFailure(false)
                return
            }
        }
        if (extras.orderstatus == "orderpaid") {
            // The success screen starts with NEW_TASK and CLEAR_TOP, and no result is awaited for
            // it.
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(target)
        } else {
            // The payment page answers with result=fail when the payment fails or is left (onActivityResult).
            startActivityForResult(target, REQUEST_PAYMENT_PAGE)
        }
    }

    /** A meal plan's order (createusersubscription): paid → its details; pending → the UPI app or the gateway page, which take the plan's reply. */
    fun routeSubscription(extras: CreateSubscriptionExtras) {
        when (extras.orderstatus) {
            "orderpaid" -> {
                val intent = Intent(this, SubscriptionDetailsActivity::class.java)
                // The subscription details travel as a JSON string.
                intent.putExtra("subscribedoption", JsonMapper().toJson(extras.details))
                intent.putExtra("fromCheckOutScreen", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            "orderpaypending" -> if (selectedUpiApp != null && extras.pgparams?.pgurl != null) {
                // Here paymentid is passed as it is, while routeOrder passes only the first entry
                // of its list.
                startActivity(Intent(this, UPIPaymentVerificationActivity::class.java).putExtra("data", extras.pgparams.pgurl)
                    .putExtra("package_name", selectedUpiApp).putExtra("payment_id", extras.paymentid))
            } else {
                // The gateway page receives the whole subscription reply and answers under
                // REQUEST_PAYMENT_PAGE.
                startActivityForResult(Intent(this, PaymentWebViewActivity::class.java).putExtra("createSubscriptionExtras", extras), REQUEST_PAYMENT_PAGE)
            }
            else -> handlePaymentFailure(false)
        }
    }

    /** A failed or abandoned payment page: Retry pays again (CartDialogClickListener 1), Cancel reloads the methods (DialogClickListener 1). */
    fun showPaymentFailed() {
        // The dialog is not cancelable, so the user has to pick Retry or Cancel.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(R.string.payment_failed)
            .setPositiveButton(R.string.retry, CartDialogClickListener(this, 1))
            .setNegativeButton(R.string.cancel, DialogClickListener(this, 1))
            .setCancelable(false)
            .show()
    }

    /** After a failed payment: the screen is usable again; retry pays again, else reloads the methods. */
    fun handlePaymentFailure(retry: Boolean) {
        mBinding.content.payButton.isEnabled = true
        mBinding.content.loader.visibility = View.GONE
        // A retry goes through proceedToPayment, which checks the choice again before placing the
        // order.
        if (retry) proceedToPayment() else refreshPaymentInfo()
    }

    /**
     * linkData carries a JSON object. If redirectUserTo or pgresponseurl is missing, getString
     * throws, the exception is only printed, and no page opens.
     */
    fun openCardLink(json: String?) {
        if (json == null) return
        try {
            val obj = org.json.JSONObject(json)
            val intent = Intent(this, SodexoPaymentWebViewActivity::class.java)
            intent.putExtra("linkurl", obj.getString("redirectUserTo"))
            intent.putExtra("pgresponseurl", obj.getString("pgresponseurl"))
            // Request 1001 makes onActivityResult reload the methods once the link page closes.
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> refreshPaymentInfo()
            // Anything other than result=success, including a null intent, shows the failure
            // dialog. Success does nothing here.
            REQUEST_PAYMENT_PAGE -> if (data?.getStringExtra("result") != "success") showPaymentFailed()
            1003 -> {
                // Back from the UPI app: the server says whether the order is paid.
                val ids = CartManager2.getInstance().checkoutOrderExtras?.paymentid ?: ArrayList()
                mBinding.content.loader.visibility = View.VISIBLE
                AppSession.session.authManager?.checkAndPushMultipleOrders(PaymentResultListener(this), ids, null)
            }
        }
    }

    override fun onLoadingChanged(z: Boolean) {
        mBinding.content.loader.visibility = if (z) View.VISIBLE else View.GONE
        // Pay is locked for as long as the view model reports loading.
        mBinding.content.payButton.isEnabled = !z
    }

    override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
        // Option types other than these three are ignored.
        when (paymentOption) {
            is Savedcard -> onCardSelected(paymentOption)
            is UPIPaymentOption -> onUpiOptionSelected(paymentOption)
            is OtherPaymentOption -> onOtherPaymentOptionSelected(paymentOption)
        }
    }

    override fun onCardSelected(savedcard: Savedcard) {
        selectedPaymentId = savedcard.id
        selectedUpiApp = null
        showSelected(savedcard.id)
    }

    override fun onSavedCardSelected(savedcard: Savedcard) {
        // Asks the view model to remove the card with this id.
        viewModel.removeCard(savedcard.id)
    }

    override fun onUpiOptionSelected(upiPaymentOption: UPIPaymentOption) {
        // UPI is sent under the fixed id "upi", while the app's package marks the row and goes to
        // selectedUpiApp.
        selectedPaymentId = "upi"
        selectedUpiApp = upiPaymentOption.upiId
        showSelected(upiPaymentOption.upiId)
    }

    override fun onOtherPaymentOptionSelected(otherPaymentOption: OtherPaymentOption) {
        selectedPaymentId = otherPaymentOption.paymentId
        selectedUpiApp = null
        showSelected(otherPaymentOption.paymentId)
        val sodexo = CartManager2.getInstance().sodexoOption
        // A meal card that is not linked yet is linked first (LINKSODEXOCARD).
        if (selectedPaymentId == "sodexo" && sodexo != null && !sodexo.linked) {
            // Linking runs through ViewClickHandler kind 7, with the Pay button as the clicked
            // view.
            ViewClickHandler(this, 7).onClick(mBinding.content.payButton)
        }
    }

    /** The lists mark the row whose id (a UPI app's package) is CartManager2.paymentMethod. */
    private fun showSelected(id: String?) {
        // The cart's paymentMethod serves as the selection marker. confirmPlaceOrder later
        // overwrites it with selectedPaymentId, for example "upi" in place of an app's package.
        CartManager2.getInstance().paymentMethod = id
        paymentOptionsAdapter?.notifyDataSetChanged()
    }

    override fun setEditMode(editMode: Boolean) {
        // The new mode is kept here and also copied into the adapter, which then redraws.
        this.editMode = editMode
        paymentOptionsAdapter?.editMode = editMode
        paymentOptionsAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** The gateway or meal-card payment page, started for its result. */
        const val REQUEST_PAYMENT_PAGE = 1008

        @JvmStatic
        fun showMessageBanner(activity: Activity, message: String?) {
            if (!message.isNullOrEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
