/*
 * Keeps the cart summary screen's state in LiveData and runs its server calls against the shared
 * CartManager2 singleton. loadUnifiedCart builds the cart items and posts the unified cart
 * summary. Its reply fills offers, rewards, their enabled flags, upselling, pendingIds and the
 * applied discount, and then goes through applyAppliedDiscount. calculateDiscount rebuilds the
 * same items with a chosen coupon or credit set, and responseListener routes its reply through
 * applyAppliedDiscount as well. Because calculateDiscount picks its action from the offer and
 * reward lists, it gives "offers" or "rewards" only after a unified reply has filled them. Option
 * edits trigger a recalculation only for ids listed in pendingIds, and placeOrder posts
 * checkoutExtras or shows alerts.
 */
package app.cart2

import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.cart.CartManager2
import app.network.CartOptionsResponseHandler
import com.pririnex.daldazo.models.menu.UnifiedCartOptionsRequest
import app.AppSession
import app.AppUtils
import com.google.gson.Gson
import app.libraries.ApiResponse
import app.menu2.DialogChoiceListener
import app.network.ApiRequest
import app.network.ApiResponseHandler2
import app.network.RequestCallback
import app.network.ResponseHandler
import com.pririnex.compass.R
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.models.AppliedDiscount
import com.pririnex.daldazo.models.CheckOutOrderExtras
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.SalesCreditsData
import com.pririnex.daldazo.models.UnifiedCartRequest
import com.pririnex.daldazo.models.UnifiedCartResponse
import com.pririnex.daldazo.models.menu.DisclaimerItem
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.menu.PreferredItems
import com.pririnex.daldazo.models.menu.UpSellingItemsResponse
import com.pririnex.daldazo.models.menu.UpsellingItem
import com.pririnex.daldazo.models.offer.CalculateDiscountRequest
import com.pririnex.daldazo.models.offer.Offer
import com.pririnex.daldazo.models.offer.Reward
import com.pririnex.daldazo.models.order.PlaceOrderFailResponse

import dialog.MessageDialog

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.json.JSONArray

/**
 * Screen state lives in plain fields and LiveData, and cart contents, coupon code and option
 * values are read from and written to CartManager2.
 */
class CartSummaryViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    //variables

    val siteType = MutableLiveData<String>()
    val pendingResult = MutableLiveData<Any>()
    /**
     * Set to true when a discount or unified cart request is sent, and set to false when its reply
     * is delivered.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to true by selectOption together with cartEnabled going false, and reset nowhere in this
     * class.
     */
    val placingOrder = MutableLiveData<Boolean>()
    val warningMessage = MutableLiveData<String>()
    /**
     * Receives the message of failure replies (resultObject 1 or 2) from both discount and unified
     * cart calls.
     */
    val errorMessage = MutableLiveData<String>()
    val offerDisclaimer = MutableLiveData<String>()
    var cartEnabled = MutableLiveData<Boolean> (true)
    var totalPrice = MutableLiveData<Double>()
    /**
     * Holds the latest applied discount reply; calculateDiscount reads its selectedDiscountCode
     * and creditsData so that earlier choices carry into the next request.
     */
    val appliedDiscount = MutableLiveData<AppliedDiscount?>()
    /**
     * salesCredits and creditsData are updated only while CartManager2 does not hide all prices,
     * so they keep their old values otherwise.
     */
    val salesCredits = MutableLiveData<ArrayList<SalesCreditsData>?>()
    val creditsData = MutableLiveData<ArrayList<SalesCreditsData>?>()
    val disclaimerText = MutableLiveData<String> ()
    val upselling = MutableLiveData<UpSellingItemsResponse?>()
    val checkoutExtras = MutableLiveData<CheckOutOrderExtras?>()
    /**
     * placeOrder does anything only when this is "dinein" or "preorder".
     */
    var orderType: String? = null


    /**
     * Replaced on every unified cart reply, with each reward marked available;
     * applyAppliedDiscount sets rewardAdded on the one matching the selected code.
     */
    @JvmField var rewards: ArrayList<Reward> =  ArrayList()
    @JvmField var offers: ArrayList<Offer> =  ArrayList()
    /**
     * Together with rewardsEnabled and offersFreeTextEnabled, set from the unified cart reply;
     * calculateDiscount uses them to choose the request action.
     */
    var offersEnabled = false
    var rewardsEnabled = false
    var offersFreeTextEnabled = false
    @JvmField var loyaltyPoints = 0
    /**
     * Created by showMessageDialog before an order is placed and dismissed when any order reply
     * arrives.
     */
    var messageDialog: MessageDialog? = null
    val dialogFragment: MessageDialog?
        get() = messageDialog
    /** Posted when the unified cart reply has set the offers and rewards flags. */
    val offersEnabledFlag = MutableLiveData<Boolean>()

    //response
    private val responseListener = RequestCallback { deliveryHint, resultObject, responseBody, apiResponse ->
        try {
            loading.setValue(false)
            when (resultObject) {
                0 -> {
                    // applyAppliedDiscount runs before the LiveData is set, so observers of
                    // appliedDiscount already see the updated CartManager2 state and credit lists.
                    val response = apiResponse?.payload as AppliedDiscount?
                    applyAppliedDiscount(response)
                    appliedDiscount.setValue(response)
                }
                1,
                2 -> {
                    val response = apiResponse?.payload as ResponseBaseDTO
                    if ((response?.message?.length ?: 0) > 0) {
                        response?.message.let { errorMessage.setValue(it) }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Copies a discount reply into CartManager2 (coupon, discount, menu) and into this model's
     * points, reward flags and credit lists; a null response clears the coupon code and applied
     * discount in CartManager2 and posts a null siteType.
     */
    fun applyAppliedDiscount(response: AppliedDiscount?) {
        val extras = response?.extras
        this.siteType.setValue(extras?.siteType)
        CartManager2.getInstance().couponCode = response?.selectedDiscountCode
        CartManager2.getInstance().appliedDiscount = response

        // The menu replaces selectedFoodItems only when non-empty; calculateDiscount nulls that
        // field before sending, so after a reply without a menu refreshPrices falls back to
        // catalogue foods.
        if (!response?.menuData?.menu.isNullOrEmpty()) {
            CartManager2.getInstance().selectedFoodItems = response?.menuData?.menu
        }

        // Keeps the previous points when the reply has none, unlike loadUnifiedCart, which resets
        // them to 0.
        loyaltyPoints = response?.loyaltyPoints ?: loyaltyPoints

        // Rewards are flagged only when details is null or empty; flags are never cleared here and
        // vanish only when loadUnifiedCart replaces the rewards list.
        if (response?.details.isNullOrEmpty()) {
            if (rewards.map { it.code }.contains(response?.selectedDiscountCode)) {
                rewards.forEach {
                    if (response?.selectedDiscountCode == it.code) {
                        it.rewardAdded = true
                    }
                }
            }
        }

        if (!CartManager2.getInstance().isAllPricesHidden) {
            // A new list is built on each call; a null salesData posts an empty list.
            val salesCreditsList = ArrayList<SalesCreditsData>()
            response?.salesData?.let {
                for (credits in it) {
                    salesCreditsList.add(credits)
                }
            }
            salesCredits.setValue(salesCreditsList)
            creditsData.setValue(response?.creditsData ?: ArrayList())
        }
    }

    init {
        // Fills disclaimerText from the cart labels at construction, without a display message.
        buildDisclaimer()
    }

    @JvmOverloads
    fun calculateDiscount(
        couponCode: String? = "",
        creditsData: SalesCreditsData? = null,
        response: RequestCallback = responseListener,
    ) {
        // Used as the action when the coupon matches no enabled offer, no enabled reward and no
        // free-text case.
        var skipAutoFetch = ""
        val discountedRestaurants = HashSet<String>()

        val calculatedCreditsCodes = appliedDiscount.value?.creditsData
            ?.filter { credit -> (credit.code != null) && (credit.code != creditsData?.code) }
            ?.map { it.code }

        val menuItems = ArrayList<UpsellingItem>()

        // Every cart item must have a restaurantid, or the !! throws. The food id is cut at the
        // first "~" ("x~y" is sent as "x"), while its quantity is looked up by the full id and
        // defaults to 1.
        for (menuItem in CartManager2.getInstance().getCartItemList()) {
            discountedRestaurants.add(menuItem.restaurantid!!)
            val linkedSubItems = ArrayList<LinkedSubItems>()
            menuItem.linkedsubitems?.forEach {
                // Sub items without a foodid are left out of the flat list, though the full
                // linkedsubitems map is still passed along.
                linkedSubItems.addAll(it.value.filter { subitem -> subitem.foodid != null })
            }

            val discountedItem = UpsellingItem(
                menuItem.foodid?.split("~")?.first()!!,
                CartManager2.getInstance().quantities.get(menuItem.foodid) ?: 1,
                linkedSubItems,
                menuItem.price,
                menuItem.offer?.promoCode,
                menuItem.linkedsubitems
            )

            menuItems.add(discountedItem)
        }

        // A blank argument falls back to the applied code: with couponCode "" and an applied code
        // "SAVE", "SAVE" is sent again.
        var couponCodeToApply = couponCode
        // Apply only if coupon hasn't been explicitly provided
        if (couponCode.isNullOrBlank()) {
            couponCodeToApply = appliedDiscount.value?.selectedDiscountCode
        }
        if (creditsData?.code?.equals(couponCodeToApply, true) == true) {
            couponCodeToApply = null
        }

        val optionsMap = HashMap(CartManager2.getInstance().extraOptions)

        optionsMap.forEach {
            val key = it.key
            var values= it.value
            val optionItem = CartManager2.getInstance().cartOptions?.options?.find { it.id == key}
            if (optionItem != null && !optionItem.code.isNullOrBlank()) {
                values = optionItem.code + values
                optionsMap.put(key, values)
            }
        }

        val request = CalculateDiscountRequest(
            CartManager2.getInstance().getTotalPrice(),
            couponCodeToApply,
            null,
            AppSession.session.flow?.id,
            discountedRestaurants.toList(),
            menuItems,
            credit_codes = calculatedCreditsCodes?.filterNotNull()
        )

        // Offers are checked before rewards. "promocode" is chosen only when the caller passed a
        // non-blank code, so a code taken from appliedDiscount that matches no list falls back to
        // skipAutoFetch.
        request.action =
            when {
                offersEnabled && offers.map { it.promoCode }.contains(couponCodeToApply) -> "offers"
                rewardsEnabled && rewards.map { it.code }.contains(couponCodeToApply) -> "rewards"
                else -> if (offersFreeTextEnabled && !couponCode.isNullOrBlank())
                    "promocode" else skipAutoFetch
            }

        // The category is copied from the offer or reward whose code matched, and stays unset for
        // other actions.
        when (request.action) {
            "offers" -> request.category =
                offers.find { it.promoCode == couponCodeToApply }?.category

            "rewards" -> request.category =
                rewards.find { it.code == couponCodeToApply }?.category
        }

        // Cleared before sending so that item prices come from the catalogue until the reply
        // supplies a discounted menu.
        CartManager2.getInstance().selectedFoodItems = null

        AppSession.session?.authManager?.let {
            // The callback is registered with the auth manager before the request is built and
            // sent.
            it.trackRequest(response)
            val calculateDiscountPayload = Gson().toJson(request)
            val handler = ResponseHandler(it, response, 0)
            val apiRequest = ApiRequest(handler, response, "CALCULATED_DISCOUNT")
            apiRequest.sendJson(1, "v2/app/calculatediscount", calculateDiscountPayload)
        }

        loading.setValue(true)
    }

    /**
     * Builds the same item list as calculateDiscount, plus the preferred items of each cart item,
     * and sends CartManager2's stored coupon code rather than a caller's choice.
     */
    fun loadUnifiedCart() {
        val menuItems = ArrayList<UpsellingItem>()
        val preferedItems = ArrayList<PreferredItems>()
        val discountedRestaurants = HashSet<String>()

        for (menuItem in CartManager2.getInstance().getCartItemList()) {
            discountedRestaurants.add(menuItem.restaurantid!!)
            val linkedSubItems = ArrayList<LinkedSubItems>()
            menuItem.linkedsubitems?.forEach {
                linkedSubItems.addAll(it.value.filter { subitem -> subitem.foodid != null })
            }
            val discountedItem =
                UpsellingItem(
                    menuItem.foodid?.split("~")?.first()!!,
                    CartManager2.getInstance().quantities.get(menuItem.foodid)
                        ?: 1,
                    linkedSubItems,
                    menuItem.price,
                    menuItem.offer?.promoCode,
                    menuItem.linkedsubitems
                )
            menuItems.add(discountedItem)

            if (menuItem.preferredItems != null) {
                preferedItems.addAll(menuItem.preferredItems!!)
            }
        }

        val request = UnifiedCartRequest(
            code = CartManager2.getInstance().couponCode,
            billamount = CartManager2.getInstance().getTotalPrice(),
            flowid = AppSession.session.flow?.id,
            preordertimestamp = CartManager2.getInstance().deliveryNote,
            items = menuItems,
            preferred_itemids = preferedItems,
            restaurantid = discountedRestaurants.toMutableList()
        )

        request.action = ""
        loading.setValue(true)
        AppSession.session.authManager?.let {
            val response = object : RequestCallback {
                override fun deliver(
                    deliveryHint: String?,
                    resultObject: Int,
                    responseBody: String?,
                    apiResponse: ApiResponse?
                ) {
                    loading.setValue(false)
                    when (resultObject) {
                        0 -> {
                            val
                            response = apiResponse?.payload as UnifiedCartResponse
                            offerDisclaimer.setValue(response?.offerDisclaimer)
                            // These option ids decide which later option changes make
                            // refreshOnOptionChange recalculate the discount.
                            CartManager2.getInstance().pendingIds = response?.cartOptionIds?.toMutableList()

                            // Each upsell food id needs at least two ':'-separated parts, since
                            // both split results are indexed; for "r1:s2:f3" the lookup key is
                            // "r1:s2". hidePrice comes from that restaurant in the selected food
                            // court, or is null if none matches.
                            for (item in response?.upselling?.items ?: listOf()) {
                                // The restaurant id is made of the first two ':'-separated parts of the food id
                                val foodid = ("${
                                    item.foodid!!.split(":".toRegex()).toTypedArray()[0]
                                }:${
                                    item.foodid!!.split(":".toRegex()).toTypedArray()[1]
                                }")
                                val restId = if (!foodid.isNullOrBlank()) AppSession.session.foodCourtList
                                    ?.restuarant_details?.get(AppSession.session.selectedFoodCourt)
                                    ?.find { it.uniqid == foodid } else null


                                item.hidePrice = restId?.extras?.hidePrice
                            }

                            upselling.setValue(response?.upselling)
                            // offers and rewards default to empty lists when the reply has none,
                            // and the three flags default to false.
                            offers = response?.availableDiscounts?.offers ?: ArrayList()
                            rewards = response?.availableDiscounts?.rewards ?: ArrayList()
                            rewards.forEach { it.isAvailable = true }
                            offersEnabled = response?.offersEnabled ?: false
                            rewardsEnabled = response?.rewardsEnabled ?: false
                            offersFreeTextEnabled = response?.offersFreeTextEnabled ?: false
                            offersEnabledFlag.setValue(offersEnabled || rewardsEnabled)
                            // Clearing details makes the isNullOrEmpty check in
                            // applyAppliedDiscount pass, so the applied reward gets flagged.
                            response?.appliedDiscount?.details = ""
                            // Unlike responseListener, this posts the LiveData before
                            // applyAppliedDiscount runs, so its observers run before CartManager2
                            // and the credit lists take the new values.
                            appliedDiscount.setValue(response?.appliedDiscount)
                            loyaltyPoints = response?.loyaltyPoints ?: 0
                            applyAppliedDiscount(response?.appliedDiscount)
                        }
                        1,
                        2 -> {
                            val
                            response = apiResponse?.payload as ResponseBaseDTO?
                            errorMessage.setValue(response?.message)
                        }
                    }
                }
            }
            // The callback is tracked first; the request then goes out with an ApiResponseHandler2
            // rather than the ResponseHandler used by calculateDiscount.
            it.trackRequest(response)
            val apiCallPayload = Gson().toJson(request)
            val handler = ApiResponseHandler2(
                it,
                response,
                1
            )
            val apiRequest = ApiRequest(handler, response, "UNIFIED_CART_SUMMARY")
            apiRequest.sendJson(
                1,
                "v2/app/unified/cartsummary",
                apiCallPayload
            )
        }
    }

    /**
     * Drops the chosen values of options whose extras mark api_call, except custom_address; values
     * of other options stay in extraOptions.
     */
    fun removeApiCallOptions() {
        val optionValues = CartManager2.getInstance().extraOptions
        val options = CartManager2.getInstance().cartOptions?.options ?: ArrayList<OptionsItem>()
        for (item in options) {
            if (optionValues.containsKey(item.id)) {
                if (item.extras?.api_call == true && item.id != "custom_address") {
                    optionValues.remove(item.id)
                }
            }
        }
    }

    /**
     * Recalculates only when the option id is in pendingIds from the last unified reply; a null
     * item or null pendingIds makes no call.
     */
    fun refreshOnOptionChange(item: OptionsItem?) {
        if ((CartManager2.getInstance().pendingIds)?.contains(item?.id) == true) {
            calculateDiscount()
        }
    }

    /**
     * For any orderType other than dinein or preorder, nothing is shown or sent. The progress
     * dialog is dismissed on every reply before the result code is examined.
     */
    fun placeOrder(activity: CartSummaryActivity, tenderSplit: JSONArray?, wallet: Boolean, isWalletMax: Boolean) {
        if (orderType == "dinein"
            || orderType == "preorder"
        ) {
            showMessageDialog(activity.getString(R.string.messgae_placing_order), activity)
            AppSession.session?.authManager?.let { authManager ->

                val handler = object : RequestCallback {
                    override fun deliver(
                        deliveryHint: String?,
                        resultObject: Int,
                        message: String?,
                        apiResponse: ApiResponse?
                    ) {
                        messageDialog?.dismiss()
                        when (resultObject) {
                            0 -> {
                                try {
                                    // The raw message body is parsed, not apiResponse; if parsing
                                    // fails, the error is printed and checkoutExtras is not
                                    // posted.
                                    val gson: CheckOutOrderExtras = Gson().fromJson(
                                        message,
                                        CheckOutOrderExtras::class.java
                                    )
                                    checkoutExtras.setValue(gson)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            1,
                            2 -> {
                                try {
                                    val errorResponse: PlaceOrderFailResponse = Gson().fromJson(  message,
                                        PlaceOrderFailResponse::class.java
                                    )

                                    // A repeated-order reply asks for confirmation, and its
                                    // positive button gets this model, the activity and this same
                                    // callback; other failures just show their extras text.
                                    if (errorResponse.repeatedOrder == true) {
                                        val builder = AlertDialog.Builder(activity,
                                            R.style.AlertDialogTheme
                                        )
                                        builder.setMessage(errorResponse.extras)
                                        builder.setNegativeButton(R.string.cancel, DialogChoiceListener.CANCEL)
                                        builder.setPositiveButton(R.string.place_order, ActionClickListener(this@CartSummaryViewModel, activity, this, 0))
                                        builder.create().show()
                                    } else {
                                        AppUtils.showAlert(
                                            activity,
                                            "",
                                            errorResponse.extras,
                                            false
                                        )
                                    }

                                } catch (e: Exception) {
                                    // If the failure body is not a PlaceOrderFailResponse, the raw
                                    // message is shown instead.
                                    AppUtils.showAlert(
                                        activity,
                                        "",
                                        message,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }

                authManager.placeMultipleOrders(
                    handler,
                    null,
                    wallet,
                    isWalletMax
                )
            }
        }
    }

    /** Recalculates the cart with a coupon code, or without the given sales credits. */
    fun refreshCart(code: String? = "", salesCredits: SalesCreditsData? = null) {
        // Both arguments go straight to calculateDiscount, so a blank code reuses the applied
        // code.
        calculateDiscount(code, salesCredits)
    }

    /**
     * Puts on each cart item the offer fields of its food in selectedFoodItems (the menu of the
     * discount reply), or of the catalogue food when no discount menu is set.
     */
    fun refreshPrices() {
        val cart = CartManager2.getInstance()
        // If selectedFoodItems holds duplicate food ids, the last one wins.
        val discounted = cart.selectedFoodItems?.associateBy { it.foodid }
        for (item in cart.getCartItemList()) {
            // Items without a foodid, or with no matching discounted or catalogue food, are
            // skipped and keep their earlier offer fields.
            val foodId = item.foodid?.split("~")?.first() ?: continue
            val food = discounted?.get(foodId) ?: cart.getFoodItem(foodId) ?: continue
            item.offer = food.offer
            item.preDiscountPrice = food.preDiscountPrice
            item.preDiscountDisplayPrice = food.preDiscountDisplayPrice
            item.calculatedOfferPrice = food.calculatedOfferPrice
        }
    }

    /**
     * Sends the chosen cart option (actionId UNIFIED_CART_OPTIONS, or UNIFIED_CART_OPTIONS_ADDRESS
     * for the delivery address); CartOptionsResponseHandler applies the reply to the cart and
     * CartOptionsCallback to this screen.
     */
    fun selectOption(item: OptionsItem?, actionId: String, activity: CartSummaryActivity) {
        // The selected option id is stored even when no auth manager exists and nothing is sent.
        CartManager2.getInstance().setSelectedOptionId(item?.id)
        AppSession.session.authManager?.let {
            val callback = CartOptionsCallback(this, item, activity)
            it.trackRequest(callback)
            // The cart is disabled and placingOrder is raised before sending; neither flag is
            // reset anywhere in this class.
            cartEnabled.setValue(false)
            placingOrder.setValue(true)
            val handler = CartOptionsResponseHandler(item, activity, it, callback)
            val apiRequest = ApiRequest(handler, callback, actionId)
            apiRequest.sendJson(1, "v2/app/unified/cartoptions", Gson().toJson(UnifiedCartOptionsRequest()))
        }
    }

    /** The user cleared an option: its value leaves the cart options. */
    fun removeValue(item: OptionsItem) {
        // Removes the value first, so any recalculation that follows is built without it.
        CartManager2.getInstance().extraOptions.remove(item.id)
        refreshOnOptionChange(item)
    }

    fun showMessageDialog(message: String?, activity: CartSummaryActivity) {
        try {
            // A null message shows an empty dialog; if show throws, the error is dropped and
            // messageDialog still holds the new dialog.
            messageDialog = MessageDialog(message ?: "")
            messageDialog?.show(activity.supportFragmentManager, activity.localClassName)
        } catch (e: Exception) {
        }
    }

    /**
     * A non-empty displayMessage comes first, and then each label goes on its own line, with null
     * labels as blank lines: "Hi" with labels [A, null] gives "Hi\nA\n\n". With no message and no
     * labels, the text is empty.
     */
    fun buildDisclaimer(displayMessage: String = "") {
        var disclaimer = StringBuilder()

        if (displayMessage.length > 0) {
            disclaimer.append(displayMessage)
            disclaimer.append("\n")
        }

        var disclaimerList =
            CartManager2.getInstance().getLabels()?.disclaimer?.cartSummaryPage ?: ArrayList<DisclaimerItem>()

        for (item in disclaimerList) {
            disclaimer.append( "${item.label ?: ""}\n")
        }
        disclaimerText.setValue(disclaimer.toString())
    }
}
