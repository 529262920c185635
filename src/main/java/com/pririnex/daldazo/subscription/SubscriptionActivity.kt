/*
 * Shows two lists: subscription options gathered from every restaurant in the session's food court
 * list, and the user's subscribed plans fetched from the server. onCreate builds the option list
 * plus a matching restaurant list, wires two SubscriptionAdapter instances and starts the plan
 * request. The adapters call back through SubscriptionListener into showOffers, cancelSubscription
 * and modifySubscription. Each of those sends a request through AppSession.session.authManager,
 * shows a progress bar while waiting, and in its callback either updates the adapters or shows an
 * alert. A modification opens SubscriptionModificationActivity for a result, and the plan list is
 * reloaded when it returns RESULT_OK.
 */
package com.pririnex.daldazo.subscription

import app.menu2.SubscriptionAdapter
import app.menu2.SubscriptionOffersAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.payment.SubscriptionOfferInfoRequest
import com.pririnex.daldazo.models.subscription.SubscribedOption
import com.pririnex.daldazo.models.subscription.SubscriptionCancelRequest
import com.pririnex.daldazo.models.subscription.SubscriptionDiscount
import com.pririnex.daldazo.models.subscription.SubscriptionModifyDetailsRequest
import com.pririnex.daldazo.models.subscription.SubscriptionModifyDetailsResponse
import com.pririnex.daldazo.models.subscription.SubscriptionOffersResponse
import com.pririnex.daldazo.models.subscription.SubscriptionOption
import app.databinding.BaseTitleBinding
import app.discount.JsonMapper
import app.libraries.ApiResponse
import db.DiscountSelectionListener
import db.SubscriptionListener
import app.network.ApiRequest
import app.network.ApiResponseHandler
import app.network.ApiResponseHandler2
import app.network.RequestCallback
import app.network.ResponseCallback

/**
 * Acts as the SubscriptionListener for both adapters, so every cancel, modify or offer action from
 * a list row lands in this activity.
 */
class SubscriptionActivity : BaseAppActivity(), SubscriptionListener {

    /**
     * Reassigned in onResume when a refresh is requested; the offer callback reads this field when
     * the response arrives, so it always refreshes the adapter currently in use.
     */
    lateinit var subscriptionOptionAdapter: SubscriptionAdapter
    /**
     * Created without an options list and filled only through updateSubscribedPlans when the list
     * or cancel responses arrive.
     */
    lateinit var subscribedPlansAdapter: SubscriptionAdapter
    /**
     * Full display height in pixels, captured once in onCreate and used to size the offers bottom
     * sheet.
     */
    var screenHeight = 0
    /**
     * Request code passed to startActivityForResult in modifySubscription and matched again in
     * onActivityResult.
     */
    val modifyRequestCode = 1

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        // Reads the display metrics so the bottom sheet can later be sized relative to the whole
        // screen.
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        // Builds two parallel lists in which the restaurant is repeated once per option, so index
        // i in restaurants belongs to option i. For example, restaurant A with options a1 and a2
        // plus B with b1 gives options [a1, a2, b1] and restaurants [A, A, B]. Restaurants with
        // null options add nothing, and a null food court list or null restuarant_details leaves
        // both lists empty.
        val options = ArrayList<SubscriptionOption>()
        val restaurants = ArrayList<Restaurant>()
        AppSession.session.foodCourtList?.restuarant_details?.forEach { entry ->
            entry.value.forEach {
                if (it.extras.subscription_options != null) {
                    options.addAll(it.extras.subscription_options!!)
                }
                if (it.extras.subscription_options != null) {
                    for (option in it.extras.subscription_options!!) {
                        restaurants.add(it)
                    }
                }
            }
        }

        // The same adapter class serves both lists and is told apart by its first argument; only
        // this instance receives the option list.
        subscriptionOptionAdapter =
            SubscriptionAdapter(false, restaurants, this, options)
        findViewById<RecyclerView>(R.id.subscriptionOptionRecyclerView).adapter =
            subscriptionOptionAdapter

        // Shares the restaurant list with the option adapter and scrolls horizontally.
        subscribedPlansAdapter = SubscriptionAdapter(true, restaurants, this)
        findViewById<RecyclerView>(R.id.subscribedPlansRecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.subscribedPlansRecyclerView).adapter = subscribedPlansAdapter

        // The plan request is asynchronous; the list fills in when the callback delivers.
        loadSubscribedPlans()

        initBackNavigation()
    }

    /**
     * Both the Up button here and the back key in onBackPressed clear AppSession.session.flow, so
     * either way out of the screen resets it before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                AppSession.session.flow = null
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AppSession.session.flow = null
        super.onBackPressed()
    }

    /**
     * Shows the plan spinner and posts an empty BaseRequest as JSON to the subscription list
     * endpoint. It runs from onCreate and again after a successful modification. When authManager
     * is null no request is sent.
     */
    fun loadSubscribedPlans() {
        findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.VISIBLE
        val requestManager = AppSession.session.authManager
        if (requestManager != null) {
            val requestCallbackSubscribedPlans: RequestCallback = object : RequestCallback {
                override fun deliver(
                    requestTag: String?,
                    status: Int,
                    message: String?,
                    response: ApiResponse?
                ) {
                    findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.GONE
                    // Status 0 is success. Statuses 1 and 2 carry a ResponseBaseDTO whose result
                    // and message are shown as the alert title and text.
                    when (status) {
                        0 -> {
                            // If the body cannot be cast, the exception is caught and the current
                            // plans stay on screen.
                            try {
                                val options =
                                    response?.body as ArrayList<SubscribedOption>
                                // The adapter is reattached before its data changes, so the
                                // RecyclerView is bound to this instance whenever the update
                                // lands.
                                findViewById<RecyclerView>(R.id.subscribedPlansRecyclerView).adapter =
                                    subscribedPlansAdapter
                                subscribedPlansAdapter.updateSubscribedPlans(options)
                            } catch (ex: Exception) {
                            }
                        }
                        1, 2 -> {
                            val serverResponse =
                                response?.body as ResponseBaseDTO
                            AppUtils.showAlert(
                                this@SubscriptionActivity,
                                serverResponse.result,
                                serverResponse.message
                            )

                        }
                    }
                }
            }
            // The callback is registered with the request manager before the request is built and
            // sent; the cancel and modify calls follow the same order.
            requestManager.trackRequest(requestCallbackSubscribedPlans)
            val request =
                ApiRequest(
                    ApiResponseHandler2(
                        requestManager,
                        requestCallbackSubscribedPlans,
                        2
                    ),
                    requestCallbackSubscribedPlans, "SUBSCRIPTION_LIST"
                )
            request.sendJson(
                0,
                "v2/app/subscription/list",
                JsonMapper().toJson(BaseRequest())
            )
        }
    }

    /**
     * Rebuilds the option list only when the launching intent carries refreshSubscriptionOption
     * set to true. It clears every per-option selection, then removes the extra so later resumes
     * of the same intent skip the rebuild. On a first launch that carries the extra, this replaces
     * the adapter that onCreate just built.
     */
    override fun onResume() {
        super.onResume()
        if (intent != null && intent.getBooleanExtra("refreshSubscriptionOption", false)) {
            val options = ArrayList<SubscriptionOption>()
            val restaurants = ArrayList<Restaurant>()
            AppSession.session.foodCourtList?.restuarant_details?.forEach { entry ->
                entry.value.forEach {
                    if (it.extras.subscription_options != null) {
                        for (option in it.extras.subscription_options!!) {
                            // The resets change the option objects held in AppSession, not copies,
                            // so anything else that holds these objects sees the cleared discount,
                            // weeks and meals too.
                            option.offerDiscount = null
                            option.selectedDiscount = null
                            option.selectedMealsPerWeek = null
                            option.selectedWeek = null
                            options.add(option)
                        }
                    }
                    // The restaurants are added in the same per-option order as in onCreate,
                    // keeping both lists aligned index by index.
                    if (it.extras.subscription_options != null) {
                        for (option in it.extras.subscription_options!!) {
                            restaurants.add(it)
                        }
                    }
                }
            }

            subscriptionOptionAdapter =
                SubscriptionAdapter(false, restaurants, this, options)
            findViewById<RecyclerView>(R.id.subscriptionOptionRecyclerView).adapter =
                subscriptionOptionAdapter
            subscriptionOptionAdapter.notifyDataSetChanged()
            intent.removeExtra("refreshSubscriptionOption")
        }
    }

    /**
     * Opens a bottom sheet listing the discounts of the option at the given position;
     * subscriptionOptions is the adapter's list and is written back after a successful lookup. The
     * sheet is forced to 80% of the screen height; for example, a 2000 px screen gives a 1600 px
     * minimum and peek height, and the sheet opens expanded.
     */
    override fun showOffers(subscriptionOptions: ArrayList<SubscriptionOption>, subscriptionAdapterPosition: Int) {
        val bottomSheetDialog =
            BottomSheetDialog(this)
        val subscriptionOption = subscriptionOptions[subscriptionAdapterPosition]
        val bindingSheet =
            DataBindingUtil.inflate<BaseTitleBinding>(
                LayoutInflater.from(this),
                R.layout.bottom_sheet_offers,
                null,
                false
            )
        var height = (screenHeight * 0.8).toInt()
        bindingSheet.root.minimumHeight = height
        bottomSheetDialog.behavior.peekHeight = height
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // In this sheet the message view is the tap target that closes the dialog.
        bindingSheet.messageTextView.setOnClickListener { bottomSheetDialog.dismiss() }
        // Null and empty discount lists are treated alike: the title says offers are unavailable
        // and the close view is hidden.
        if (subscriptionOption.discounts.orEmpty().isNullOrEmpty()) {
            bindingSheet.titleTextView.text = getString(R.string.offers_unavailable)
            bindingSheet.messageTextView.visibility = View.GONE
        } else {
            // Picking a discount in the list triggers onDiscountChanged, which asks the server to
            // price that discount for this option.
            bindingSheet.itemRecyclerView.adapter = SubscriptionOffersAdapter(
                subscriptionOption.discounts ?: ArrayList<SubscriptionDiscount>(), object : DiscountSelectionListener {
                    override fun onDiscountChanged(discount: SubscriptionDiscount, pos: Int) {
                        // A restaurant matches when any of its options has the same id as the
                        // selected option. The inner break ends the scan of that restaurant at the
                        // first match, and the HashSet drops a uniqid seen again under another map
                        // entry.
                        val restaurantSet = HashSet<String>()
                        AppSession.session.foodCourtList?.restuarant_details?.values?.let { restaurantLists ->
                            // every restaurant offering this option is collected, once each
                            restaurantLists@ for (restaurants in restaurantLists) {
                                for (res in restaurants) {
                                    val restaurantOptions = res.extras.subscription_options
                                    if (restaurantOptions != null) {
                                        for (option2 in restaurantOptions) {
                                            if (option2.id == subscriptionOption.id) {
                                                restaurantSet.add(res.uniqid)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The sheet closes before the request goes out, so the result appears on
                        // the main screen.
                        bottomSheetDialog.dismiss()
                        // Order value is meals per week times per-meal price times weeks; for
                        // example, 5 meals at 120.0 over 4 weeks gives 2400.0.
                        // selectedMealsPerWeek and selectedWeek must already be set, or the !!
                        // operators throw here.
                        val amount = (
                                subscriptionOption.selectedMealsPerWeek!!.toDouble()
                                        * subscriptionOption.per_meal_price
                                        * subscriptionOption.selectedWeek!!.toDouble())
                        // The request carries the discount code and where it applies, the selected
                        // food court, the computed amount, the ids of the matching restaurants,
                        // and the week, meal and price inputs used for the amount.
                        val promoReqModel = SubscriptionOfferInfoRequest(
                            discount.code,
                            AppSession.session.selectedFoodCourt,
                            amount,
                            discount.applicableon,
                            ArrayList(restaurantSet.toList()),
                            subscriptionOption.selectedWeek!!,
                            subscriptionOption.selectedMealsPerWeek!!,
                            subscriptionOption.per_meal_price
                        )
                        // This is the page-wide progress bar, separate from the one over the plan
                        // list.
                        this@SubscriptionActivity.findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                        // The safe call means no request is sent when authManager is null.
                        AppSession.session.authManager?.getPaymentInfo(object : RequestCallback {
                            override fun deliver(
                                requestTag: String?,
                                status: Int,
                                message: String?,
                                response: ApiResponse?
                            ) {
                                this@SubscriptionActivity.findViewById<ProgressBar>(R.id.progressBar).visibility =
                                    View.GONE
                                when (status) {
                                    // On success the server's offer response and the chosen
                                    // discount are stored on the option; writing it back at the
                                    // same position and handing the list to the adapter keeps the
                                    // adapter's data and this option in step before the refresh.
                                    0 -> {
                                        val informationResponse =
                                            response?.body as SubscriptionOffersResponse
                                        subscriptionOption.offerDiscount = informationResponse
                                        subscriptionOption.selectedDiscount = discount

                                        subscriptionOptions[subscriptionAdapterPosition] = subscriptionOption

                                        this@SubscriptionActivity.findViewById<RecyclerView>(R.id.subscriptionOptionRecyclerView).adapter =
                                            subscriptionOptionAdapter

                                        subscriptionOptionAdapter.subscriptionOptions = subscriptionOptions
                                        subscriptionOptionAdapter.notifyDataSetChanged()

                                        AppUtils.showAlert(
                                            this@SubscriptionActivity,
                                            "",
                                            informationResponse.message
                                        )
                                    }
                                    // Status 2 still carries a SubscriptionOffersResponse, used
                                    // for its message. The discount is cleared on the option and
                                    // also on the cart manager's subscriptionOption, so neither
                                    // keeps the rejected offer.
                                    2 -> {
                                        val informationResponse =
                                            response?.body as SubscriptionOffersResponse
                                        subscriptionOption.offerDiscount = null
                                        subscriptionOption.selectedDiscount = null
                                        subscriptionOptions[subscriptionAdapterPosition] = subscriptionOption

                                        this@SubscriptionActivity.findViewById<RecyclerView>(R.id.subscriptionOptionRecyclerView).adapter =
                                            subscriptionOptionAdapter

                                        val cartManager = CartManager2.getInstance()
                                        cartManager.subscriptionOption?.selectedDiscount = null
                                        cartManager.subscriptionOption?.offerDiscount = null

                                        subscriptionOptionAdapter.subscriptionOptions = subscriptionOptions
                                        subscriptionOptionAdapter.notifyDataSetChanged()
                                        AppUtils.showAlert(
                                            this@SubscriptionActivity,
                                            "",
                                            informationResponse.message
                                        )
                                    }
                                    // Status 1 leaves the option untouched and shows only a fixed
                                    // error message.
                                    1 -> {
                                        AppUtils.showAlert(
                                            this@SubscriptionActivity,
                                            "",
                                            "Oops something went wrong, Please try again"
                                        )
                                    }
                                }
                            }
                        }, promoReqModel)
                    }
                })
        }
        // The sheet content is set last, after the behaviour and the list are configured.
        bottomSheetDialog.setContentView(bindingSheet.root)
        bottomSheetDialog.show()
    }

    /**
     * Posts the plan's id to the cancel endpoint. On success it marks the local entry inactive and
     * pushes the same list back into the adapter instead of reloading from the server.
     */
    override fun cancelSubscription(subscribedPlans: ArrayList<SubscribedOption>, adapterPosition: Int) {


        this@SubscriptionActivity.findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.VISIBLE

        // adapterPosition must be a valid index into subscribedPlans, or this lookup throws before
        // any request is made.
        val subscribedOption = subscribedPlans[adapterPosition]
        val cancelModel = SubscriptionCancelRequest(subscribedOption.id)
        val requestManager = AppSession.session.authManager
        if (requestManager != null) {
            val responseCallback: RequestCallback = object : RequestCallback {
                override fun deliver(
                    requestTag: String?,
                    status: Int,
                    message: String?,
                    response: ApiResponse?
                ) {
                    this@SubscriptionActivity.findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.GONE
                    when (status) {
                        0 -> {
                            subscribedPlans[adapterPosition].isActive=false

                            val serverResponse = response?.body as ResponseBaseDTO

                            // The alert uses the server's result as the title and its message as
                            // the body.
                            AppUtils.showAlert(this@SubscriptionActivity, serverResponse.result, serverResponse.message)

                            this@SubscriptionActivity.findViewById<RecyclerView>(R.id.subscribedPlansRecyclerView).adapter = subscribedPlansAdapter
                            subscribedPlansAdapter.updateSubscribedPlans(subscribedPlans)
                        }
                        // Failures show only the server message with an empty title, and the plan
                        // stays active in the local list.
                        1, 2 -> {
                            val serverResponse = response?.body as ResponseBaseDTO
                            AppUtils.showAlert(this@SubscriptionActivity, "", serverResponse.message)
                        }
                    }
                }
            }
            // Registered with the manager before sending, as in loadSubscribedPlans.
            requestManager.trackRequest(responseCallback)
            val request =
                ApiRequest(ApiResponseHandler(requestManager, responseCallback, 11), responseCallback, "SUBSCRIPTION_CANCEL")
            request.sendJson(1, "v2/app/subscription/cancel", JsonMapper().toJson(cancelModel))
        }
    }


    /**
     * Requests the details needed to edit a plan and opens the modification screen with them. A
     * null subscription makes the !! throw before the spinner is hidden again.
     */
    override fun modifySubscription(subscription: SubscribedOption?) {
        findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.VISIBLE
        val reqModel = SubscriptionModifyDetailsRequest(subscription!!.id)
        val requestManager = AppSession.session.authManager
        if (requestManager != null) {
            val responseCallback: RequestCallback = object : RequestCallback {
                override fun deliver(
                    requestTag: String?,
                    status: Int,
                    message: String?,
                    response: ApiResponse?
                ) {
                    findViewById<ProgressBar>(R.id.subscribedPlansProgressBar).visibility = View.GONE

                    when (status) {
                        0 -> {
                            val subscriptionOrderResponse = response?.body
                            // A type check rather than a cast: a success body of any other type is
                            // ignored, and only the spinner is hidden.
                            if (subscriptionOrderResponse is SubscriptionModifyDetailsResponse) {
                                val intent =
                                    Intent(this@SubscriptionActivity, SubscriptionModificationActivity::class.java)
                                // The response travels as a JSON string under the
                                // subscriptionmodifyresponse key.
                                intent.putExtra(
                                    "subscriptionmodifyresponse",
                                    JsonMapper().toJson(subscriptionOrderResponse)
                                )
                                // The request code links the returning result to onActivityResult,
                                // which decides whether to reload.
                                startActivityForResult(intent, modifyRequestCode)
                            }
                        }
                        1, 2 -> {
                            val serverResponse = response?.body as ResponseBaseDTO
                            AppUtils.showAlert(this@SubscriptionActivity, "", serverResponse.message)
                        }
                    }
                }
            }
            requestManager.trackRequest(responseCallback)
            val request =
                ApiRequest(ResponseCallback(requestManager, responseCallback, 8), responseCallback, "SUBSCRIPTION_MODIFY_DETAILS")
            request.sendJson(0, "v2/app/subscription/modify_details", JsonMapper().toJson(reqModel))
        }
    }

    /**
     * The plan list is refetched only when the modification screen finishes with RESULT_OK; a
     * cancelled or other result leaves the current list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == modifyRequestCode && resultCode == Activity.RESULT_OK) {
            loadSubscribedPlans()
        }
    }
}
