/*
 * Routes one View click to one of many unrelated screen actions, choosing the action by the
 * integer id fixed at construction and casting target to the type that action expects. Each
 * instance serves one click role, so the id and the target's real type must match, or the cast
 * throws ClassCastException when the view is clicked. Several branches also read the clicked
 * view's tag as a cart key, slot or food type, so the caller must set that tag before any click.
 * Any id not listed, including negatives and values above 28, falls to the else branch and treats
 * target as SubMenuActivity.
 */
package app.clicks

import com.pririnex.daldazo.models.menu.LinkedSubItems
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.daldazo.calendarview.CalendarView
import com.pririnex.compass.R
import com.pririnex.daldazo.accesscode.AccessCodeActivity
import com.pririnex.daldazo.activities.FoodCustomizationActivity
import com.pririnex.daldazo.activities.FoodCustomizationV2Activity
import com.pririnex.daldazo.activities.MainDashboard
import com.pririnex.daldazo.activities.MenuAndCart
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity
import com.pririnex.daldazo.address_management.views.SelectLocationActivity
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity
import com.pririnex.daldazo.global_search.GlobalSearchActivity
import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity
import com.pririnex.daldazo.home.account.profile.ProfileActivity
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.location.ExtrasLBA
import com.pririnex.daldazo.models.location.LocationByAccessCodeRequest
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity
import com.pririnex.daldazo.scanandgo.ScanMenuActivity
import com.pririnex.daldazo.submenu.SubMenuActivity
import app.AccessibilityAnnouncer
import app.AppSession
import app.AppUtils
import app.accesscode.LocationResponseHandler
import app.cart.CartManager2
import app.customize.DismissClickListener
import app.customize.SwitchableClickListener
import app.dialogs.FeedbackDialogFragment
import app.dialogs.FoodTypeSelectorDialog
import app.dialogs.PreBookingDateListFragment
import app.dialogs.PreorderScheduleDialog
import app.dinein.ChooseLocationFragment
import app.dinein.DatePickerFragment
import app.dinein.FoodCategoryFragment
import app.dinein.SlotBookingFragment
import app.foodcourt.listeners.AppUpdateDialogFragment
import app.login.LoginFragment
import app.menu2.CartAdapter
import app.menu2.MenuItemAdapter
import app.menu2.PaymentOptionsAdapter
import app.network.ApiRequest
import app.network.ResponseHandler
import app.signup.SignupFragment
import app.signup2.SignUpFieldAdapter
import org.json.JSONObject
import java.util.Calendar

/**
 * target is held as Any and cast separately in each branch, so the constructor accepts any object;
 * id 15 is listed after 28, which does not change matching because when compares values, not
 * order.
 */
class SwitchClickListener(val target: Any, val id: Int) : View.OnClickListener {

    /**
     * v is read only in branches 5, 6, 14 and 15, and only for its tag.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val calendarView = target as CalendarView
                // Calendar.add moves the shared month object back in place and rolls the year when
                // needed, so January becomes December of the year before; populateMonth then
                // redraws from that same object.
                calendarView.month.add(Calendar.MONTH, -1)
                calendarView.populateMonth(calendarView.month)
            }

            1 -> {
                val activity = target as AccessCodeActivity
                // No request is sent until a country is chosen; the toast is the only effect.
                if (activity.selectedCountry == null) {
                    Toast.makeText(activity, activity.getString(R.string.select_your_country), Toast.LENGTH_LONG).show()
                } else {
                    val text: CharSequence? = (activity.findCachedViewById(R.id.accessCode) as EditText).text
                    // A null or empty code marks the field with an error and focuses it, and no
                    // progress indicator is shown.
                    if (text.isNullOrEmpty()) {
                        (activity.findCachedViewById(R.id.accessCode) as EditText).error =
                            activity.getString(R.string.empty_fields)
                        (activity.findCachedViewById(R.id.accessCode) as EditText).requestFocus()
                    } else {
                        // Progress is shown before the auth manager is checked, so when
                        // authManager is null the branch ends after this call with no request
                        // made.
                        activity.showProgress(true)
                        val accessCode = (activity.findCachedViewById(R.id.accessCode) as EditText).text.toString()
                        val request: BaseRequest = LocationByAccessCodeRequest(ExtrasLBA(accessCode))
                        // The request wraps the typed code and is tagged with the action
                        // "access_code" before Gson serialises it at the execute call.
                        request.action = "access_code"
                        val apiClient = AppSession.session.authManager
                        if (apiClient != null) {
                            val handler = LocationResponseHandler(activity)
                            // The same LocationResponseHandler instance is set as the client's
                            // listener and passed to both ResponseHandler and ApiRequest.
                            apiClient.setListener(handler)
                            val responseHandler = ResponseHandler(apiClient, handler, 6)
                            ApiRequest(responseHandler, handler, "LOCATION")
                                .execute(1, "v2/app/location_by_security", Gson().toJson(request))
                        }
                    }
                }
            }

            2 -> {
                val activity = target as FoodCustomizationActivity
                // Quantity falls only while it is above zero, so it stops at 0: a click at 1 shows
                // 0, and later clicks change nothing.
                if (activity.quantity > 0) {
                    activity.quantity--
                    activity.binding.ratingTextView.text = activity.quantity.toString()
                }
            }

            3 -> {
                val activity = target as FoodCustomizationV2Activity
                // orderedCount, not quantity, is checked against the item's quantity, so the cap
                // limits additions made here; foodItem must be set before this click.
                if (activity.orderedCount >= activity.foodItem!!.quantity) {
                    Toast.makeText(
                        activity,
                        "Max limit for this item is " + activity.foodItem!!.quantity,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // quantity and orderedCount always rise together; with an item quantity of 3
                    // and orderedCount 2, one click brings orderedCount to 3 and the next shows
                    // the limit toast.
                    activity.quantity++
                    activity.orderedCount++
                    activity.mBinding.ratingTextView.text = activity.quantity.toString()
                }
                // The total is recalculated on both paths, including when the limit toast was
                // shown.
                activity.recalculateTotal()
            }

            4 -> {
                val activity = target as MenuAndCart
                try {
                    // A new picker is created and shown on each click; any exception from show is
                    // printed and swallowed.
                    val datePicker = DatePickerFragment()
                    datePicker.show(activity.supportFragmentManager, "TAG")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                val adapter = target as CartAdapter
                // The tag must be the String key that CartManager2 uses for this item.
                val id = v.tag as String
                val cartManager = CartManager2.instance
                try {
                    // A key missing from quantities throws NullPointerException here, which the
                    // catch below swallows, so no update happens.
                    val count: Int = cartManager.quantities[id]!!
                    if (cartManager.cartItems.containsKey(id)) {
                        val item = cartManager.cartItems[id]!!
                        // The item is rewritten with its own price and sub-items and one less
                        // unit, so a count of 2 becomes 1.
                        cartManager.updateCartItem(
                            id,
                            item.price,
                            JSONObject(item.subitems as Map<*, *>),
                            item.linkedsubitems as HashMap<String?, ArrayList<LinkedSubItems?>?>?,
                            count - 1
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Runs whether or not the update succeeded; a null viewModel skips the
                // notification.
                adapter.viewModel?.onCartChanged(true)
            }

            6 -> {
                val adapter = target as MenuItemAdapter
                try {
                    // adapter.context is later cast to MenuAndCart, which starts the screen with
                    // request code 0 and the tag's existing cart item under "cartorderitem";
                    // failures are printed only.
                    val intent = Intent(adapter.context, FoodCustomizationActivity::class.java)
                    intent.putExtra("foodid", v.tag as String)
                    intent.putExtra("cartorderitem", CartManager2.instance.getCartItem(v.tag as String))
                    (adapter.context as MenuAndCart).startActivityForResult(intent, 0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                val adapter = target as PaymentOptionsAdapter
                // The new mode is the inverse of the adapter's current editMode and is applied
                // through the listener, not by writing the field here.
                adapter.listener.setEditMode(!adapter.editMode)
            }

            8 -> {
                (target as AddAddressMapsActivity).checkLocationPermission()
            }

            9 -> {
                val activity = target as SelectLocationActivity
                // Without location permission the click does nothing.
                if (activity.hasLocationPermission) {
                    if (activity.savedAddress != null) {
                        // The typed address line and postal code are copied into savedAddress
                        // before the whole address is stored.
                        activity.savedAddress!!.addressLine =
                            (activity.findCachedViewById(R.id.addressEditText) as AppCompatEditText).text.toString()
                        if (activity.savedAddress != null) {
                            activity.savedAddress!!.pincode =
                                (activity.findCachedViewById(R.id.postalCodeEditText) as AppCompatEditText).text.toString()
                        }
                        val address = activity.savedAddress!!
                        // The address is written as Gson JSON under key "b2c_address" in the
                        // private preferences file of the same name; apply writes asynchronously.
                        val editor = activity.getSharedPreferences("b2c_address", Context.MODE_PRIVATE).edit()
                        editor.putString("b2c_address", Gson().toJson(address))
                        editor.apply()
                        // The result carries no Intent, so the address reaches other code only
                        // through these preferences.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        AppUtils.showAlert(activity, "", activity.getString(R.string.please_select_an_address))
                    }
                }
            }

            10 -> {
                val activity = target as CheckOutSuccessActivity
                // The pager advances by one and selectPosition then gets the new index plus one,
                // so moving from page 0 to 1 calls selectPosition(2).
                activity.mBinding.viewPager.currentItem = activity.mBinding.viewPager.currentItem + 1
                activity.viewModel.selectPosition(activity.mBinding.viewPager.currentItem + 1)
            }

            11 -> {
                (target as PaymentInfoActivity).confirmPlaceOrder()
            }

            12 -> {
                (target as PreBookingDateListFragment).dismiss()
            }


            13 -> {
                val dialog = target as FeedbackDialogFragment

                // The skip count action is requested before the dialog closes.
                dialog.viewModel.performAction("increment_skip_count")
                dialog.dismiss()
            }

            14 -> {
                val dialog = target as PreorderScheduleDialog
                // A null tag clears the selected slot; notifyDataSetChanged redraws every row so
                // the old and new selections both update.
                dialog.selectedSlot = v.tag as JSONObject?
                dialog.slotAdapter.notifyDataSetChanged()
            }

            16 -> {
                val fragment = target as ChooseLocationFragment
                try {
                    val activity = fragment.activity as MainDashboard
                    // The second flag is true unless exactly two locations exist: 3 gives true, 2
                    // gives false. A host that is not MainDashboard throws inside the try and is
                    // printed only.
                    activity.showLocationSelection(true, activity.locations.size != 2)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            17 -> {
                (target as SlotBookingFragment).dismiss()
            }

            18 -> {
                val activity = target as GlobalSearchActivity
                // The cart details open the cart, as the proceed button does (the search screen has no scan result handling).
                activity.binding.bottomCart.proceedButton.performClick()
            }

            19 -> {
                val activity = target as ManagePreferencesActivity
                // preferences must already be loaded, or the !! throws; the URL opens under the
                // given title with false as the last argument.
                AppUtils.openUrl(activity, activity.preferences!!.parentsaccessurl, "Parents Access URL", false)
            }

            20 -> {
                val activity = target as ProfileActivity
                // The positive button hands the delete to SwitchableClickListener id 2 on the same
                // activity, and the negative button uses the shared profile dismiss action.
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setPositiveButton(
                    activity.getResources().getString(R.string.delete),
                    SwitchableClickListener(activity, 2)
                )
                builder.setNegativeButton(
                    activity.getResources().getString(R.string.no),
                    DismissClickListener.profileDismissAction
                )
                val dialog = builder.create()

                // The message is set on the created dialog, before show, rather than on the
                // builder.
                dialog.setMessage(activity.getString(R.string.are_sure_you_want_delete_your_account))
                dialog.show()
            }

            21 -> {
                (target as BottomSheetBehavior<View?>).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            22 ->  //dismiss dialog
                (target as AppUpdateDialogFragment).dismiss()

            23 ->  //navigate back
                (target as PartialOrderCancellationFragment).findNavController().navigateUp()

            // Branches 24 and 26 pass the same "termsandconditions" key with the localised title;
            // branch 25 hands the click to the adapter's listener with a null argument.
            24 ->  //terms
                (target as SignupFragment).fetchPage(
                    (target as SignupFragment).getString(R.string.terms_and_conditions),
                    "termsandconditions"
                )

            25 ->  //terms
                (target as SignUpFieldAdapter).listener.onTermsClicked(null)

            26 ->  //terms

                (target as LoginFragment).openWebPage(
                    (target as LoginFragment).getString(R.string.terms_and_conditions),
                    "termsandconditions"
                )

            27 -> {
                val activity = target as ScanAndGoActivity
                // ?.not() yields null when the value is null, so an unset flag stays null instead
                // of becoming true.
                activity.mViewModel.isEnabled.value = activity.mViewModel.isEnabled.value?.not()
            }

            28 -> {
                val activity = target as ScanMenuActivity
                // The cart summary opens with no extras.
                activity.startActivity(
                    Intent(
                        activity as Activity,
                        CartSummaryActivity::class.java
                    )
                )
            }

            15 -> {
                val dialog = target as FoodTypeSelectorDialog
                val foodType = v.tag as String
                // dialog.listener must be MenuAndCart, or this cast throws before the try; the
                // food type is set before the current page is refreshed.
                val menuAndCart = dialog.listener as MenuAndCart
                try {
                    menuAndCart.setFoodType(foodType)
                    val viewPager = menuAndCart.binding.viewPager
                    // Only the page at currentItem is refreshed, and only when its fragment
                    // already has a menu adapter.
                    if (viewPager != null) {
                        // refresh the menu list of the page currently shown
                        val fragment = viewPager.adapter!!.instantiateItem(
                            viewPager,
                            viewPager.currentItem
                        ) as FoodCategoryFragment
                        if (fragment.menuAdapter != null) {
                            fragment.menuAdapter!!.updateItems()
                            fragment.menuAdapter!!.notifyDataSetChanged()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The dialog closes even when setting the type or refreshing the page threw.
                dialog.dismiss()
            }

            else -> {
                //increments the sub-menu item quantity
                val activity = target as SubMenuActivity
                // itemIndex, not quantity, is checked against the item's quantity; with a quantity
                // of 2 and itemIndex 2, the toast shows a limit of 2 and nothing is incremented.
                if (activity.mViewModel.itemIndex >= activity.mViewModel.foodItem!!.quantity) {
                    val message = activity.getString(
                        R.string.a_maximum_limit_for_item,
                        activity.mViewModel.foodItem!!.quantity.toString()
                    )
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                } else {
                    activity.mViewModel.quantity++
                    activity.mViewModel.itemIndex++
                    activity.mBinding.quantityText.text = activity.mViewModel.quantity.toString()
                }
                // The total is recalculated and the announcement below is made on both paths,
                // using itemIndex whether or not it changed.
                activity.mViewModel.recalculateTotal()

                //announce item added to cart with quantity
                AccessibilityAnnouncer.announceAddedWithQuantity(
                    activity.mBinding.addImageView,
                    activity.mViewModel.foodItem!!,
                    activity.mViewModel.itemIndex,
                    null
                )
            }
        }
    }

}
