/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action code picks
 * a branch, and that branch casts the captured target and payload to the types it expects. The
 * casts are unchecked, so a wrong pairing is only caught by a ClassCastException when the view is
 * clicked, not when the listener is built. Most branches read or write shared state in
 * AppSession.session, CartManager2.getInstance() or CartManager.getInstance(), then report the
 * result to a listener held by the adapter or fragment. Any code not among the companion constants
 * falls through to the else branch, which resets the order and returns to the home dashboard.
 */
package app.customize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.cart.CartManager
import app.cart.CartManager2
import app.cart3.CompactMenuAdapter
import app.booking.ConfirmCallback
import app.databinding.TextInputBaseBinding
import app.dialogs.FoodItemDialogFragment
import app.foodcourt.listeners.SlotAdapter
import app.foodcourt.listeners.SlotBannerAdapter
import app.menu2.DialogChoiceListener
import com.pririnex.daldazo.models.menu.LinkedSubItems
import app.menu2.FoodCourtAdapter
import app.menu2.FoodCourtClickListener
import app.menu2.LocationAdapter
import app.menu2.MenuItemAdapter
import app.menu2.PaymentOptionsAdapter2
import app.menu2.PriceAdapter
import app.menu2.WeekNumberAdapter
import app.offers.OffersAdapter
import app.profile.ProfileFieldAdapter
import app.signup2.SignUpFieldAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.FoodCustomizationActivity
import com.pririnex.daldazo.activities.FoodCustomizationV2Activity
import com.pririnex.daldazo.home.HomeDashboardActivity
import com.pririnex.daldazo.login.LoginOrSignUpActivity
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.account.PriceModel
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.offer.Reward
import com.pririnex.daldazo.models.payment.Savedcard
import com.pririnex.daldazo.models.payment.UPIPaymentOption
import dishes.DishAdapter
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Click listener that runs the handler selected by [action] on the captured [target] and [payload].
 */
class ClickDispatcher(val target: Any?, val payload: Any?, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is used only by the branches that read its tag; every other branch works
     * solely from target and payload.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_CART_ADD -> {
                // Checks every submenu rule before writing to the cart, and stops at the first
                // rule that fails, so a partial selection never reaches the cart.
                val act = target as FoodCustomizationV2Activity
                val foodId = payload as String?
                
                try {
                    // Runs first so that totalPrice reflects the current selections when it is
                    // passed to the cart below.
                    act.recalculateTotal()
                    // A multi-select attribute with min 2 and one entry under its key shows the
                    // minimum alert and returns. If the key is absent, the first test fails and
                    // the mandatory test below decides instead.
                    for (key in act.subMenu!!.list!!) {
                        val att = act.attributes!![key]!!
                        if (att.multiple as Boolean && att.min > 0 && act.cartSubMenu.has(key)
                            && act.cartSubMenu.getJSONArray(key).length() < att.min) {
                            AppUtils.showAlert(act, "", "Minimum of ${att.min} items has to be selected for $key")
                            return
                        } else if (att.ismand!! && !act.cartSubMenu.has(key)) {
                            AppUtils.showAlert(act, "", "At least one item has to be selected for $key")
                            return
                        }
                    }
                    // When orderedCount exceeds foodItem.quantity, the screen stays open and
                    // nothing is written to the cart.
                    if (act.orderedCount > act.foodItem!!.quantity) {
                        Toast.makeText(act, "Max limit for this item is " + act.foodItem!!.quantity, Toast.LENGTH_LONG).show()
                        return
                    }

                    // A quantity of 0 skips the cart write, but the activity still finishes with
                    // RESULT_OK below.
                    if (act.quantity != 0) {
                        // Pre-selected sub-items mean an existing cart entry is being edited, so
                        // it is updated under baseFoodId; otherwise a new entry is added under the
                        // foodId payload.
                        if (act.hasPreSelectedSubItems) {
                            val baseId = act.baseFoodId!!
                            CartManager2.getInstance().updateCartItem(
                                baseId, act.totalPrice, act.cartSubMenu,
                                act.linkedSubItemsMap as HashMap<String?, ArrayList<LinkedSubItems?>?>, act.quantity
                            )
                        } else {
                            CartManager2.getInstance().addItemToCart(
                                foodId!!, act.totalPrice!!, act.cartSubMenu,
                                act.linkedSubItemsMap as HashMap<String?, ArrayList<LinkedSubItems?>?>, act.quantity
                            )
                        }
                    }

                    // The caller receives RESULT_OK with a fixed "result" extra, so it learns that
                    // the screen closed, not what changed.
                    val returnIntent = Intent()
                    returnIntent.putExtra("result", "nothing")
                    act.setResult(Activity.RESULT_OK, returnIntent)
                    act.finish()
                    // The keyboard is hidden after finish() is called, using the activity's search
                    // view.
                    AppUtils.hideKeyboard(act, act.mBinding.searchView)
                } catch (e: JSONException) {
                    // Only JSONException is caught here; a null hit by any of the !! operators
                    // above propagates out of onClick.
                    e.printStackTrace()
                }
            }
            ACTION_FOOD_COURT -> {
                val adapter = target as FoodCourtAdapter
                val holder = payload as FoodCourtAdapter.FoodCourtViewHolder
                
                val session = AppSession.session
                val cfid = session.selectedFoodCourt
                // The id is read at the holder's current adapter position, so it matches the
                // displayed list even after the list has been filtered.
                val foodCourtId = adapter.displayedFoodcourts[holder.adapterPosition].id
                
                if (cfid != foodCourtId) {
                    // Choosing a different court sets enabled to true even if the user later
                    // cancels the clear-cart dialog.
                    AppSession.session.enabled = true
                }
                
                // With items in the cart, switching courts asks first; the positive button passes
                // the new id to FoodCourtClickListener, and cancel leaves the selection unchanged.
                if (cfid != foodCourtId && CartManager2.getInstance().getTotalQuantity() > 0) {
                    val context = adapter.context!!
                    val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    builder.setMessage(context.getString(R.string.clear_all_the_items_in_your_cart))
                    builder.setNegativeButton(context.getString(R.string.cancel), DialogChoiceListener.CANCEL)
                    builder.setPositiveButton(context.getString(R.string.clear_cart), FoodCourtClickListener(context, foodCourtId, adapter))
                    val dialog = builder.create()
                    // Touching outside the dialog cannot dismiss it, so the user must pick one of
                    // the two buttons.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    // With no conflict, the court is persisted and set on the session before the
                    // listener is told.
                    session.saveFoodCourt(adapter.context, foodCourtId)
                    session.selectedFoodCourt = foodCourtId
                    // The listener is called with an empty string.
                    adapter.listener.onSelected("")
                }
            }
            ACTION_MENU_ITEM_ADD -> {
                val adapter = target as MenuItemAdapter
                val holder = payload as RecyclerView.ViewHolder
                try {
                    val adapterPosition = holder.adapterPosition
                    // The view's tag serves as the item key for the older CartManager, not for
                    // CartManager2.
                    val tag = v.tag as String?
                    
                    CartManager.getInstance().incrementItem(tag)
                    // Rebinding this one holder at its position refreshes its count without
                    // redrawing the whole list; any exception in these steps is printed and
                    // swallowed.
                    adapter.onBindViewHolder(holder, adapterPosition)
                    adapter.callback.onTagSelected(tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ACTION_LOCATION -> {
                val adapter = target as LocationAdapter
                val holder = payload as LocationAdapter.LocationViewHolder

                val session = AppSession.session
                // The chosen location becomes the session location before it is normalised and
                // persisted.
                session.location = adapter.locations[holder.adapterPosition]

                val sess = AppSession.session
                var lloc = sess.location
                // A missing or empty prefix is replaced with a default that depends on the build
                // flavor, so the lookup below always has a prefix to match.
                if (lloc?.defaultcountrycodeprefix.isNullOrEmpty()) {
                    sess.location?.defaultcountrycodeprefix = if (AppUtils.flavor() == "daldazo") "91" else "64"
                }

                val locref = sess.location
                val cc = locref?.defaultcountrycodeprefix!!
                var country: Country? = null
                val list = AppUtils.countryCodeEntries
                for (s in list) {
                    // Each entry has the form "prefix,code". The first entry whose prefix equals
                    // cc builds the Country, with its name taken from the locale's display
                    // country.
                    val split = s.split(",")
                    val prefix = split[0]
                    val code = split[1]
                    if (cc != prefix) continue
                    val l = Locale("", code)
                    country = Country().apply {
                        name = l.displayCountry
                        this.code = code
                        mobileCode = prefix
                    }
                    break
                }

                // If no entry matched, country is still null and Gson writes the string "null"
                // under "countrycode".
                val countryCodePrefs = adapter.context.getSharedPreferences("countrycode", Context.MODE_PRIVATE)
                countryCodePrefs.edit().apply {
                    putString("countrycode", Gson().toJson(country))
                    apply()
                }

                sess.let { s ->
                    val locationPrefs = adapter.context.getSharedPreferences("locationdto", Context.MODE_PRIVATE)
                    locationPrefs.edit().apply {
                        // The whole location object is stored as JSON, so it can be read back
                        // without fetching it again.
                        putString("locationdto", Gson().toJson(s.location))
                        apply()
                    }
                }

                var mi: Intent
                // When both the signup and login field lists are empty, the user goes straight to
                // OTP verification; otherwise the login or sign-up screen opens.
                if (sess.location!!.authSettings.signup.fields.isNullOrEmpty() && sess.location?.authSettings?.login?.fields?.isEmpty()!!) {
                    mi = Intent(adapter.context, OTPVerificationActivity::class.java)
                    adapter.context.startActivity(mi)
                } else {
                    mi = Intent(adapter.context, LoginOrSignUpActivity::class.java)
                    adapter.context.startActivity(mi)
                }
            }
            ACTION_WEEK_NUMBER -> {
                val adapter = target as WeekNumberAdapter
                val holder = payload as WeekNumberAdapter.MenuWeekViewHolder

                // The adapter and CartManager2 record the same week, the cart as a string;
                // notifyDataSetChanged then redraws every row so the highlight moves.
                adapter.selectedWeek = adapter.numWeeks[holder.adapterPosition]
                CartManager2.getInstance().selectedWeek = adapter.numWeeks[holder.adapterPosition].toString()
                adapter.listener.onWeekSelected(adapter.selectedWeek, holder.adapterPosition)
                adapter.notifyDataSetChanged()
            }
            ACTION_PAYMENT_CARD -> {
                val adapter = target as PaymentOptionsAdapter2
                val card = payload as Savedcard
                // Card, UPI, price, reward and compact-menu clicks only pass the captured item to
                // the owning adapter's listener, with no state of their own.
                adapter.cardActionListener.onCardSelected(card)
            }
            ACTION_PAYMENT_UPI -> {
                val adapter = target as PaymentOptionsAdapter2
                val upi = payload as UPIPaymentOption
                adapter.cardActionListener.onUpiOptionSelected(upi)
            }
            ACTION_PRICE -> {
                val adapter = target as PriceAdapter
                val priceModel = payload as PriceModel
                adapter.listener.onPriceSelected(priceModel)
            }
            ACTION_FOOD_ITEM -> {
                val fragment = target as FoodItemDialogFragment
                val bundle = payload as Bundle

                // A "submenu" flag opens the customization screen with the current cart entry for
                // the view's tag; the result comes back to the host activity under request code 0.
                if (bundle.getBoolean("submenu")) {
                    val i = Intent(fragment.activity, FoodCustomizationActivity::class.java)
                    i.putExtra("foodid", fragment.foodId)
                    i.putExtra("cartorderitem", CartManager2.getInstance().getCartItem(v.tag as String))
                    (fragment.context as Activity).startActivityForResult(i, 0)
                    fragment.dismiss()
                } else {
                    // Without a submenu, the add button is swapped for quantity controls and the
                    // quantity is incremented in place, before the controls are refreshed.
                    fragment.binding.addButton.visibility = View.GONE
                    fragment.binding.quantityLayout.visibility = View.VISIBLE
                    fragment.quantity++
                    fragment.updateCartControls()
                    fragment.selected = true
                }
            }
            ACTION_DISH_ADD -> {
                val adapter = target as DishAdapter
                val dish = payload as Dish
                val flow = AppSession.session.flow
                var allowSingleItem = false

                // allowSingleItem stays false when there is no flow, no extras, unparsable JSON or
                // no "allow_only_single_item" key, because the empty catch swallows any failure.
                if (flow != null) {
                    try {
                        if (flow.extras != null) {
                            val jsonObject = JSONObject(flow.extras!!)
                            allowSingleItem = jsonObject.getBoolean("allow_only_single_item")
                        }
                    } catch (e: Exception) {
                    }
                }

                // In a single-item flow, a second add is refused once the cart holds any quantity
                // at all.
                if (allowSingleItem && CartManager2.getInstance().getTotalQuantity() > 0) {
                    AppUtils.showAlert(adapter.context, "", adapter.context.getString(R.string.only_one_item_add_message))
                    return
                }

                adapter.listener?.onDishAdded(dish)
            }
            ACTION_TEXT_INPUT -> {
                val textEditText = target as TextInputBaseBinding
                val adapter = payload as ProfileFieldAdapter
                val context = textEditText.root.context
                // The same child field is looked up twice: once to hide the keyboard and once to
                // clear focus, before the adapter is told that editing is done.
                AppUtils.hideKeyboard(context, textEditText.inputLayout.findViewById<TextInputEditText>(R.id.textInputEditText))
                textEditText.inputLayout.findViewById<TextInputEditText>(R.id.textInputEditText)?.clearFocus()
                adapter.listener.onEditDone()
            }
            ACTION_SLOT_BANNER -> {
                val adapter = target as SlotBannerAdapter
                val holder = payload as SlotBannerAdapter.SlotViewHolder
                val slotTime = adapter.slotTimes[holder.adapterPosition]
                // The selection is stored before the listener runs, and notifyDataSetChanged then
                // redraws every row to show it.
                adapter.selectedEntryTime = slotTime
                adapter.clickListener.onSlotSelected(slotTime)
                adapter.notifyDataSetChanged()
            }
            ACTION_SLOT -> {
                val adapter = target as SlotAdapter
                val holder = payload as SlotAdapter.FlowViewHolder

                val session = AppSession.session
                // The session flow is set first, and the listener then reads it back from the
                // session with the fixed type "restaurant".
                session.flow = adapter.flows[holder.adapterPosition]
                adapter.listener?.onFlowSelected(AppSession.session.flow!!, "restaurant")
            }
            ACTION_SIGNUP_FIELD -> {
                val adapter = target as SignUpFieldAdapter
                val holder = payload as SignUpFieldAdapter.SignUpViewHolder
                try {
                    // Any failure while showing the dropdown is printed and ignored, so the click
                    // simply does nothing.
                    adapter.showDropdown(holder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ACTION_REWARD -> {
                val adapter = target as OffersAdapter
                val reward = payload as Reward
                adapter.listener.onRewardSelected(reward)
            }
            ACTION_COMPACT_MENU -> {
                val adapter = target as CompactMenuAdapter
                val holder = payload as CompactMenuAdapter.BarcodeViewHolder
                adapter.listener.onItemClick(adapter.mListItems[holder.adapterPosition])
            }
            ACTION_DIALOG_CLOSE_SWITCH -> {
                val compoundButton = target as CompoundButton
                val dialog = payload as AlertDialog
                // Unchecks the switch that opened the dialog before closing it, so the switch does
                // not stay on after its dialog is dismissed.
                compoundButton.isChecked = false
                dialog.dismiss()
            }
            ACTION_FUNCTION1 -> {
                @Suppress("UNCHECKED_CAST")
                val function1 = target as (Boolean) -> Unit
                val dialog = payload as AlertDialog
                // The function always receives true, and the dialog is dismissed after it returns.
                function1.invoke(true)
                dialog.dismiss()
            }
            ACTION_CONFIRM_DIALOG -> {
                val callback = target as ConfirmCallback?
                val dialog = payload as AlertDialog
                // A null callback still lets the dialog close.
                callback?.onConfirm()
                dialog.dismiss()
            }
            else -> {
                // Also reached by any unknown action code; the order state is reset before the
                // dialog is dismissed.
                val dialog = target as AlertDialog
                val context = payload as Context
                CartManager2.getInstance().resetOrderState()
                dialog.dismiss()
                val i = Intent(context, HomeDashboardActivity::class.java)
                // NEW_TASK allows a non-activity context to start the screen, and CLEAR_TOP
                // removes any activities above an existing home dashboard.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(i)
            }
        }
    }

    /**
     * Each constant picks one branch of onClick, and each branch assumes a fixed pair of target
     * and payload types; a value outside 0 to 18 runs the else branch.
     */
    companion object {
        const val ACTION_CART_ADD = 0
        const val ACTION_FOOD_COURT = 1
        const val ACTION_MENU_ITEM_ADD = 2
        const val ACTION_LOCATION = 3
        const val ACTION_WEEK_NUMBER = 4
        const val ACTION_PAYMENT_CARD = 5
        const val ACTION_PAYMENT_UPI = 6
        const val ACTION_PRICE = 7
        const val ACTION_FOOD_ITEM = 8
        const val ACTION_DISH_ADD = 9
        const val ACTION_TEXT_INPUT = 10
        const val ACTION_SLOT_BANNER = 11
        const val ACTION_SLOT = 12
        const val ACTION_SIGNUP_FIELD = 13
        const val ACTION_REWARD = 14
        const val ACTION_COMPACT_MENU = 15
        const val ACTION_DIALOG_CLOSE_SWITCH = 16
        const val ACTION_FUNCTION1 = 17
        const val ACTION_CONFIRM_DIALOG = 18
    }
}
