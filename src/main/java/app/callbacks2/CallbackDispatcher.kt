/*
 * Routes callbacks from several listener types (Play services task success, LiveData observer,
 * SearchView close, swipe refresh) through one object that holds a target screen and an integer
 * kind. onClose, onRefresh and onSuccess cast the target to one fixed screen type and ignore kind.
 * onChanged switches on kind to choose both the cast of the target and the cast of the value. A
 * target or value of the wrong type throws ClassCastException. onSuccess decides
 * SplashScreenActivity's launch intent and then posts LaunchIntentTask on the main looper.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dinein.ChooseLocationFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.pririnex.compass.R
import com.pririnex.daldazo.accesscode.AccessCodeActivity
import com.pririnex.daldazo.activities.SplashScreenActivity
import com.pririnex.daldazo.address_management.views.AddressManagementActivity
import com.pririnex.daldazo.chekout.CafePassActivity
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity
import com.pririnex.daldazo.home.HomeDashboardActivity
import com.pririnex.daldazo.home.PreBookingFragment
import com.pririnex.daldazo.home.account.profile.ProfileActivity
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment
import com.pririnex.daldazo.intent_auth.IntentAuthActivity
import com.pririnex.daldazo.login.ChooseLocationActivity
import com.pririnex.daldazo.login.LoginOrSignUpActivity
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.location.LocationDTO
import com.pririnex.daldazo.models.ordersandslots.OrdersDTO
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity
import com.pririnex.daldazo.scanandgo.ScanMenuActivity
import com.pririnex.daldazo.seatbooking.SeatBookingActivity
import com.pririnex.daldazo.theme.CustomTextView
import com.pririnex.daldazo.webutils.WebAppViewActivity
import app.AccessibilityAnnouncer
import app.AccessibilityFocusRunnable
import app.AppSession
import app.AppUtils
import app.login.LoginFragment
import app.profile.AllergenNameAscComparator
import com.pririnex.daldazo.models.menu.Allergen

// One instance per registered callback; kind selects which screen onChanged updates.
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    OnSuccessListener<Any?>, Observer<Any?>,
    SearchView.OnCloseListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 8: closing ChooseLocationFragment's search box clears the search state; false lets
     * the SearchView clear and collapse itself as usual.
     */
    override fun onClose(): Boolean {
        (target as ChooseLocationFragment).resetSearch()
        return false
    }

    /**
     * Used when the target is a PreBookingFragment. The refreshing flag is cleared before the
     * reload starts, so the swipe spinner hides at once. Any exception from either step is printed
     * and swallowed, so a failed reload still leaves the spinner hidden.
     */
    override fun onRefresh() {
        val fragment = target as PreBookingFragment
        try {
            fragment.binding.refreshLayout.isRefreshing = false
            fragment.loadPreBookings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the next screen in a fixed priority: a deep link, then a non-empty "data" extra, then
     * a false or missing auth_intent_logged_in flag, and IntentAuthActivity otherwise. Only the
     * third branch leaves the splash unfinished and adds the new-task and clear-top flags.
     */
    override fun onSuccess(result: Any?) {
        val s = target as SplashScreenActivity
        val pendingLink = result as PendingDynamicLinkData?
        if (pendingLink != null) {
            // A null result keeps any deep link already set. A result without a link clears it to
            // null.
            s.deepLink = pendingLink.link
        }
        AppSession.session
        val userPrefs = AppSession.session.preferenceStore
        // loggedIn is null when there is no preference store, and the check below then treats the
        // user as logged out.
        val loggedIn = userPrefs?.state
        val intent = s.intent
        val data = intent?.getStringExtra("data")
        val dl = s.deepLink
        if (dl != null) {
            s.launchIntent =
                Intent(s, IntentAuthActivity::class.java).setData(dl)
            s.finish()
        } else if (!data.isNullOrEmpty()) {
            s.launchIntent =
                Intent(s, IntentAuthActivity::class.java).putExtra("data", data.toString())
            s.finish()
        } else if (!s.applicationContext.getSharedPreferences("auth_intent_logged_in", 0)
                .getBoolean("auth_intent_logged_in", false)
        ) {
            // Only the exact string "loggedin" opens the dashboard, which receives the splash's
            // showOrderStatus.
            s.launchIntent = if (loggedIn == "loggedin") {
                Intent(s, HomeDashboardActivity::class.java).putExtra("showorderstatus", s.showOrderStatus)
            } else {
                // These three flavors go to the location chooser, and every other flavor goes to
                // the access-code screen.
                if (s.appFlavor == "brand_alpha" || s.appFlavor == "brand_beta" || s.appFlavor == "brand_gamma") {
                    Intent(s, ChooseLocationActivity::class.java)
                } else {
                    Intent(s, AccessCodeActivity::class.java)
                }
            }
            // The non-null assertion holds because both branches above assign launchIntent.
            s.launchIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            s.launchIntent = Intent(s, IntentAuthActivity::class.java)
            s.finish()
        }
        // Runs after all four branches, with a two-second delay, and keeps a reference to the
        // splash activity until it runs.
        Handler(Looper.getMainLooper()).postDelayed(LaunchIntentTask(s), 2000L)
    }

    /**
     * Kinds 6, 7 and 10 to 18 have their own branches. Every other kind ends in the final else
     * branch, which expects a WebAppViewActivity target and a Boolean value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val t = target as AddressManagementActivity
                // The value is cast to a non-null Boolean, so a null emission throws instead of
                // hiding the layout.
                t.binding.progressLayout.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            7 -> {
                val t = target as PaymentInfoActivity
                // The title only acts as a switch: non-null shows the payment progress and null
                // hides it. Its text is never displayed.
                val title = value as String?
                if (title != null) {
                    t.mBinding.content.paymentProgressLayout.visibility = View.VISIBLE
                    // Moves accessibility focus to the progress bar and announces its description.
                    val view: View = t.mBinding.content.paymentProgressBar
                    view.accessibilityDelegate = AccessibilityAnnouncer.FocusDelegate(view)
                    // A zero-delay post queues the focus request behind the work already pending
                    // on the view, after the new delegate is in place.
                    view.postDelayed(AccessibilityFocusRunnable(view), 0L)
                    val context = view.context
                    val message = view.contentDescription.toString()
                    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    // The announcement event is built only while an accessibility service is
                    // enabled. Its text is the progress bar's content description.
                    if (manager.isEnabled) {
                        val event = AccessibilityEvent.obtain()
                        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        event.className = AccessibilityAnnouncer::class.java.name
                        event.text.add(message)
                        manager.sendAccessibilityEvent(event)
                    }
                } else {
                    t.mBinding.content.paymentProgressLayout.visibility = View.GONE
                }
            }
            10 -> {
                val t = target as ProfileActivity
                // The button label depends on the view model user's allergenInfo, not on this map.
                // A null user or an empty list gives "add allergens". The map's entries become
                // pairs sorted with AllergenNameAscComparator before the adapter is fully
                // refreshed.
                val map = value as HashMap<String, Allergen>
                val info = t.viewModel.user.value?.allergenInfo
                val hasAllergens = !info.isNullOrEmpty()
                t.binding.separatorView.findViewById<CustomTextView>(R.id.addAllergensButton).text =
                    if (hasAllergens) t.getString(R.string.modify) else t.getString(R.string.add_allergens)
                t.allergensListItemAdapter.items = map.toList().sortedWith(AllergenNameAscComparator<Any>())
                t.allergensListItemAdapter.notifyDataSetChanged()
            }
            11 -> {
                val t = target as OrderAndSlotHistoryFragment
                val historyDTO = value as OrdersDTO
                // "== false" is false for null, so a missing flag never hides the tabs. The tabs
                // are hidden only when either flag is explicitly false.
                if ((historyDTO.showfoodorders == false) || (historyDTO.showslotpasses == false)) {
                    t.mBinding.tabLayout.visibility = View.GONE
                } else {
                    t.mBinding.tabLayout.visibility = View.VISIBLE
                }
                (t.mBinding.viewPager.adapter)?.notifyDataSetChanged()
                // If both flags are false and slots exist, the slots title below wins because it
                // is assigned later.
                if (historyDTO.showslotpasses == false) {
                    t.mBinding.titleText.text = t.getString(R.string.title_orders)
                }
                if (historyDTO.showfoodorders == false) {
                    if (!historyDTO.slots.isNullOrEmpty()) {
                        t.mBinding.titleText.text = t.getString(R.string.title_slots)
                    }
                }
                // With both sections on, the pager jumps to page 1 unless the fragment asked to
                // keep its current tab.
                if (historyDTO.showfoodorders == true && historyDTO.showslotpasses == true && !t.keepSelectedTab) {
                    t.mBinding.viewPager.setCurrentItem(1)
                }
                if (historyDTO.showfoodorders == true && historyDTO.showslotpasses == true) {
                    var isOrderFilterEnabled = false
                    AppSession.session
                    val session = AppSession.session
                    val ldGet = session.location
                    // Filtering counts as enabled only when every link of the location settings
                    // chain is non-null and enabled is true.
                    if (ldGet != null) isOrderFilterEnabled =
                        ldGet.generalsettings?.frontendExtras?.orderHistoryFilter?.enabled ?: false
                    // For example, enabled, source true, page 1 and a limit of 5 shows the button,
                    // and the return skips the hide below. A limit of 0, or page 0, falls through
                    // and hides it.
                    if (isOrderFilterEnabled && t.source && t.mBinding.viewPager.currentItem == 1) {
                        AppSession.session
                        val filterLimit = session.location
                            ?.generalsettings?.frontendExtras?.orderHistoryFilter?.filterLimit ?: 0
                        if (filterLimit > 0) {
                            t.mBinding.root.findViewById<TextView>(R.id.filterButton).visibility = View.VISIBLE
                            return
                        }
                    }
                    t.mBinding.root.findViewById<TextView>(R.id.filterButton).visibility = View.GONE
                } else if (historyDTO.showfoodorders == true) {
                    if (AppUtils.isOrderHistoryFilterEnabled() == true && t.source &&
                        AppUtils.getOrderHistoryFilterLimit() > 0
                    ) t.mBinding.root.findViewById<TextView>(R.id.filterButton).visibility = View.VISIBLE
                    else if (AppUtils.isOrderHistoryFilterEnabled() == true && !t.source &&
                        AppUtils.getOrderHistoryFilterLimit() > 0
                    ) (t.activity as AppCompatActivity?)!!.findViewById<TextView>(R.id.filterButton).visibility =
                        View.VISIBLE
                } else if (historyDTO.showfoodorders == false && historyDTO.showslotpasses == false) {
                    // The same rules as the food-only case. The last else hides the button in the
                    // remaining cases, such as a null food-orders flag, or food orders off while
                    // slot passes are on.
                    if (AppUtils.isOrderHistoryFilterEnabled() == true && t.source &&
                        AppUtils.getOrderHistoryFilterLimit() > 0
                    ) t.mBinding.root.findViewById<TextView>(R.id.filterButton).visibility = View.VISIBLE
                    else if (AppUtils.isOrderHistoryFilterEnabled() == true && !t.source &&
                        AppUtils.getOrderHistoryFilterLimit() > 0
                    ) (t.activity as AppCompatActivity?)!!.findViewById<TextView>(R.id.filterButton).visibility =
                        View.VISIBLE
                } else t.mBinding.root.findViewById<TextView>(R.id.filterButton).visibility = View.GONE
            }
            12 -> {
                val t = target as IntentAuthActivity
                // An empty list does nothing, and the login screen is not opened.
                val locations = value as List<*>
                if (locations.isNotEmpty()) {
                    val tempLocations = ArrayList<LocationDTO>()
                    for (dto in locations) {
                        // Each element must be a LocationDTO. Only entries whose id equals the
                        // session's locationId are kept.
                        val locationId = (dto as LocationDTO).locationid
                        AppSession.session
                        if (locationId == AppSession.session.locationId) {
                            tempLocations.add(dto)
                        }
                    }
                    AppSession.session
                    // If no entry matches, the session keeps its previous location, but the login
                    // screen still opens.
                    if (tempLocations.isNotEmpty()) AppSession.session.location = tempLocations[0]
                    t.startActivity(Intent(t, LoginOrSignUpActivity::class.java))
                }
            }
            13 -> {
                val t = target as ChooseLocationActivity
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    AppUtils.showMessageDialog(t, "", message)
                }
            }
            14 -> {
                val t = target as LoginFragment
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    AppUtils.showMessageDialog(t.requireActivity(), "", message)
                }
            }
            15 -> {
                val t = target as LoyaltyRewardsActivity
                // The value must be a non-null Int. The total card is shown for every value.
                val availablePoints = value as Int
                t.findCachedViewById<TextView>(R.id.availablePointsTextView).text =
                    availablePoints.toString() + " " + t.getString(R.string.points)
                t.findCachedViewById<CardView>(R.id.totalLoyaltyCard).visibility = View.VISIBLE
                // Zero or negative points show the getting-started text and hide the rewards list
                // and its heading.
                if (availablePoints <= 0) {
                    t.findCachedViewById<TextView>(R.id.welcomeMessageTextView).text =
                        t.getString(R.string.lets_get_started)
                    t.findCachedViewById<TextView>(R.id.errorMessageTextView).text =
                        t.getString(R.string.no_loyalty_points)
                    t.findCachedViewById<Group>(R.id.errorMessageGroup).visibility = View.VISIBLE
                    t.findCachedViewById<RecyclerView>(R.id.rewardsRecyclerView).visibility =
                        View.GONE
                    t.findCachedViewById<TextView>(R.id.rewardsForUTextView).visibility =
                        View.GONE
                } else {
                    // A positive balance only changes the two texts. The error group and the list
                    // keep whatever visibility they already had.
                    t.findCachedViewById<TextView>(R.id.welcomeMessageTextView)
                        .setText(R.string.nearly_there)
                    t.findCachedViewById<TextView>(R.id.errorMessageTextView)
                        .setText(R.string.min_loyalty_points)
                }
            }
            16 -> {
                val t = target as ScanAndGoActivity
                // true turns the scanner torch on and false turns it off.
                val on = value as Boolean
                if (on) {
                    t.mBinding.barcodeView.setTorchOn()
                } else {
                    t.mBinding.barcodeView.setTorchOff()
                }
            }
            17 -> {
                // The emitted value is ignored here. updateCartView runs right away, before the
                // posted list refresh.
                val t = target as ScanMenuActivity
                // The list is redrawn once the pending layout pass is done.
                t.binding.itemRecyclerView.post { t.binding.itemRecyclerView.adapter?.notifyDataSetChanged() }
                t.updateCartView()
            }
            18 -> {
                val t = target as SeatBookingActivity
                val slot = value as Slot?
                if (slot != null) {
                    val intent = Intent(t, CafePassActivity::class.java)
                    intent.putExtra("slot", slot)
                    t.startActivity(intent)
                    t.setResult(Activity.RESULT_OK)
                    t.finish()
                }
            }
            else -> {
                // Reached for any kind without its own branch, so the target must be a
                // WebAppViewActivity and the value a Boolean.
                val t = target as WebAppViewActivity
                val isLoading = value as Boolean
                t.mBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
