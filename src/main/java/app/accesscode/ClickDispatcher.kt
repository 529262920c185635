/*
 * Routes click events from many screens through one View.OnClickListener: onClick switches on the
 * integer type, casts target to the class that kind expects and calls into it. Many kinds only
 * dismiss, finish, navigate back or forward to a listener. Kind 11 picks a pre-order date, kind 13
 * checks a restaurant row and prepares the shared CartManager before opening its menu, kinds 21
 * and 22 send verify and signup requests through AppSession's authManager, and kind 23 validates a
 * sub-menu selection and writes it to CartManager2. Type and target must be created as a matching
 * pair, because a mismatch only fails, as a ClassCastException, when the view is clicked.
 */
package app.accesscode

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.AppSession
import app.AppUtils
import app.address.AddressListAdapter
import app.cart.CartManager
import app.cart.CartManager2
import app.cart2.CartDialogClickListener
import app.dialogs.CalendarDialogFragment
import app.dialogs.PreOrderDateDialogFragment
import app.dialogs.PreorderScheduleDialog
import app.dialogs.SlotSelectionDialogFragment
import app.dialogs.TransactionReportFragment
import app.dinein.RestaurantListFragment
import app.dinein.SlotBookingFragment
import app.discount.JsonMapper
import app.menu2.AllergenListAdapter
import app.menu2.MenuItemAdapter
import app.network.ApiRequest
import app.network.ApiResponseHandler2
import app.signup.LoginResultListener
import app.signup.SignupFragment
import app.util.ViewUtils
import com.pririnex.compass.R
import com.pririnex.daldazo.accesscode.AccessCodeActivity
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.activities.MenuAndCart
import com.pririnex.daldazo.chekout.CafePassActivity
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.chekout.views.UPIPaymentVerificationActivity
import com.pririnex.daldazo.dialog.AdsWebViewActivity
import com.pririnex.daldazo.fcm.FCMMessagingService
import com.pririnex.daldazo.home.account.WalletActivity
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment
import com.pririnex.daldazo.home.history.OrderRefundSuccessFragment
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment
import com.pririnex.daldazo.home.menu.MenuActivity
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.UnifiedPageRequest
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.login.AuthRequest
import com.pririnex.daldazo.submenu.SubMenuActivity
import java.util.Calendar
import java.util.Locale
import orderhistory.CancellationReasonDialogFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * Click listener shared by several screens; [type] selects the handler and [target] is the object it acts on.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Runs the sub-menu checks in a fixed order, then saves the line and closes the screen:
     * attribute minimums, group minimums, the activity's and then the view model's
     * validateSelections, the per-food quantity limit, then the cart write. Any failed check
     * returns early, leaving the activity open and the cart unchanged. Only JSONException is
     * caught here; a failed !! or cast is not.
     */
    private fun onSubmitClick(view: View) {
        val a = target as SubMenuActivity
        val tag = SubMenuActivity.DEFAULT_VALUE
        try {
            // unitPrice is brought up to date before the checks and the cart write below.
            a.mViewModel.recalculateTotal()
            // A null list means no attributes are checked. subMenu and attributes are dereferenced
            // with !!, so a listed item without an attribute entry throws NullPointerException.
            for (submenuItem in a.mViewModel.subMenu!!.list ?: ArrayList()) {
                val attribute = a.mViewModel.subMenu!!.attributes!![submenuItem]!!
                // Only multi-select attributes with a positive minimum are checked; the as Boolean
                // cast fails if multiple is not a Boolean.
                if (attribute.multiple as Boolean && attribute.min > 0) {
                    // The attribute minimum is checked only when cartSubMenu has the attribute,
                    // so an attribute with no selection passes this check.
                    if (a.mViewModel.cartSubMenu.has(submenuItem)) {
                        // Group entries are not counted as selections. For example, with min 2,
                        // linked items [a, group, b] count 2 and pass, while [a, group] count 1
                        // and show the alert.
                        val selectedCount = a.mViewModel.linkedItems[submenuItem]?.count { it.type != "group" } ?: 0
                        if (selectedCount < attribute.min) {
                            // The message gets the minimum and the attribute name; returning here
                            // keeps the user on the screen to add more.
                            AppUtils.showAlert(a, "", a.getString(R.string.minimum_items_must_be_selected,
                                    attribute.min.toString(), submenuItem))
                            return
                        }
                    }
                }
                // extras maps each option key of this attribute to its option, and only
                // multi-select groups with a positive rules.min are enforced.
                val options = a.mViewModel.subMenu!!.extras?.get(submenuItem)
                if (options != null) {
                    for ((key, value) in options) {
                        if (value.type == "group" && value.rules?.multiple == true) {
                            val min = value.rules!!.min
                            if (min > 0) {
                                val index = a.mViewModel.indexOfLinkedItem(submenuItem, key)
                                // A group is enforced only when indexOfLinkedItem finds it among the
                                // selections; a negative index skips its minimum.
                                if (index >= 0) {
                                    // The group's size is its item count. For example, min 2 with
                                    // one chosen item shows the alert naming the group key.
                                    val size = a.mViewModel.linkedItems[submenuItem]?.get(index)?.items?.size ?: 0
                                    if (size < min) {
                                        AppUtils.showAlert(a, "", a.getString(R.string.minimum_items_must_be_selected,
                                                min.toString(), key))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Either validation returning false ends the click with nothing saved and the screen
            // left open.
            if (!a.validateSelections()) {
                return
            }
            if (!a.mViewModel.validateSelections(a)) {
                return
            }
            // The combined quantity may not exceed the item's limit. For example, a limit of 3
            // with a total of 4 shows the toast.
            // The total is what the cart holds of this food once this line is saved: an edited
            // line replaces its old quantity.
            val inCart = CartManager2.instance.getFoodCount(a.foodId!!)
            // For example, with 5 of this food in the cart, an edited line of 2 changed to 3 gives
            // 5 - 2 + 3 = 6, while a new line of 3 gives 5 + 3 = 8. A null cartOrderItem counts as
            // 0.
            val totalQuantity = if (a.mViewModel.isEditing) inCart - (a.mViewModel.cartOrderItem?.quantity ?: 0) + a.mViewModel.quantity
                    else inCart + a.mViewModel.quantity
            // The comparison is strict, so a total equal to the limit is accepted.
            if (totalQuantity > a.mViewModel.foodItem!!.quantity) {
                Toast.makeText(a, a.getString(R.string.a_maximum_limit_for_item,
                        a.mViewModel.foodItem!!.quantity.toString()), Toast.LENGTH_LONG).show()
                return
            }
            // A quantity of 0 skips the cart write, but the screen still finishes with a result
            // below.
            if (a.mViewModel.quantity != 0) {
                if (!a.mViewModel.isEditing) {
                    // A new line is keyed by the activity's foodId, while an edit (the branch
                    // below) updates the line under the foodid of the cart item being edited. The
                    // map cast is unchecked.
                    CartManager2.instance.addItemToCart(a.foodId!!, a.mViewModel.unitPrice, a.mViewModel.cartSubMenu,
                            a.mViewModel.linkedItems as HashMap<String?, ArrayList<LinkedSubItems?>?>, a.mViewModel.quantity)
                } else {
                    val foodId = a.mViewModel.cartOrderItem?.foodid
                    CartManager2.instance.updateCartItem(foodId!!, a.mViewModel.unitPrice, a.mViewModel.cartSubMenu,
                            a.mViewModel.linkedItems as HashMap<String?, ArrayList<LinkedSubItems?>?>, a.mViewModel.quantity)
                }
            }
            val intent = Intent()
            intent.putExtra("result", "nothing")
            // -1 equals Activity.RESULT_OK, so the caller's onActivityResult sees success with the
            // result extra set to nothing.
            a.setResult(-1, intent)
            a.finish()
            AppUtils.hideKeyboard(a, a.mBinding.root)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the handler by type; each branch casts target, so the target must be the class that
     * branch names.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val a = target as AccessCodeActivity
                val tag = AccessCodeActivity.defaultFlag
                val string = a.getString(R.string.support)
                val request = UnifiedPageRequest("support")
                // The spinner is shown before the request, and UrlResponseHandler receives the
                // support title.
                a.setLoading(true)
                // The ?. call skips the request when authManager is null. UrlResponseHandler
                // receives the activity and the support title.
                AppSession.session.authManager?.fetchUnifiedPages(UrlResponseHandler(a, string), request)
            }
            1 -> {
                val a = target as MainDashboard
                val tag = MainDashboard.DEFAULT_INDEX
                val intent = Intent(a, CartSummaryActivity::class.java)
                intent.putExtra("cartpreloadedopenonce", false)
                // Request code 1000 brings the cart summary's result back to this dashboard's
                // onActivityResult. cartpreloadedopenonce is passed as false.
                a.startActivityForResult(intent, 1000)
            }
            2 -> {
                val h = target as AllergenListAdapter
                // Nothing happens when onItemClick has not been set.
                h.onItemClick?.invoke()
            }
            3 -> {
                val h = target as MenuItemAdapter.MenuItemViewHolder
                // The click is forwarded to the row's add button, so the row and the button run
                // the same add logic.
                h.binding.addButton.performClick()
            }
            4 -> {
                val h = target as AddressListAdapter
                val tag = AddressListAdapter.AddAddressViewHolder.ITEM_TYPE
                // Nothing happens when the adapter has no listener.
                h.listener?.onAddAddressClick()
            }
            5 -> {
                val a = target as CafePassActivity
                val tag = CafePassActivity.DEFAULT_STATUS
                a.onBackPressed()
            }
            6 -> {
                val a = target as UPIPaymentVerificationActivity
                val tag = UPIPaymentVerificationActivity.defaultCode
                // The verify call uses the activity's current verifyAction, and the verifying
                // state is shown after the call is made.
                a.verifyPayment(a.verifyAction)
                a.showVerifyingState()
            }
            7 -> {
                val a = target as AdsWebViewActivity
                val tag = AdsWebViewActivity.NO_VALUE
                a.finish()
            }
            8 -> {
                val d = target as SlotSelectionDialogFragment
                val tag = SlotSelectionDialogFragment.DEFAULT_CODE
                // The listener is told ViewMenuOnly before the dialog is dismissed.
                d.listener?.onResult("ViewMenuOnly")
                d.dismiss()
            }
            9 -> {
                val d = target as CalendarDialogFragment
                val tag = CalendarDialogFragment.DEFAULT_CODE
                // Goes through dialog?. so it does nothing when the fragment has no dialog.
                d.dialog?.dismiss()
            }
            10 -> {
                val d = target as PreOrderDateDialogFragment
                val tag = PreOrderDateDialogFragment.NO_VALUE
                d.dismiss()
            }
            11 -> {
                val f = target as PreorderScheduleDialog
                val tag = PreorderScheduleDialog.DEFAULT_VALUE
                try {
                    // The clicked view's tag must be an Int index into dates. A non-Int tag or an
                    // index out of range throws and is caught below, leaving the selection
                    // unchanged.
                    val index = view.tag as Int
                    // The selected date is stored as the date's string form, and the adapter is
                    // refreshed to redraw which date is selected.
                    f.selectedDate = f.dates[index].toString()
                    f.dateAdapter.notifyDataSetChanged()
                    // Time slots are filtered to the chosen day only when chooseTime is false,
                    // using a Calendar set to that date.
                    if (!f.chooseTime) {
                        val date = f.dates[index]
                        val c = Calendar.getInstance()
                        c.setTime(date)
                        f.filterSlots(c)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            12 -> {
                val f = target as TransactionReportFragment
                val tag = TransactionReportFragment.DEFAULT_INDEX
                f.dialog?.dismiss()
            }
            13 -> {
                // Opens the tapped restaurant's menu after guard checks; each failed check returns
                // with at most an alert. Row data comes from the adapter's rows JSONArray and is
                // read by column through adapter.headers.
                val holder = target as RestaurantListFragment.RestaurantAdapter.RestaurantViewHolder
                val tag = RestaurantListFragment.RestaurantAdapter.RestaurantViewHolder.VIEW_TYPE
                var restaurantId: String? = null
                var unavailableMessage = ""
                try {
                    // The row for this holder's position. A position of -1
                    // (RecyclerView.NO_POSITION) makes getJSONArray throw, and the outer catch
                    // prints the error.
                    val jsonArray = holder.parentAdapter.rows.getJSONArray(holder.adapterPosition)
                    // The pre-order guard applies only when the dashboard has exactly two page
                    // titles.
                    if ((holder.parentAdapter.fragment.activity as MainDashboard).pageTitles.size == 2) {
                        val cart = CartManager.instance
                        // A pre-order whose pendingOrder is empty has no details yet.
                        if (cart.isPreorder && cart.pendingOrder.length() == 0) {
                            // A pre-order without details sends the user back to the dashboard
                            try {
                                val activity = holder.parentAdapter.fragment.activity as MainDashboard
                                // Inside this branch pageTitles.size is 2, so the index passed to
                                // updatePreOrderState is 0.
                                activity.updatePreOrderState(true, if (activity.pageTitles.size != 2) 1 else 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                    // When an employee id is required and none is saved under employeeid, the tap
                    // returns with no message.
                    if (CartManager.instance.requiresEmployeeId) {
                        val context = holder.parentAdapter.fragment.activity!!
                        if (context.getSharedPreferences("employeeid", 0).getString("employeeid", "")!!.isEmpty()) {
                            return
                        }
                    }
                    val fragment = holder.parentAdapter.fragment
                    // Delivery checks delivery timings and always passes false, so the pre-order flag
                    // only affects non-delivery.
                    val available = if (fragment.isDelivery) {
                        AppUtils.isWithinTimings(fragment.adapter.getDeliveryServingTime(jsonArray), false)
                    } else {
                        AppUtils.isWithinTimings(fragment.adapter.getGeneralServingTime(jsonArray), fragment.isPreorder)
                    }
                    // The buffet flag decides below both whether the restaurant may open when not
                    // allowed and whether it is tracked in specialRestaurants.
                    val selectable = fragment.adapter.isBuffet(jsonArray)
                    try {
                        // restaurantId stays null when the uniqid column is missing or unreadable,
                        // and that null is then used for aliveNames, specialRestaurants and
                        // kitchenNotes.
                        restaurantId = jsonArray.getString(fragment.adapter.headers.indexOf("uniqid"))
                    } catch (e: JSONException) {
                    }
                    // A restaurant is allowed during pre-order, or when its id is in aliveNames.
                    val allowed = holder.parentAdapter.fragment.isPreorder ||
                            holder.parentAdapter.aliveNames.contains(restaurantId)
                    // The menu opens only when the restaurant is available and is a buffet or
                    // allowed. For example, available but neither buffet nor allowed shows
                    // temporarily_down; not available shows the restaurant's own message.
                    if (!(selectable || allowed) || !available) {
                        if (available) {
                            RestaurantListFragment.showAlert(fragment, fragment.getString(R.string.temporarily_down))
                            return
                        }
                        try {
                            // The unavailable message comes from the row's extras JSON, using the
                            // delivery or dine-in key. If it cannot be read, the alert shows the
                            // initial empty message.
                            unavailableMessage = JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras")))
                                    .getString(if (fragment.isDelivery) "del_rest_na_message" else "rest_na_message")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        RestaurantListFragment.showAlert(holder.parentAdapter.fragment, unavailableMessage)
                        return
                    }
                    val intent = Intent(fragment.activity, MenuAndCart::class.java)
                    intent.putExtra("ordertype", fragment.orderType)
                    intent.putExtra("restuarantname", fragment.adapter.getName(jsonArray))
                    // A pre-order keeps its pendingOrder; any other order type clears the
                    // pre-order flag and starts a new pendingOrder.
                    if (fragment.orderType == "preorder") {
                        CartManager.instance.isPreorder = true
                    } else {
                        val cart = CartManager.instance
                        cart.isPreorder = false
                        cart.pendingOrder = JSONObject()
                    }
                    val cart = CartManager.instance
                    // The cart is loaded only once, before its fields are overwritten below.
                    if (!cart.isLoaded) {
                        cart.load()
                    }
                    // The restaurant whose menu MenuAndCart fetches (fetchMenu's resturantid).
                    cart.brbId = restaurantId
                    // currentOrder is reset each time a restaurant's menu is opened.
                    cart.currentOrder = JSONObject()
                    // specialRestaurants holds buffet restaurants: the id is added without
                    // duplicates for a buffet and removed otherwise.
                    if (selectable) {
                        if (!cart.specialRestaurants.contains(restaurantId)) {
                            cart.specialRestaurants.add(restaurantId)
                        }
                    } else {
                        cart.specialRestaurants.remove(restaurantId)
                    }
                    // The values below are parsed but not used
                    try {
                        Math.ceil(jsonArray.getDouble(fragment.adapter.headers.indexOf("minimumdeliveryamount")))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    fragment.adapter.getName(jsonArray)
                    try {
                        jsonArray.getString(fragment.adapter.headers.indexOf("phonenumber"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras"))).getDouble("disc_percent")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras"))).getDouble("disc_capping")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras")))
                                .getString("confirmation_message_delivery")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras")))
                                .getString("confirmation_message_dinein")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras"))).getString("sploffer_text")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras")))
                                .getString("sploffer_text_full")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Stays false when extras is missing, unparsable or lacks the key, so by
                    // default a kitchen note slot is kept.
                    var hideNoteToKitchen = false
                    try {
                        val extras = JSONObject(jsonArray.getString(fragment.adapter.headers.indexOf("extras")))
                        if (extras.has("hidenotetokitchen")) {
                            hideNoteToKitchen = extras.getBoolean("hidenotetokitchen")
                        }
                    } catch (e: Exception) {
                    }
                    if (!hideNoteToKitchen) {
                        val notes = CartManager.instance
                        // An empty note is added only if none exists, so a note already typed for
                        // this restaurant is kept; hiding the note removes it.
                        if (!notes.kitchenNotes.containsKey(restaurantId)) {
                            notes.kitchenNotes.put(restaurantId, "")
                        }
                    } else {
                        CartManager.instance.kitchenNotes.remove(restaurantId)
                    }
                    // Started from the fragment's activity with request code 1005, so the result
                    // is delivered to that activity's onActivityResult.
                    fragment.activity!!.startActivityForResult(intent, 1005)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            14 -> {
                val f = target as SlotBookingFragment
                val tag = SlotBookingFragment.INITIAL_INDEX
                f.bookSlot("slot_booking_for_own_food")
            }
            15 -> {
                val f = target as WalletActivity
                val tag = WalletActivity.initialValue
                // Spanish is sent as es-MX only on the api-mx host. For example, language es on
                // that host becomes es-MX, and en stays en.
                var language = Locale.getDefault().language
                val host = AppUtils.getHostUrl("https://api-nz.foodorder.example/")
                if (host.contains("https://api-mx.foodorder.example")) {
                    if (language.contains("es")) {
                        language = "es-MX"
                    }
                }
                val session = AppSession.session
                // The path is appended directly to host, so host must end with a slash as the
                // default argument does. locationid is empty when no location is set.
                val str = "${host}v2/app/service/sqtxnapi?foodcourt=${session.selectedFoodCourt}&location=${AppSession.session.location?.locationid ?: ""}&appid=${AppUtils.getAppId()}&lang=$language&prodelfi_enable=true"
                AppUtils.openWebView(f, str, f.getString(R.string.transaction_history), false, false)
            }
            16 -> {
                val d = target as AlertDialog
                val tag = FoodCourtFragment.DEFAULT_POSITION
                // Shows the AlertDialog that was passed as target.
                d.show()
            }
            17 -> {
                val d = target as CancellationReasonDialogFragment
                val tag = CancellationReasonDialogFragment.DEFAULT_STATE
                d.dismiss()
            }
            18 -> {
                val f = target as OrderRefundSuccessFragment
                val tag = OrderRefundSuccessFragment.NO_VALUE
                // Navigates up through the fragment's NavController.
                ViewUtils.findNavController(f).navigateUp()
            }
            19 -> {
                val f = target as PartialOrderCancellationFragment
                val tag = PartialOrderCancellationFragment.DEFAULT_VALUE
                // The reason picker is used only when every part of the settings chain exists and
                // enableOrderCancelReason is true.
                val askReason = AppSession.session.location?.generalsettings?.frontendExtras
                        ?.enableOrderCancelReason == true
                if (askReason) {
                    f.getReasonPicker().open()
                } else {
                    // Without a reason picker, a yes/no confirmation is shown and its buttons are
                    // handled by CartDialogClickListener with kind 3.
                    AppUtils.showConfirmDialog(f.requireActivity(), "", f.getString(R.string.do_you_want_to_cancel_order),
                            true, CartDialogClickListener(f, 3))
                }
            }
            20 -> {
                val a = target as MenuActivity
                val tag = MenuActivity.NO_VALUE
                // Opens the home fragment's options popup anchored to foodItemButton, with 3
                // passed through.
                a.homeFragment.showOptionsPopup(a.findCachedViewById(R.id.foodItemButton), 3)
            }
            21 -> {
                val a = target as OTPVerificationActivity
                val tag = OTPVerificationActivity.RESULT_SUCCESS
                // The first code is always required; the second only when its input is visible.
                if (a.mBinding.firstFieldInput.text.toString().isEmpty()) {
                    Toast.makeText(a, a.getString(R.string.verification_code_is_empty), Toast.LENGTH_LONG).show()
                    return
                }
                if (a.mBinding.secondFieldInput.visibility == View.VISIBLE &&
                        a.mBinding.secondFieldInput.text.toString().isEmpty()) {
                    Toast.makeText(a, a.getString(R.string.verification_code_is_empty), Toast.LENGTH_LONG).show()
                    return
                }
                // location is dereferenced with !!, so verifying without a location throws.
                val fields = AppSession.session.location!!.authSettings.verification.fields
                var index = 0
                // Only the first two fields are filled from the inputs
                for (field in fields) {
                    if (index == 0) {
                        // With three fields, field 0 gets the first input, field 1 the second, and
                        // field 2 breaks before being written. Each copied value goes into
                        // auth_info under the field's parameter, and the value is non-null because
                        // it was just assigned.
                        field.value = a.mBinding.firstFieldInput.text.toString()
                    }
                    if (index == 1) {
                        field.value = a.mBinding.secondFieldInput.text.toString()
                    }
                    if (index >= 2) {
                        break
                    }
                    a.authRequest.auth_info[field.parameter] = field.value!!
                    index++
                }
                // Progress is shown before the check, and no request is sent when authManager is
                // null.
                a.mBinding.progressView.visibility = View.VISIBLE
                val apiClient = AppSession.session.authManager
                if (apiClient != null) {
                    val request = a.authRequest
                    // The activity is attached before the request runs; kind 5 of
                    // ApiResponseHandler2 stores the logged-in state and the user from the reply.
                    apiClient.attach(a)
                    ApiRequest(ApiResponseHandler2(apiClient, a, 5), a, "USER_VERIFY")
                            .execute(1, "v2/app/user/verify", JsonMapper().toJson(request))
                }
            }
            22 -> {
                val f = target as SignupFragment
                val tag = SignupFragment.DEFAULT_MODE
                val items = f.signUpItems
                var message = f.getString(R.string.please_check_all_the_fields)
                val map = HashMap<String, String>()
                val binding = f.mBinding
                var hasError = false
                // The terms checkbox must be checked; otherwise the terms message is shown and no
                // fields are read.
                if (binding.youAcceptView.findViewById<AppCompatCheckBox>(R.id.iAcceptCheckBox).isChecked) {
                    for (field in items) {
                        // Stops at the first mandatory field whose value is null or empty. For
                        // example, an empty field labelled Email gives the message Email is Empty.
                        if (field.mandatory) {
                            val value = field.value
                            if (value == null || value.isEmpty()) {
                                message = field.label + " is Empty"
                                hasError = true
                                break
                            }
                        }
                        // Null optional values are left out of the map; empty optional values are
                        // still sent.
                        val fieldValue = field.value ?: continue
                        if (field.parameter == "mobilenumber") {
                            // The mobile number is kept on the fragment as well as in the request
                            // map.
                            f.mobileNumber = fieldValue
                        }
                        map[field.parameter] = fieldValue
                    }
                } else {
                    message = f.getString(R.string.accept_terms_and_conditions_and_privacy_policy)
                    hasError = true
                }
                if (hasError) {
                    AppUtils.showAlert(f.requireContext(), "", message)
                } else {
                    val context = f.requireActivity()
                    val countryJson = context.getSharedPreferences("countrycode", 0).getString("countrycode", "")!!
                    val country = if (countryJson.isEmpty()) null else JsonMapper().fromJson(countryJson, Country::class.java)
                    // The country code comes from the Country JSON saved under countrycode,
                    // falling back to 64 when none is saved or it has no mobileCode.
                    map["countrycode"] = if (country?.mobileCode != null) country.mobileCode.toString() else "64"
                    // The device info sent is FCM= followed by the saved registration id.
                    val fcm = "FCM=" + FCMMessagingService.NotificationHelper.getSavedRegistrationId(f.requireActivity())
                    val deviceInfo = if (fcm.isEmpty()) "unset" else fcm
                    val request = AuthRequest(map, deviceInfo, true)
                    // The same AuthRequest type is used with its action set to signup.
                    request.action = "signup"
                    f.mBinding.progressBar.visibility = View.VISIBLE
                    val apiClient = AppSession.session.authManager
                    if (apiClient != null) {
                        val listener = LoginResultListener(f, request)
                        // The listener is attached before the request; kind 3 of
                        // ApiResponseHandler2 hands the reply back as a LoginDTO.
                        apiClient.attach(listener)
                        ApiRequest(ApiResponseHandler2(apiClient, listener, 3), listener, "LOGIN_MOBILE_NUMBER")
                                .execute(1, "v2/app/user/signup", JsonMapper().toJson(request))
                    }
                }
            }
            // Kind 23 is the sub-menu submit, which validates and writes the cart before
            // finishing.
            23 -> onSubmitClick(view)
            else -> {
                // Any type not handled above expects an AppCompatAutoCompleteTextView and opens
                // its suggestion list.
                val t = target as AppCompatAutoCompleteTextView
                t.showDropDown()
            }
        }
    }
}
