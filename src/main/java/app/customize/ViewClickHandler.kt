/*
 * Dispatches one click listener to one of many screen actions, chosen by an integer passed with a
 * target object when the listener is built. Each branch casts the target to a single expected type
 * and works only on that object and on shared singletons such as the app session, the cart
 * managers and the auth manager. The richest branches adjust a cart line's quantity, validate the
 * cart and confirm an order, start a card-link request, and send a partial order change. Results
 * from network calls reach the screens through callbacks registered on the auth manager before
 * each request is sent. A target of the wrong type for its number fails at the cast.
 */
package app.customize

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.FoodCustomizationActivity
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.activities.MenuAndCart
import com.pririnex.daldazo.address_management.views.SelectLocationActivity
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity
import com.pririnex.daldazo.chekout.views.UPIPaymentVerificationActivity
import com.pririnex.daldazo.global_search.GlobalSearchActivity
import com.pririnex.daldazo.home.ChooseFoodCourtActivity
import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity
import com.pririnex.daldazo.home.account.profile.ProfileActivity
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.LinkedSodexoRequest
import com.pririnex.daldazo.models.account.Foodorderlist
import com.pririnex.daldazo.models.order.PartialOrderItems
import com.pririnex.daldazo.models.order.RequestPartialOrderModify
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity
import com.pririnex.daldazo.scanandgo.ScanMenuActivity
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity
import com.pririnex.daldazo.webutils.WebAppViewActivity
import app.menu2.CartAdapter
import app.login.LoginFragment
import app.cart.CartManager
import app.cart.CartManager2
import app.viewmodel.LinkSodexoCallback
import app.network.ApiRequest
import app.network.ResponseHandler
import com.pririnex.daldazo.models.menu.LinkedSubItems
import app.databinding.FragmentAllergensBackdropBinding
import app.dialogs.FeedbackDialogFragment
import app.dialogs.FoodItemDialogFragment
import app.dialogs.PreBookingDateListFragment
import app.dialogs.PreOrderDateDialogFragment
import app.dialogs.TransactionReportFragment
import app.AppSession
import app.AppUtils
import org.json.JSONException
import org.json.JSONObject
import app.dinein.ChooseLocationFragment
import format.PriceFormatter
import app.foodcourt.listeners.AppUpdateDialogFragment
import orderhistory.OrderHistoryEvent
import orderhistory.PartialOrderModifyCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Click listener shared by several screens; [kind] selects which screen's action runs on [target].
 */
class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Runs the branch for the kind given at construction, on every click; the target is cast
     * inside each branch, so a mismatched pair throws a ClassCastException on the first click
     * rather than at construction.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Adds one to the customization quantity and shows the new value in the same step, so
            // the shown number and the stored one stay in step.
            0 -> {
                (target as FoodCustomizationActivity).let { t ->
                    t.quantity = (t.quantity + 1).also { t.binding.ratingTextView.text = it.toString() }
                }
            }
            // Hands the click on by clicking the cart fragment's header action button, so whatever
            // that button does runs unchanged; cartFragment must already exist.
            1 -> {
                (target as MainDashboard).let { t ->
                    t.cartFragment!!.binding.headerLayout.actionButton.performClick()
                }
            }
            2 -> {
                (target as MenuAndCart).binding.includedLayout.actionButton.performClick()
            }
            // Adds one unit to a cart line whose key comes from the clicked view's tag, and
            // refuses once the base item's stock limit is reached.
            3 -> {
                (target as CartAdapter).let { t ->
                    val donotAddtoCartFlag = view.tag as String
                    val cartManager = CartManager2.Companion.getInstance()
                    var maxQuantity = 0
                    try {
                        //Checking the live quantity of food item
                        val currentQuantity: Int =
                            cartManager.quantities[donotAddtoCartFlag]!!

                        //Check if baseIndex has some combos in cart
                        if (cartManager.cartItems.containsKey(donotAddtoCartFlag)) {
                            // A key with a tilde, such as "12~3", names a variant of base item
                            // "12"; the limit is checked against the base item's quantity, not the
                            // variant's.
                            var baseQuantity = currentQuantity

                            //if base index then create basefooditem key and get it from cartmanager
                            var baseFoodItemid = donotAddtoCartFlag
                            if (donotAddtoCartFlag.contains("~")) {
                                val arrayFoodItemId = donotAddtoCartFlag
                                    .split("~")
                                    .toTypedArray()
                                baseFoodItemid = arrayFoodItemId[0]
                                baseQuantity = cartManager.quantities[baseFoodItemid]!!
                            }

                            //Get food item object from cartManage
                            val foodItem = cartManager.foodItemsById[baseFoodItemid]!!

                            // Make sure the Quantity of the current food Item should
                            // be less than Basic Number Quantity of Food Item
                            if (baseQuantity >= foodItem.quantity) {
                                // A non-zero maxQuantity is what triggers the limit toast below;
                                // for example base quantity 5 and item quantity 5 gives
                                // maxQuantity 5 and no update.
                                maxQuantity = foodItem.quantity
                            } else {
                                // The line is rewritten with its own price, sub-items and linked
                                // sub-items, so only the quantity changes, rising by one.
                                val cartItem =
                                    cartManager.cartItems[donotAddtoCartFlag]!!
                                cartManager.updateCartItem(
                                    donotAddtoCartFlag,
                                    cartItem.price,
                                    JSONObject(cartItem.subitems as Map<*, *>),
                                    cartItem.linkedsubitems as HashMap<String?, ArrayList<LinkedSubItems?>?>?,
                                    currentQuantity + 1
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // Any missing key hits a non-null assertion and lands here; the click then
                        // counts as a normal change, not as a limit.
                        maxQuantity = 0
                    }

                    // Show the message if the item is already at its limit
                    if (maxQuantity == 0) {
                        // Zero covers both a successful increment and a key absent from cartItems,
                        // so the view model is told the cart changed in either case.
                        t.viewModel?.onCartChanged(true)
                    } else {
                        Toast.makeText(
                            t.context, "Max limit for this item is " + maxQuantity,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            4 -> {
                (target as SelectLocationActivity).let { t ->
                    t.hasLocationPermission = true
                    // Opens this app's system settings page, where the user can grant the
                    // permission by hand; the flag is set first so the screen knows a settings
                    // trip has begun.
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package URI points the settings page at this app instead of a general
                    // list.
                    val uri = Uri.fromParts("package", t.packageName, null)
                    i.data = uri
                    t.startActivity(i)
                }
            }
            5 -> {
                (target as CartSummaryActivity).let { t ->
                    if (AppSession.session.isPreorder()) {
                        var mealquantity = 0
                        val cartManager = CartManager2.Companion.getInstance()
                        // Required meals are meals per week times weeks, each defaulting to 1;
                        // with 3 per week over 2 weeks, 6 are needed, and a cart with 5 stops
                        // here.
                        val countofmeals = (cartManager.subscriptionOption?.selectedMealsPerWeek
                            ?: 1) * (cartManager.subscriptionOption?.selectedWeek ?: 1)
                        for (item in cartManager.getCartItemList()) {
                            for (weeks in item.weeks?.values!!) {
                                mealquantity = mealquantity + weeks.quantity
                            }
                        }
                        if (mealquantity < countofmeals) {
                            AppUtils.showMessageDialog(
                                t, "", "Please select " +
                                        (CartManager2.Companion.getInstance().subscriptionOption?.selectedMealsPerWeek
                                            ?: 1) +
                                        " Meal Kit(s) for each of the week(s)"
                            )
                            return
                        }
                    }
                    // Delivery orders below the minimum amount stop with a dialog that shows that
                    // minimum as a formatted price.
                    if (AppSession.session.isDelivery()) {
                        if (t.orderTotal
                            < CartManager2.Companion.getInstance().minimumDeliveryAmount
                        ) {
                            AppUtils.showMessageDialog(
                                t, "", t.getString(R.string.minimum_order_is)
                                        + PriceFormatter.withCurrency(
                                    AppUtils.toPriceString(
                                        CartManager2.Companion.getInstance().minimumDeliveryAmount
                                    )
                                )
                            )
                            return
                        }
                    }

                    //Check if there any item option mandatory and no item selected
                    val viewModel = t.viewModel
                    val cartManagerInstance = CartManager2.Companion.getInstance()
                    // A single mobile option with no entry in extraOptions blocks checkout only
                    // when it is mandatory; its message falls back to "Please add" plus its label.
                    val selectedItemOption = cartManagerInstance.mobileOption
                    var isValid = true
                    if (selectedItemOption != null) {
                        // Get custom message if available
                        var message = selectedItemOption.message
                        val optionId = selectedItemOption.id
                        // If no custom message, use default format

                        if (message.isNullOrEmpty()) {
                            message = "Please add " + selectedItemOption.label
                        }

                        // Check if selection is missing for mandatory option
                        if (!cartManagerInstance.extraOptions.containsKey(optionId)) {
                            if (selectedItemOption.mandatory) {
                                // Show message and stop further processing
                                AppUtils.showMessageDialog(t, "", message)
                                isValid = false
                            }
                        }
                    }

                    if (!isValid) {
                        return
                    }

                    // Each cart option is checked in turn and the first failing mandatory one
                    // stops the loop, so only one message shows at a time.
                    val cartOptions = cartManagerInstance.cartOptions
                    if (cartOptions != null) {
                        for (option in cartOptions.options) {
                            // A mandatory option fails if it is not selected, or if it is a non-text option
                            // whose selection is not one of its order values
                            if ((!cartManagerInstance.extraOptions.containsKey(option.id)
                                        || (option.type != "text" && option.order?.contains(
                                    cartManagerInstance
                                        .extraOptions[option.id] as? String
                                ) == false))
                                && option.mandatory
                            ) {
                                option.toString()
                                // A missing option message is replaced by a resource string filled
                                // with the option's label. Under the rule above, a non-text option
                                // with allowed values "A" and "B" fails on a selection of "C", or
                                // on a value that is not a String, since the safe cast gives null;
                                // an option whose order list is null is not checked against any
                                // values.
                                val msg = option.message
                                    ?: viewModel.mApplication.getString(R.string.please_fill_mandatory_field_label, option.label)
                                AppUtils.showMessageDialog(t, "", msg)
                                isValid = false
                                break
                            }
                        }
                    }

                    if (!isValid) {
                        return
                    }

                    // Payment types "mixed" and "payment" leave the confirmation dialog out and
                    // open the payment screen, whose result comes back under request code 1008.
                    if (t.getPaymentType() == "mixed" || t.getPaymentType() == "payment") {
                        val intent = Intent(t, PaymentInfoActivity::class.java)
                        t.startActivityForResult(intent, 1008)
                        return
                    }
                    val builder = AlertDialog.Builder(t, R.style.AlertDialogTheme)
                    // For "nonpayment", any case, the confirmation text comes from the cart
                    // labels, trimmed.
                    if ("nonpayment".equals(
                                t.getPaymentType(),
                                ignoreCase = true
                            )
                    ) {
                        val placeOrderMessage = CartManager2.Companion
                            .getInstance().labels?.placeOrderConfirmMessage
                        val processedMessage = placeOrderMessage?.let {
                            it.trim().toString()
                        }
                        // Check if message is null or empty
                        if (processedMessage.isNullOrEmpty()) {
                            // With no confirmation text the order is placed at once, without a
                            // dialog.
                            val viewModel = t.viewModel
                            viewModel.placeOrder(t, null, true, false)
                            return
                        }

                        // Build Alert Dialog with message
                        builder.setMessage(processedMessage)
                            .setNegativeButton(
                                t.getString(R.string.no),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int -> })
                            .setPositiveButton(
                                t.getString(R.string.yes),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
                                    val viewModel = t.viewModel
                                    viewModel.placeOrder(t, null, true, false)
                                })
                    } else {
                        val appSession = AppSession.session
                        val user = appSession.user

                        // The message names the cart's restaurant when it has a non-empty name,
                        // else the user's selected food court; the non-null assertion means a
                        // session without a user throws here.
                        var fcname = user!!.selectedfoodcourtname
                        val cartManagerName = CartManager2.Companion.getInstance()
                        if (cartManagerName.restaurant?.name.isNullOrEmpty().not()) {
                            fcname = cartManagerName.restaurant?.name
                        }

                        var datemessage: String? = null

                        // The message is picked in order: a fixed text for this flavor's
                        // pre-orders, none for dine-in, and a scheduled date and slot for
                        // orderType "preorder".
                        if ("foodforme" == AppUtils.getAppFlavor() && appSession.isPreorder()) {
                            datemessage =
                                "Your pre scheduled order is ready to place. Press Yes to place the order!"
                        } else if (t.viewModel.orderType == "dinein") {
                            //no label
                        } else if (t.viewModel.orderType == "preorder") {
                            try {
                                val cartManagerPreBook = CartManager2.Companion.getInstance()
                                // The slot name from slotDetails is replaced by the pre-booking's
                                // session when a pre-booking exists, or by an empty string if its
                                // session is null.
                                var timeslot: String = cartManagerPreBook.slotDetails!!.getString("timeslot")
                                val preBooking = cartManagerPreBook.preBooking
                                if (preBooking != null) {
                                    timeslot = preBooking.session ?: ""
                                }
                                val dateslot: String =
                                    cartManagerPreBook.slotDetails!!.getString("dateslot") + " "
                                // dateslot is read as day-month-year with a midnight time added;
                                // the format uses the default locale.
                                val df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                                var date: Date? = null
                                try {
                                    date = df.parse("$dateslot 00:00:00")
                                } catch (ex: Exception) {
                                    // If parsing fails the current time is used, so the message
                                    // still shows a date.
                                    date = df.parse(df.format(Date()))
                                }
                                // The date is shown with a short month name, and the food court
                                // name is left out of the message when none is known.
                                val dateslotDisplay = SimpleDateFormat("dd-MMM-yyyy").format(date!!)

                                datemessage = if (fcname != null) {
                                    t.getString(R.string.your_order_is_scheduled_on) + " " +
                                            dateslotDisplay + " " +
                                            t.getString(R.string.for_the_slot) + " " +
                                            timeslot + " " +
                                            t.getString(R.string.at) + " " +
                                            fcname +
                                            ". " + t.getString(R.string.press_yes_to_place_the_pre_order)
                                } else {
                                    t.getString(R.string.your_order_is_scheduled_on) + " " +
                                            dateslotDisplay + " " +
                                            t.getString(R.string.for_the_slot) + " " +
                                            timeslot +
                                            ". " + t.getString(R.string.press_yes_to_place_the_pre_order)
                                }
                            } catch (ex: Exception) {
                                // Any failure while building the scheduled message leaves
                                // datemessage null, so the generic outlet text below is used.
                                ex.printStackTrace()
                            }
                        }

                        val message: String
                        // With no computed text the same resource string is used for every order
                        // type.
                        if (datemessage == null) {
                            message =
                                if (t.viewModel.orderType == "dinein" || t.viewModel.orderType == "preorder") {
                                    t.getString(R.string.please_ensure_that_you_are_around_the_outlet_press_yes_to_place_the_order)
                                } else {
                                    t.getString(R.string.please_ensure_that_you_are_around_the_outlet_press_yes_to_place_the_order)
                                }
                        } else {
                            message = datemessage
                        }

                        // Both branches end in a Yes/No dialog whose Yes places the order with the
                        // same arguments as the no-dialog path.
                        builder.setMessage(message)
                            .setNegativeButton(
                                t.getString(R.string.no),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int -> dialog?.dismiss() })
                            .setPositiveButton(
                                t.getString(R.string.yes),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
                                    val viewModel = t.viewModel
                                    viewModel.placeOrder(t, null, true, false)
                                })
                    }

                    val dialog = builder.create()
                    // Outside taps do not close the dialog, so it ends only by a button press or
                    // the back key.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
            6 -> {
                (target as CheckOutSuccessActivity).let { t ->
                    val analyticsManager2 = t.viewModel
                    // The view model first gets the current page as a 1-based position; when not
                    // on the first page, the pager steps back one page and the new 1-based
                    // position is sent again.
                    analyticsManager2.selectPosition(t.mBinding.viewPager.currentItem + 1)
                    var posProduct1 = t.mBinding.viewPager.currentItem
                    if (posProduct1 > 0) {
                        posProduct1--
                        t.mBinding.viewPager.currentItem = posProduct1
                        t.viewModel.selectPosition(t.mBinding.viewPager.currentItem + 1)
                    } else if (posProduct1 == 0) {
                        t.mBinding.viewPager.currentItem = posProduct1
                    }
                }
            }
            7 -> {
                (target as PaymentInfoActivity).let { t ->
                    val mCallbackHandler = t.viewModel
                    val appSession = AppSession.session
                    val authManager = appSession.authManager!!
                    val callback = LinkSodexoCallback(mCallbackHandler)
                    // The callback is registered before the request is sent so the reply has a
                    // receiver.
                    authManager.registerCallback(callback)

                    // Reference id: 'L', the last three digits of the mobile number, 'Z' and a timestamp
                    val builder = StringBuilder().append('L')
                    val suffix: String = try {
                        var mobile = appSession.user?.mobilenumber
                        if (mobile.isNullOrEmpty() || mobile.length < 3) {
                            // Shorter or missing numbers are replaced by a random value from 100
                            // to 999, so the suffix always has three digits; a number ending in
                            // 4321 gives suffix 321.
                            mobile = (Random().nextInt(900) + 100).toString()
                        }
                        mobile.substring(mobile.length - 3)
                    } catch (e: Exception) {
                        (Random().nextInt(900) + 100).toString()
                    }
                    authManager.referenceId = builder.append(suffix).append('Z')
                        .append(SimpleDateFormat("ddMMyyHHmmss", Locale.getDefault()).format(Date()))
                        .toString()
                    // The stored cookie string, or empty if none is stored, goes into the link
                    // request with the reference id.
                    val cookie = AppSession.session.appContext!!
                        .getSharedPreferences("cookie", 0).getString("cookie", "").toString()
                    val linkRequest = LinkedSodexoRequest(authManager.referenceId, cookie)

                    // Create and execute API request
                    // The request manager's own legacy reading: LINKSODEXOCARD hands on the reply's "extras".
                    val handler = authManager
                    val request =
                        ApiRequest(handler, callback, "LINKSODEXOCARD")
                    // The request body is the Gson JSON of the link request.
                    request.send(1, "v2/app/service/linksodexocard", Gson().toJson(linkRequest))
                }
            }
            8 -> {
                (target as UPIPaymentVerificationActivity).let { t ->
                    // Cancel: one last status check; an unpaid order closes the screen.
                    t.verifyPayment(t.cancelAction)
                }
            }
            9 -> {
                (target as PreBookingDateListFragment).let { t ->
                    val preBookingDate = t.viewModel.selectedDate
                    // With no selected date, the dialog just closes and the label and data stay as
                    // they are.
                    if (preBookingDate != null) {
                        t.viewModel.selectedDateLabel.value = preBookingDate.label
                        t.viewModel.refresh()
                    }
                    t.dismiss()
                }
            }
            10 -> {
                (target as FeedbackDialogFragment).let { t ->
                    if (t.feedbackUrl != null)
                        // The feedback page opens only when a URL is set; the dialog closes either
                        // way.
                        AppUtils.openWebPage(
                            t.requireContext(), t.feedbackUrl,
                            "Feedback", false, false, "feedback", null, null
                        )
                    t.dismiss()
                }
            }
            11 -> {
                (target as FoodItemDialogFragment).let { t ->
                    t.binding.closeButton.performClick()
                }
            }
            12 -> {
                (target as PreOrderDateDialogFragment).let { t ->
                    val viewModel = t.viewModel
                    // A toggle state of zero clears every date and disables confirm; any other
                    // state selects all and enables it.
                    val selected = t.binding.selectAllToggle.state
                    val value = viewModel.dates.value
                    if (value != null) {
                        for (date in value) {
                            date._isSelected = selected != 0
                        }
                    }
                    t.binding.confirmButton.isEnabled = t.binding.selectAllToggle.state != 0
                    // The whole list is redrawn because every row's selection may have changed.
                    t.adapter.notifyDataSetChanged()
                }
            }
            13 -> {
                (target as TransactionReportFragment).let { t ->
                    if (t.isValidDateRange()) {
                        t.listener?.onDateRangeSelected(t.firstDate, t.secondDate)
                    }
                }
            }
            14 -> {
                (target as ChooseLocationFragment.FoodCourtAdapter.FoodCourtViewHolder).let { t ->
                    try {
                        // The row's position picks the food court's key, name and thumbnail hash
                        // from the fragment's adapter.
                        val position = t.adapterPosition
                        AppUtils.hideKeyboardFrom(
                            t.fragment
                                .activity, t.fragment.binding.searchView
                        )
                        // The cart is reset before switching food courts; a key that cannot be
                        // read stays empty but the switch still goes ahead.
                        CartManager.getInstance().reset()
                        var keyid = ""
                        try {
                            keyid = t.fragment.adapter.filteredItems.getJSONArray(position).getString(0)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        val foodtypeSelected = t.fragment.adapter.getName(position)
                        t.fragment.binding.emptyTextView.text =
                            foodtypeSelected
                        // The chosen name is stored and the adapter redrawn before the dashboard
                        // is told about the selection.
                        t.fragment.selectedName = foodtypeSelected
                        t.fragment.adapter.notifyDataSetChanged()
                        t.fragment.dashboard.onFoodCourtSelected(
                            keyid,
                            t.fragment.selectedName
                        )
                        val activity =
                            t.fragment.activity
                        // The thumbnail hash is saved before loadFoodCourtImage runs; apply
                        // updates the in-memory preferences at once, so a later read in the same
                        // process sees the new value.
                        val img = t.fragment.adapter.getThumbnailHash(position)
                        val sharedPreferences =
                            activity!!.getSharedPreferences("FoodCourtImage", Activity.MODE_PRIVATE)
                        val editor =
                            sharedPreferences.edit()
                        editor.putString("FoodCourtImage", img)
                        editor.apply()
                        t.fragment.loadFoodCourtImage()
                        t.fragment.resetDrawerHint()
                    } catch (e: Exception) {
                        // Any failure leaves the steps already done in place; later steps are
                        // skipped.
                        e.printStackTrace()
                    }
                }
            }
            15 -> {
                (target as GlobalSearchActivity).let { t ->
                    t.startActivity(
                        Intent(
                            t,
                            CartSummaryActivity::class.java
                        )
                    )
                }
            }
            16 -> {
                (target as ManagePreferencesActivity).let { t ->
                    AppUtils.shareText(
                        t,
                        "Parents Access URL " + t.preferences!!.parentsaccessurl
                    )
                }
            }
            17 -> {
                (target as FragmentAllergensBackdropBinding).let { t ->
                    BottomSheetBehavior.from(t.root)
                        .state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            18 -> {
                (target as ProfileActivity).let { t ->
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(t, R.style.AlertDialogTheme)
                    // The negative button carries the yes label and starts the delink with a
                    // progress dialog; the positive button carries no and only dismisses.
                    builder.setNegativeButton(t.resources.getString(R.string.yes),
                        DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
                            AppUtils.showProgressDialog(
                                t,
                                "",
                                t.getString(R.string.fetching_data),
                                false,
                                true
                            )
                            AppSession.session.authManager?.delinkSodexoCard(t)
                        })
                    builder.setPositiveButton(
                        t.resources.getString(R.string.no),
                        DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int -> dialog?.dismiss() })

                    val alertDialog = builder.create()
                    // The message is set on the built dialog just before it is shown.
                    alertDialog.setMessage(t.getString(R.string.do_you_want_to_delink_your_sodexo_card))
                    alertDialog.show()
                }
            }
            19 -> {
                (target as AppUpdateDialogFragment).let { t ->
                    t.dismissMessage()
                    try {
                        t.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id="
                                            + t.context?.packageName
                                )
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If no app handles the store URI, the same listing opens as a web page.
                        t.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + t.context?.packageName
                                )
                            )
                        )
                    }
                }
            }
            20 -> {
                (target as PartialOrderCancellationFragment).let { t ->
                    t.binding.submitButton.isClickable =
                        false
                    val foodlistviewmodel =
                        t.viewModel
                    val changedfooditems = ArrayList<Foodorderlist>()

                    // A line counts as changed when its new quantity differs from its ordered
                    // quantity.
                    for (foodOrderList in foodlistviewmodel.foodItems) {
                        if (foodOrderList.quantity != foodOrderList.newQuantity) {
                            changedfooditems.add(foodOrderList)
                        }
                    }
                    // With no changes the screen is just dismissed.
                    if (changedfooditems.size > 0) {
                        var newQuantity = 0
                        for (foodOrderList in foodlistviewmodel.foodItems) {
                            newQuantity += foodOrderList.newQuantity
                        }

                        // When every new quantity adds up to zero the whole order goes to the
                        // clear path instead of a partial change.
                        if (newQuantity == 0) {
                            foodlistviewmodel.clearCartButtonClicked()
                        } else {
                            val orderList = ArrayList<Foodorderlist>()
                            for (foodOrderList in foodlistviewmodel.foodItems) {
                                if (foodOrderList.quantity != foodOrderList.newQuantity) {
                                    orderList.add(foodOrderList)
                                }
                            }

                            // Changed lines take their new quantity before the request is built,
                            // so the view model's items already show the change; for example 2 to
                            // 1 sends that item with quantity 1.
                            for (foodOrderList in orderList) {
                                foodOrderList.quantity = foodOrderList.newQuantity
                            }
                            val orderItems = ArrayList<PartialOrderItems>()
                            for (foodOrderList in orderList) {
                                orderItems.add(
                                    PartialOrderItems(
                                        foodOrderList.foodid,
                                        foodOrderList.quantity,
                                        foodOrderList.sequence_id
                                    )
                                )
                            }
                            // Only the changed lines go into the request, each as food id, new
                            // quantity and sequence id, with the order id.
                            val partialOrderApiRequest = RequestPartialOrderModify(
                                foodlistviewmodel.order!!.orderid,
                                orderItems
                            )
                            val partialOrderRequestjson: String = Gson()
                                .toJson(
                                    partialOrderApiRequest,
                                    RequestPartialOrderModify::class.java
                                )
                            val jsonObject: JSONObject?
                            jsonObject = JSONObject(partialOrderRequestjson)

                            // The search is cleared before the request is sent.
                            foodlistviewmodel.orderState.value =
                                OrderHistoryEvent.ClearSearch.INSTANCE

                            val appSession: AppSession = AppSession.session
                            val authManager =
                                appSession.authManager
                            // Without an auth manager nothing is sent, though the quantities above
                            // stay changed.
                            if (authManager != null) {
                                val callback =
                                    PartialOrderModifyCallback(foodlistviewmodel)
                                // The callback is registered with the auth manager and also passed
                                // to the response handler and the request.
                                authManager.registerCallback(callback)
                                val resultHandler = ResponseHandler(
                                    authManager,
                                    callback, 8
                                )
                                val request = ApiRequest(
                                    resultHandler, callback,
                                    "PartialOrderCancel"
                                )
                                request.send(
                                    1,
                                    "v2/app/order/partialordermodify",
                                    jsonObject.toString()
                                )
                            }
                        }
                    } else {
                        foodlistviewmodel.orderState.value =
                            OrderHistoryEvent.Dismiss.INSTANCE
                    }
                }
            }
            21 -> {
                (target as OTPVerificationActivity).let { t ->
                    t.clearOtpInput()
                    // The loader shows while a new code is requested with the stored resend
                    // request.
                    t.mBinding.loader.visibility =
                        View.VISIBLE
                    AppUtils.hideKeyboard(t)
                    val appSession = AppSession.session
                    val authManager =
                        appSession.authManager
                    authManager?.resendOtp(t, t.resendAuthRequest)
                }
            }
            22 -> {
                (target as LoginFragment).let { t ->
                    val heading = t.getString(R.string.support)
                    // Opens the support web page under the localized Support heading.
                    t.openWebPage(heading, "support")
                }
            }
            23 -> {
                (target as ScanAndGoActivity).let { t ->
                    val intent = Intent(t, ChooseFoodCourtActivity::class.java)
                    // Opens food court selection; its result comes back under request code 1007.
                    t.startActivityForResult(intent, 1007)
                }
            }
            24 -> {
                (target as ScanMenuActivity).let { t ->
                    t.finish()
                }
            }
            25 -> {
                (target as SubscriptionDetailsActivity).let { t ->
                    t.onBackPressed()
                }
            }
            26 -> {
                // A clickable link: the click goes on to the link's own listener.
                (target as View.OnClickListener).onClick(view)
            }
            else -> {
                (target as WebAppViewActivity).let { t ->
                    t.openReport()
                }
            }
        }
    }
}
