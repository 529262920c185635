/*
 * Reacts to LiveData emissions for a food court screen, with the fixed kind choosing which handler
 * runs and which type the value is cast to (Flow, Boolean, String or Int). Every handler writes
 * straight into the fragment's view model, binding views and the shared AppSession and CartManager
 * singletons, so each instance must observe a source whose values match its kind. The largest
 * handler takes an integer state, hides every view, and then either shows the slot view, builds
 * the dynamic landing lists with auto-sliding banners, or builds the session spinner, offer card
 * and pre-order label for the selected food court.
 */
package app.foodcourt.listeners

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.t_2
import app.AppSession
import app.AppUtils
import app.accesscode.ClickDispatcher
import cart.CartManager
import com.pririnex.compass.R
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment
import com.pririnex.daldazo.models.dynamiclanding.Flow
import com.pririnex.daldazo.models.foodcourt.Sessions
import compat.ColorCompat
import content.DrawableCompat
import dates.DateUtils
import org.json.JSONObject

/**
 * The kind is read on every change and never reassigned; kinds 0 and 2 cast to non-null types, so
 * a null value from their source throws.
 */
class FoodCourtObserver3(val fragment: FoodCourtFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> { val flow = value as Flow?
                fragment.apply {
                    // A null flow, or any flowState other than 2, drops the emission; nothing is
                    // kept for later.
                    if (flow != null && viewModel.flowState.value == 2) {
                        switchFlow(flow, "")
                    }
                }
            }
            0 -> { val scanRequested = value as Boolean
                fragment.apply {
                    if (scanRequested) {
                        // Clearing the flag first means the false value it re-emits fails the
                        // check above, so re-observing the LiveData does not start a second scan.
                        viewModel.scanPromptRequired.value = false
                        // Below API 23 the camera permission is granted at install and
                        // checkSelfPermission does not exist, so the version test must
                        // short-circuit before the call.
                        if (Build.VERSION.SDK_INT < 23 || requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            startBarcodeScan()
                        } else {
                            if (AppUtils.getFlavor() != "daldazo") {
                                // The user's answer comes back through the fragment's
                                // permission-result callback with request code 100.
                                requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
                            } else {
                                // This flavor shows its own permission dialog, whose
                                // CameraPermissionCallback handles the answer, and then posts
                                // FoodCourtTask kind 0 to run 100 ms later on the main thread.
                                AppUtils.createPermissionDialog(requireContext(), layoutInflater, "APP_PERMISSION_CAMERA", CameraPermissionCallback(fragment)).show()
                                Handler(Looper.getMainLooper()).postDelayed(FoodCourtTask(fragment, 0), 100)
                            }
                        }
                    }
                }
            }
            1 -> { val text = value as String?
                fragment.apply {
                    // A null text clears the label.
                    mBinding.emptyText.text = text
                }
            }
            2 -> { val selectedFoodCourtName = value as String
                fragment.apply {
                    // Leading and trailing whitespace is dropped before display.
                    mBinding.footerText.text = selectedFoodCourtName.trim()
                }
            }
            else -> { val omsSwitchState = value as Int?
                fragment.apply {
                    hideAllViews()
                    when (omsSwitchState) {
                        1 -> {
                            // An empty savedLabel makes a later state 3 select the first open
                            // session instead of a saved one.
                            AppSession.sharedInstance.savedLabel = ""
                            showSlotsView()
                        }
                        2 -> {
                            AppSession.sharedInstance.savedLabel = ""
                            showLocationHeader()
                            mBinding.historyList.layoutManager = LinearLayoutManager(activity)
                            mBinding.historyList.adapter = SlotAdapter(ArrayList(), AppSession.sharedInstance.location?.generalsettings?.dynamiclanding?.vflows ?: ArrayList(), fragment, 2)
                            // Only a non-null empty hflows hides the row; with no location, hflows
                            // is null, the test is false, and the row shows an empty adapter.
                            if (AppSession.sharedInstance.location?.generalsettings?.dynamiclanding?.hflows?.isEmpty() == true) mBinding.restaurantsList.visibility = View.GONE else {
                                mBinding.restaurantsList.visibility = View.VISIBLE
                                mBinding.restaurantsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                                mBinding.restaurantsList.adapter = SlotAdapter(ArrayList(), AppSession.sharedInstance.location?.generalsettings?.dynamiclanding?.hflows ?: ArrayList(), fragment, 5)
                            }
                            val banners = AppSession.sharedInstance.location?.generalsettings?.dynamiclanding?.bannerads ?: ArrayList()
                            // Resetting to 0 restarts the indicator and the auto-slide from the
                            // first banner.
                            restaurantPosition = 0
                            mBinding.restaurantsIndicator.visibility = View.GONE
                            // An existing adapter in layout mode 2 is reused with fresh banners,
                            // so the snap helper and indicator wiring below run only when a new
                            // adapter is built.
                            if (dateAdapter != null && dateAdapter?.layoutMode == 2) {
                                mBinding.categoriesList.adapter = dateAdapter
                                dateAdapter?.apply { layoutMode = 2; adBanners = banners; notifyDataSetChanged() }
                            } else {
                                dateAdapter = SlotBannerAdapter(ArrayList(), banners, viewModel.slotFilter, FoodCourtActionListener(fragment, 0), 2)
                                mBinding.categoriesList.adapter = dateAdapter
                                val snapHelper = t_2()
                                mBinding.categoriesList.onFlingListener = null
                                snapHelper.a(mBinding.categoriesList)
                                // Hook the page indicator up to the banner list and its snap helper
                                val indicator = mBinding.restaurantsIndicator
                                val bannerList = mBinding.categoriesList
                                indicator.y = bannerList
                                indicator.z = snapHelper
                                indicator.w = -1
                                indicator.d()
                                bannerList.c0(indicator.A)
                                bannerList.h(indicator.A)
                            }
                            // One banner or none needs no page indicator, so it stays hidden.
                            if (banners.size > 1) {
                                mBinding.restaurantsIndicator.visibility = View.VISIBLE
                                mBinding.restaurantsIndicator.c(banners.size, restaurantPosition)
                            } else mBinding.restaurantsIndicator.visibility = View.GONE
                            val am = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
                            // Banners only auto-slide while accessibility services are off
                            if (am?.isEnabled == false || am?.isTouchExplorationEnabled == false) {
                                // If the service lookup returns null, both tests are false and no
                                // slide is scheduled; with accessibility on but touch exploration
                                // off, the second test still lets banners slide.
                                restaurantRunnable?.let { restaurantHandler?.removeCallbacks(it) }
                                // Cancelling and clearing first stops repeated emissions from
                                // stacking several slide timers.
                                restaurantRunnable = null
                                if (banners.size > 1) {
                                    restaurantHandler = restaurantHandler ?: Handler(Looper.getMainLooper())
                                    // The runnable was just cleared, so a new task holding the
                                    // current banners is always built here.
                                    restaurantRunnable = restaurantRunnable ?: RestaurantSlideTask(fragment, banners, 0)
                                    // The first slide happens 5000 ms after the landing view is
                                    // built.
                                    restaurantHandler?.postDelayed(restaurantRunnable!!, 5000)
                                }
                            }
                        }
                        3 -> {
                            val flow = AppSession.sharedInstance.flow
                            var hasSchedule = false
                            try {
                                // Null extras, invalid JSON, or a missing or non-boolean
                                // sessions_view key all throw and leave hasSchedule false.
                                hasSchedule = JSONObject(flow?.extras).getBoolean("sessions_view")
                            } catch (e: Exception) {
                                // Missing or malformed extras mean no sessions view
                            }
                            // The spinner is built only when sessions_view is true and the
                            // selected food court has at least one session timing; a null timing
                            // map counts as zero.
                            if (hasSchedule && (AppSession.sharedInstance.foodCourtList?.foodcourts_list?.filter { it.id == AppSession.sharedInstance.selectedFoodCourt }?.get(0)?.extras?.sessionTimings?.size ?: 0) > 0) {
                                mBinding.sortSpinner.visibility = View.VISIBLE
                                mBinding.priceText.visibility = View.VISIBLE
                                timeLabels.clear()
                                sessions.clear()
                                // Sessions are sorted by their timings text, so "09:00-11:00"
                                // comes before "13:00-15:00"; the spinner index i maps to
                                // sessions[i] because both lists are filled in the same order.
                                AppSession.sharedInstance.foodCourtList?.foodcourts_list?.filter { it.id == AppSession.sharedInstance.selectedFoodCourt }?.get(0)?.also { fc ->
                                    fc.extras?.sessionTimings?.toList()?.sortedBy { it.second.timings }?.toMap()?.forEach { (key, session) ->
                                        val stime = session.timings.split("-")[0]
                                        // Each timings value must look like "HH:mm-HH:mm"; a value
                                        // without "-" or ":" throws here and nothing catches it.
                                        val etime = session.timings.split("-")[1]
                                        val startHour = stime.split(":")[0].toInt()
                                        val startMin = stime.split(":")[1].toInt()
                                        val endHour = etime.split(":")[0].toInt()
                                        val endMin = etime.split(":")[1].toInt()
                                        // Times are compared in minutes since midnight: at 14:30
                                        // (870), a session ending at 14:00 (840) is disabled and
                                        // one ending at 15:00 (900) stays enabled; the start time
                                        // is never checked, so a session that has not begun is
                                        // enabled.
                                        val nowHour = getCurrentTime24h().split(":")[0].toInt()
                                        val nowMin = getCurrentTime24h().split(":")[1].toInt()
                                        val startTime = formatTime12h(session.timings.split("-")[0])
                                        val endTime = formatTime12h(session.timings.split("-")[1])
                                        val timeRange = "($startTime - $endTime)"
                                        // timeRange already carries parentheses, so the label
                                        // wraps them a second time.
                                        timeLabels.add("${session.label}($timeRange)")
                                        // A session stays selectable until its end time has passed
                                        val slotSession = if (nowHour * 60 + nowMin < endHour * 60 + endMin) {
                                            Sessions(key, timeRange, session.label, true)
                                        } else {
                                            Sessions(key, timeRange, session.label, false)
                                        }
                                        // After the loop, selectedSession holds the last session
                                        // in sorted order, whether or not it is enabled.
                                        selectedSession = slotSession
                                        sessions.add(slotSession)
                                    }
                                }
                                lastSessionIndex = -1
                                val spinnerAdapter = FoodCourtSpinnerAdapter(fragment, requireContext(), timeLabels).apply { setDropDownViewResource(R.layout.spinner_dropdown_item) }
                                mBinding.sortSpinner.adapter = spinnerAdapter
                                mBinding.sortSpinner.onItemSelectedListener = FoodCourtItemSelectedListener(fragment)
                                // Select the saved session if there is one, else the first open session
                                val noSavedLabel = AppSession.sharedInstance.savedLabel.isNullOrEmpty()
                                for (i in 0 until sessions.size) {
                                    // A saved label is matched against the session id (the map
                                    // key), not the display label; if nothing matches, or no
                                    // session is open, no selection is made and lastSlotIndex
                                    // keeps its old value.
                                    if (if (!noSavedLabel) sessions[i].id.equals(AppSession.sharedInstance.savedLabel) else sessions[i].isEnabled) { mBinding.sortSpinner.setSelection(i); lastSlotIndex = i; break }
                                }
                            } else { mBinding.sortSpinner.visibility = View.GONE; mBinding.priceText.visibility = View.GONE }
                            mBinding.addressText.text = resources.getString(R.string.ordering_message)
                            mBinding.addressText.setTextColor(ColorCompat.getColor(resources, R.color.textSecondaryColor, null))
                            mBinding.searchCard.visibility = View.GONE
                            mBinding.filterCard.visibility = View.GONE
                            mBinding.historyList.visibility = View.GONE
                            // The dishes list shows only when the selected food court has counter
                            // banner ads.
                            mBinding.dishesList.visibility = if (AppSession.sharedInstance.selectedFoodcourt?.extras?.alertsAndNotifications?.counterBannerAds?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            mBinding.restaurantsList.visibility = View.GONE
                            mBinding.addressText.visibility = View.VISIBLE
                            mBinding.footerText.visibility = View.VISIBLE
                            mBinding.menuButton.visibility = View.GONE
                            mBinding.restaurantsIndicator.visibility = View.GONE
                            updateOrderSwitch()
                            // This line only ever shows the layout; it stays hidden through
                            // hideAllViews when global search is off.
                            if (AppSession.sharedInstance.location?.generalsettings?.frontendExtras?.showGlobalSearch == true) mBinding.restaurantLayout.visibility = View.VISIBLE
                            mBinding.sectionText.visibility = View.VISIBLE
                            mBinding.bannerList.visibility = View.VISIBLE
                            updateSlotViews()
                            // Only the first offer is shown, and tapping the card goes through
                            // ClickDispatcher with the offer's dialog.
                            if (AppSession.sharedInstance.selectedFoodcourt?.offer?.isNotEmpty() == true) {
                                mBinding.divider.visibility = View.VISIBLE
                                AppSession.sharedInstance.selectedFoodcourt?.offer?.toList()?.getOrNull(0)?.also {
                                    mBinding.divider.findViewById<TextView>(R.id.offerDescription).text = it.title
                                    val offerDialog = AppUtils.createOfferDialog(requireActivity(), it)
                                    mBinding.divider.setOnClickListener(ClickDispatcher(offerDialog, 16))
                                    val offerView = mBinding.divider
                                    val viewContext = requireContext()
                                    val offerColor = ColorCompat.getColor(resources, R.color.offer_background, null)
                                    val offerBackground = GradientDrawable()
                                    // The 8 dp corner radius is converted to pixels for the
                                    // current screen density.
                                    offerBackground.cornerRadius = AppUtils.dpToPx(viewContext, 8f)
                                    offerBackground.setColor(offerColor)
                                    offerBackground.shape = GradientDrawable.RECTANGLE
                                    offerView.background = offerBackground
                                }
                            }
                            // This overrides the earlier VISIBLE, so the section title shows only
                            // under the next condition.
                            mBinding.sectionText.visibility = View.GONE
                            // With slots disabled and no flow title, the section shows an empty
                            // title in place of the address.
                            if (AppSession.sharedInstance.flow?.title != null || AppSession.sharedInstance.location?.enableSlots == false) {
                                mBinding.sectionText.text = AppSession.sharedInstance.flow?.title ?: ""
                                mBinding.sectionText.visibility = View.VISIBLE
                                mBinding.addressText.visibility = View.GONE
                                mBinding.menuButton.visibility = View.VISIBLE
                                mBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(DrawableCompat.getDrawable(requireActivity(), R.drawable.ic_location_24dp), null, DrawableCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_drop_down_24dp), null)
                            }
                            if (AppSession.sharedInstance.isPreorder()) {
                                resetOrderSwitch()
                                val order = CartManager.instance
                                // Defaults are applied only when neither a single nor a multi-date
                                // pre-order choice exists, so an earlier user choice is kept.
                                if (order.preOrderDate == null && order.preOrderDates == null) {
                                    // Default to the first pre-order date of the selected food court
                                    val date = AppSession.sharedInstance.selectedFoodcourt?.extras?.preorder_dates?.firstOrNull()
                                    val dateId = date?.id
                                    if (date != null) {
                                        order.preOrderDates = listOf(date)
                                        // The id is split on spaces into day and time; an id with
                                        // no space keeps the whole id as the day, and the
                                        // scheduled time becomes "00:00".
                                        val day = if (dateId != null) dateId.split(" ").let { if (it.lastIndex >= 0) it[0] else dateId } else ""
                                        val time = dateId?.split(" ")?.getOrNull(1) ?: "00:00"
                                        order.scheduledDates = listOf("$day $time")
                                        order.preOrderDate = date
                                        val slotDay = if (dateId != null) dateId.split(" ")[0] else ""
                                        // Unlike scheduledDates, the slot gets a null time when
                                        // the id has no time part.
                                        order.setSlot(slotDay, dateId?.split(" ")?.getOrNull(1))
                                    }
                                    // FoodCourtTask kind 1 runs after this handler returns, even
                                    // when no default date was found.
                                    mBinding.emptyText.postDelayed(FoodCourtTask(fragment, 1), 1)
                                }
                                // Several dates show as a "dd MMM - dd MMM" range from the first
                                // and last ids, read as dd-MM-yyyy; one date shows its label;
                                // otherwise the single preOrderDate label is used.
                                mBinding.emptyText.text = if (!order.preOrderDates.isNullOrEmpty()) {
                                    if (order.preOrderDates?.size != 1) {
                                        val fromDate = DateUtils.parseDate(order.preOrderDates!!.first().id, "dd-MM-yyyy")
                                        val fromText = DateUtils.formatDate(fromDate, "dd") + " " + DateUtils.formatDate(fromDate, "MMM")
                                        val toDate = DateUtils.parseDate(order.preOrderDates!!.last().id, "dd-MM-yyyy")
                                        val toText = DateUtils.formatDate(toDate, "dd") + " " + DateUtils.formatDate(toDate, "MMM")
                                        "$fromText - $toText"
                                    } else order.preOrderDates!!.getOrNull(0)?.label
                                } else order.preOrderDate?.label
                            } else if (AppSession.sharedInstance.selectedFoodcourt?.extras?.restaurant_wise_slots == true) {
                                mBinding.menuButton.visibility = View.VISIBLE
                                mBinding.statusCard.visibility = View.GONE
                                mBinding.contentLayout.visibility = View.GONE
                                // In restaurant-wise slot mode the status card and content are
                                // hidden, and the empty text shows only once a slot has been
                                // chosen.
                                mBinding.emptyText.visibility = if (CartManager.instance.slot != null) View.VISIBLE else View.GONE
                                // When all restaurants are shown, the text keeps its earlier value
                                // instead of the slot's entry time.
                                if (!viewModel.showAllRestaurants) { mBinding.emptyText.text = CartManager.instance.slot?.entryTime }
                            }
                            // A chosen slot resets the order switch and shows the menu button in
                            // both the pre-order and slot branches.
                            if (CartManager.instance.slot != null) { resetOrderSwitch(); mBinding.menuButton.visibility = View.VISIBLE }
                            showCounterBanners(AppSession.sharedInstance.selectedFoodcourt?.extras?.alertsAndNotifications?.counterBannerAds ?: ArrayList(), 3)
                        }
                        // Unlike state 1, this keeps the saved session label.
                        4 -> showSlotsView()
                    }
                }
            }
        }
    }
}
