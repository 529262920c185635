/*
 * Runs the food court home screen: it inflates a MainFragmentBinding, binds it to the
 * activity-scoped FoodCourtViewModel, and rebuilds the layout from that view model's LiveData. The
 * flowState value picks the layout: 1 and 4 show slot mode, 2 shows the location header with its
 * flows, and 3 shows the restaurant list. Taps on slots, restaurants, flows, banners and the scan
 * prompt either call the view model, write the CartManager singleton and AppSession.session, or
 * start activities. Results from those activities come back through onActivityResult, which sets
 * flowState again and usually refetches the food courts. onCreateView has to run before onStart
 * and the other helpers, because they all go through mBinding.
 */
package com.pririnex.daldazo.home.foodcourt

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import dateutil.DateUtils2 as DateUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.pririnex.compass.R
import com.pririnex.daldazo.address_management.views.SelectLocationActivity
import com.pririnex.daldazo.chekout.CafePassActivity
import com.pririnex.daldazo.home.HomeDashboardActivity
import com.pririnex.daldazo.home.account.profile.ProfileActivity
import com.pririnex.daldazo.home.menu.MenuActivity
import com.pririnex.daldazo.models.Address
import com.pririnex.daldazo.models.LanguageDTO
import com.pririnex.daldazo.models.dynamiclanding.BannerAd
import com.pririnex.daldazo.models.dynamiclanding.Flow
import com.pririnex.daldazo.models.foodcourt.Sessions
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.foodcourt.SlotOption
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStatsRequest
import com.pririnex.daldazo.models.prebooking.CollectionTime
import com.pririnex.daldazo.models.prebooking.PreBooking
import com.pririnex.daldazo.models.prebooking.Timeslot
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity
import com.pririnex.daldazo.seatbooking.SeatBookingActivity
import com.pririnex.daldazo.subscription.SubscriptionActivity
import db.BookingCallback
import db.CategorySelectListener
import app.menu2.FilterAdapter
import app.cart.CartManager2 as CartManager
import app.databinding.MainFragmentBinding
import app.dialogs.PreOrderDateDialogFragment
import app.AppSession
import app.AppUtils
import org.json.JSONObject
import app.dinein.SlotBookingFragment
import app.foodcourt.listeners.AppUpdateListener
import app.foodcourt.listeners.BookingClickListener
import app.foodcourt.listeners.FilterItemClickListener
import app.foodcourt.listeners.FoodCourtUiObserver
import app.foodcourt.listeners.FoodCourtViewModel
import app.foodcourt.listeners.NavigationClickListener
import app.foodcourt.listeners.RestaurantAdapter
import app.foodcourt.listeners.SlotAdapter
import app.foodcourt.listeners.SlotBannerAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The override methods below are called back by the adapters, dialogs and listeners that receive
 * this fragment. They read and write the same CartManager and AppSession state as the lifecycle
 * methods.
 */
class FoodCourtFragment : Fragment(), BookingCallback, CategorySelectListener {

    private var selectedSession: Sessions? = null
    /** A session picked in the session spinner that still waits for the cart question. */
    @JvmField var hasPendingSlot = false
    /**
     * Set in onAttach only when the host implements AppUpdateListener, and cleared in onDetach.
     * Update checks are passed on through it, so they are dropped while it is null.
     */
    private var callbacks: AppUpdateListener? = null
    /**
     * Created empty in onStart. The availableRestaurants observer fills it with the list, and the
     * restaurantStats observer with the per-restaurant stats.
     */
    private var restaurantAdapter: RestaurantAdapter? = null
    /**
     * The hour-chip adapter of categoriesList. onStart assigns it, and showSlotMode replaces it
     * with one built from fresh hour labels.
     */
    private lateinit var dateAdapter: SlotBannerAdapter
    /**
     * Created on the first showBanners call and reused after that, so the snap helper and
     * indicator are attached to dishesList only once.
     */
    private var bannerAdapter: SlotBannerAdapter? = null
    /**
     * Auto-scroll state for the banner carousel. onDestroyView and onDetach remove the pending
     * runnable so it cannot fire after the view is gone.
     */
    @JvmField var bannerHandler: Handler? = null
    @JvmField var bannerRunnable: Runnable? = null
    @JvmField var bannerPosition = 0
    /**
     * Set in onCreateView. Every method that touches views reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var mBinding: MainFragmentBinding
    /** The same binding, for the Java listeners that read fragment.binding. */
    lateinit var binding: MainFragmentBinding
    /**
     * Registered in onCreate because a result launcher has to be registered before the fragment
     * reaches STARTED. Its callback ignores the result.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this state. The first access needs the fragment to be attached.
     */
    val viewModel: FoodCourtViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FoodCourtViewModel::class.java)
    }

    private val timeLabels = ArrayList<String>()
    /**
     * The list read by getSessionLabel. A position given to it must index this list.
     */
    @JvmField val sessions = ArrayList<Sessions>()
    /** The session shown as chosen in the session spinner, and the one chosen before it. */
    @JvmField var lastSessionIndex = -1
    @JvmField var lastSlotIndex = -1
    /**
     * Seeds searchQuery in onStart as day name, month name, day, month number and year, in the
     * default locale. AppUtils.formatDisplayDate later turns that text into the date line.
     */
    @JvmField val timeFormatter = SimpleDateFormat("EEE MMM dd MM yyyy", Locale.getDefault())

    companion object {
        // Passed as the request code to setTargetFragment when the slot booking dialog opens.
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun getSessionLabel(fragment: FoodCourtFragment, position: Int): SpannableString {
            val label = fragment.sessions[position].label
            val timings = fragment.sessions[position].timings
            val text = SpannableString(label + timings)
            // timings are shown in grey after the label
            text.setSpan(
                ForegroundColorSpan(Color.GRAY),
                label.length,
                label.length + timings.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }
    }

    /**
     * If the host does not implement AppUpdateListener, the failed cast is only printed and
     * callbacks stays null.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            callbacks = activity as AppUpdateListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
            activity.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    override fun onDetach() {
        // Removes the pending banner tick before detaching, so the repeating runnable stops
        // posting itself.
        bannerRunnable?.let { bannerHandler?.removeCallbacks(it) }
        callbacks = null
        super.onDetach()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the menu clears the stored menu response, so the next menu screen loads
        // afresh.
        if (requestCode == 1009) {
            val session = AppSession.session
            // A missing slots flag counts as on and a missing ordering flag as off, so both have
            // to be true for the view-only branch to run.
            val slots = session.selectedFoodcourt?.extras?.slots ?: true
            val ordering = session.selectedFoodcourt?.extras?.ordering ?: false
            val cartManager = CartManager.getInstance()
            cartManager.menuResponse = null
            // Back from the view-only menu: the restaurant list (state 3) is shown again, and the
            // date line shows the date the menu sent back, when there is one.
            if (slots && ordering && viewModel.showAllRestaurants) {
                viewModel.flowState.value = 3
                updateSlotViews()
                val fetchDate = data?.getStringExtra("selectedViewOnlyMenuFetchDate")
                if (!fetchDate.isNullOrEmpty()) {
                    mBinding.emptyText.text = AppUtils.formatDisplayDate(fetchDate)
                }
            }
            // Updates the pre-order date line. Several dates show the first and last as "dd MMM -
            // dd MMM", parsed from ids in dd-MM-yyyy. One date shows its own label, and with no
            // list the single preOrderDate label is shown.
            if (AppSession.session.isPreorder()) {
                if (!cartManager.preOrderDates.isNullOrEmpty()) {
                    if (cartManager.preOrderDates?.size != 1) {
                        val startDateObject =
                            DateUtils.parseCalendar(cartManager.preOrderDates!!.first().id, "dd-MM-yyyy")
                        val startDayFormatted =
                            DateUtils.formatCalendar(startDateObject, "dd") + " " +
                                    DateUtils.formatCalendar(startDateObject, "MMM")
                        val endDateObject =
                            DateUtils.parseCalendar(cartManager.preOrderDates!!.last().id, "dd-MM-yyyy")
                        val endDayFormatted =
                            DateUtils.formatCalendar(endDateObject, "dd") + " " +
                                    DateUtils.formatCalendar(endDateObject, "MMM")
                        mBinding.emptyText.text = "$startDayFormatted - $endDayFormatted"
                        // Returns so that the single-date label below does not overwrite the
                        // range.
                        return
                    }
                    mBinding.emptyText.text = cartManager.preOrderDates!!.getOrNull(0)?.label
                } else {
                    mBinding.emptyText.text = cartManager.preOrderDate?.label
                }
            }
            // The menu result never reaches the fetchFoodCourts call at the end.
            return
        }
        // For the location picker, a cancelled pick drops the chosen flow only while the location
        // header (state 2) is showing. An accepted pick shows the header and refetches at the end.
        if (requestCode == 1650) {
            if (resultCode != Activity.RESULT_OK) {
                if (viewModel.flowState.value != 2) return
                AppSession.session.flow = null
                return
            }
            viewModel.flowState.value = 2
        } else {
            // Non-OK results from any other request end here without a refetch, unless result code
            // 3 finds no restaurants.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == 3) {
                    // Setting the same value again still notifies the flowState observers, so slot
                    // mode is laid out again.
                    if (viewModel.flowState.value == 1) {
                        viewModel.flowState.value = 1
                        return
                    }
                    // The court name is refreshed and the slot filter cleared. With no available
                    // restaurants (null or empty) the screen falls back to state 2 and refetches;
                    // otherwise control falls through to state 3 below.
                    viewModel.refreshFoodcourtName()
                    viewModel.filterRestaurants(null)
                    if (viewModel.availableRestaurants.value == null) {
                        viewModel.flowState.value = 2
                        viewModel.fetchFoodCourts()
                        return
                    }
                    if (viewModel.availableRestaurants.value?.isEmpty()!!) {
                        viewModel.flowState.value = 2
                        viewModel.fetchFoodCourts()
                        return
                    }
                } else if (viewModel.flowState.value != 3) {
                    if (viewModel.flowState.value != 1) {
                        if (AppSession.session.location?.enableSlots == false) {
                            viewModel.flowState.value = 2
                        }
                        return
                    }
                    viewModel.flowState.value = 1
                    return
                }
                viewModel.flowState.value = 3
                return
            }
            // An OK result for request 1007 first puts the screen back into the slot mode chosen
            // by resetSlotMode.
            if (requestCode == 1007) {
                resetSlotMode()
            }
        }
        // Reached only by OK results, and by result code 3 when no restaurants are loaded.
        viewModel.fetchFoodCourts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The date dialog's Save sends the picked date's label (or "first - last"): the date line
        // shows it. The empty message of a cleared cart leaves the line as it is.
        viewModel.message.observe(viewLifecycleOwner) {
            Snackbar.make(view, it, Snackbar.LENGTH_LONG).show()
            if (it.isNotEmpty()) mBinding.emptyText.text = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the fragment_home layout into the generated binding. Both binding fields point
        // to the same object.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
        binding = mBinding
        // Layout expressions read the view model, and the lifecycle owner lets them follow its
        // LiveData.
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onDestroyView() {
        // The carousel runnable uses mBinding, so it is removed before the view goes away.
        bannerRunnable?.let { bannerHandler?.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles request 100, the camera request made by the scanPromptRequired observer.
        // Granting starts the scan. Refusing shows a dialog, drops the chosen flow and goes back
        // to the location header.
        if (requestCode == 100 && permissions.isNotEmpty() && permissions[0] == Manifest.permission.CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScan()
            } else {
                AppUtils.showMessageDialog(
                    requireContext(),
                    "",
                    getString(R.string.please_allow_the_camera_permission_from_app_settings)
                )
                AppSession.session.flow = null
                viewModel.flowState.value = 2
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Shows the location's own search title when its settings provide one, and keeps the
        // layout text otherwise.
        if (!AppSession.session.location?.generalsettings?.frontendExtras?.globalSearchTitle.isNullOrEmpty()) mBinding.dishesTitleText.text =
            AppSession.session.location?.generalsettings?.frontendExtras?.globalSearchTitle
        // A missing or malformed theme color throws inside parseColor. The exception is swallowed,
        // so the card keeps its layout color.
        try {
            mBinding.promoCard.setCardBackgroundColor(
                Color.parseColor(
                    AppSession.session.location?.theme?.buttonbackground
                )
            )
        } catch (ex: Exception) {
        }

        mBinding.logoImage.setOnClickListener {
            viewModel.openProfile()
        }

        mBinding.restaurantLayout.setOnClickListener {
            viewModel.fetchFoodCourts()
        }

        // A subscription flow opens the plans once: the flag is cleared first, so a value
        // delivered again (each onStart observes anew) opens nothing.
        viewModel.subscriptionSelected.observe(viewLifecycleOwner) { selected ->
            if (selected == true) {
                viewModel.subscriptionSelected.value = false
                startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
            }
        }

        // Only a request (true) asks for the camera, and it is cleared first, so one request
        // starts at most one scan.
        viewModel.scanPromptRequired.observe(viewLifecycleOwner) { scan ->
            if (scan == true) {
                viewModel.scanPromptRequired.value = false
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
            }
        }

        // Only a request (true) opens the profile, and it is cleared first, so a value delivered
        // again opens nothing.
        viewModel.showProfilePrompt.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                viewModel.showProfilePrompt.value = false
                startActivity(Intent(requireActivity(), ProfileActivity::class.java))
            }
        }

        // Each delivered bundle is passed straight to the view model, which decides what opens
        // after the profile.
        viewModel.saveProfilePrompt.observe(viewLifecycleOwner) { bundle ->
            viewModel.navigateToNextIntentsAfterProfile(bundle)
        }

        // The switch starts from the view model's flag. Toggling it switches between view-only
        // browsing of all restaurants and the slot views.
        mBinding.notifySwitch.isChecked = viewModel.showAllRestaurants
        mBinding.notifySwitch.setCustomCheckedChangeListener { isChecked ->
            viewModel.showAllRestaurants = isChecked
            updateSlotViews()
        }

        mBinding.contentLayout.setOnClickListener {
            viewModel.goToCart()
        }

        // bannerList shows the restaurants through restaurantAdapter, while categoriesList is the
        // horizontal row of hour chips.
        mBinding.bannerList.layoutManager = LinearLayoutManager(activity)
        mBinding.categoriesList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        restaurantAdapter = RestaurantAdapter(
            ArrayList<Restaurant>(),
            HashMap<String, RestaurantStat>(),
            this
        )
        mBinding.bannerList.adapter = restaurantAdapter
        // Chip labels: "ALL", then 13 hours starting at the current one, in "hh aaa" form and
        // upper-cased. At 9:40 in the morning this gives "09 AM", "10 AM" and so on up to "09 PM",
        // with the minutes dropped.
        val labels = ArrayList<String>()
        labels.add("ALL")
        try {
            val formatter = SimpleDateFormat("hh aaa")
            val calendar = GregorianCalendar()
            calendar.time = Date()
            for (i in 0 until 13) {
                labels.add(formatter.format(calendar.time).uppercase(Locale.getDefault()))
                calendar.add(Calendar.HOUR, 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A chip tap sets the hour filter, recounts the slots and updates the count badge on
        // contentLayout.
        dateAdapter = SlotBannerAdapter(
            labels,
            ArrayList<BannerAd>(),
            viewModel.slotFilter,
            SlotBannerAdapter.OnButtonClickListener { label ->
                viewModel.setSlotFilter(label as String)
                viewModel.refreshSlotCount()
                updateCartCount()
            },
            1,
        )
        mBinding.categoriesList.adapter = dateAdapter

        // The court's name and its change button open the court picker (or, for a nearby flow,
        // the location picker).
        mBinding.footerText.setOnClickListener(BookingClickListener(this, 2))

        mBinding.headerLayout.setOnClickListener(BookingClickListener(this, 2))

        // Posts the unread count and stores it in the view model payload, using 0 when the text is
        // not a number. A missing preference store throws at the !! and is only printed, so the
        // badge observers are never added.
        try {
            val unreadNotifications = AppSession.session.preferenceStore!!.unreadNotifications
            HomeDashboardActivity.messages.postValue(unreadNotifications.length().toString())
            HomeDashboardActivity.messages.observe(viewLifecycleOwner) {
                viewModel.payload["unreadcount"] = it.toString().toIntOrNull() ?: 0
            }
            // The bell's badge shows the unread count.
            HomeDashboardActivity.messages.observe(viewLifecycleOwner, FoodCourtUiObserver(this, 0))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Pull-to-refresh only asks the view model. The isLoading observer stops the spinner once
        // loading ends.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        // The status line opens the pass screen for the cart's current slot.
        mBinding.statusText.setOnClickListener { onSlotChecked(CartManager.getInstance().slot, false) }
        // The menu button turns on view-all mode and lays out the restaurant views for it.
        mBinding.menuButton.setOnClickListener {
            viewModel.showAllRestaurants = true
            updateSlotViews()
        }
        mBinding.actionButton.setOnClickListener { showClearCartDialog(requireContext()) }
        // The future pass card opens the court's slot pre-order dates.
        mBinding.searchCard.setOnClickListener(NavigationClickListener(this, 0))

        // The search box opens the global search, the bell the notifications.
        mBinding.titleText.setOnClickListener(NavigationClickListener(this, 1))
        mBinding.relativeLayout2.setOnClickListener(NavigationClickListener(this, 2))

        // Only a non-empty list holding BannerAd items starts the carousel, as type 2. Any other
        // state is ignored here.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            val banners = (state as? List<*>)?.filterIsInstance<BannerAd>()
            if (!banners.isNullOrEmpty()) showBanners(banners, 2)
        }

        mBinding.emptyStateText.setOnClickListener {
            viewModel.fetchFoodCourts()
        }

        // Lays out the views once before the observers deliver anything. Setting
        // slotSelectionRequired to false makes its observer show the chip row.
        updateSlotViews()
        viewModel.slotSelectionRequired.value = false
        viewModel.restaurantsLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded) updateSlotViews()
        }
        viewModel.availableRestaurants.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                updateSlotViews()
            }
        }

        // A flow chosen elsewhere through the view model is handled here as if it had been tapped,
        // with no web URL.
        viewModel.activeFlow.observe(viewLifecycleOwner) { flow ->
            if (flow != null) onFlowSelected(flow, null)
        }

        viewModel.slotList.observe(viewLifecycleOwner) { items ->
            // The slots of the selected hour chip, listed in the slot list (SlotAdapter type 1).
            mBinding.historyList.layoutManager = LinearLayoutManager(activity)
            mBinding.historyList.adapter = SlotAdapter(items, ArrayList<Flow>(), this, 1)
        }

        // Update checks reach the host only while callbacks is set, between onAttach and onDetach.
        viewModel.appUpdate.observe(
            viewLifecycleOwner
        ) { update -> if (update != null) callbacks?.onAppUpdateChecked(update) }

        // A second observer on the same LiveData. It hands the list to the adapter, using an empty
        // list for null, and redraws every row.
        viewModel.availableRestaurants.observe(viewLifecycleOwner) { list ->
            restaurantAdapter?.restaurants = list ?: ArrayList()
            restaurantAdapter?.notifyDataSetChanged()
        }

        viewModel.restaurantStats.observe(viewLifecycleOwner) { stats ->
            restaurantAdapter?.updateStats(stats)
        }

        // Maps each mode to its layout. States 1 and 4 show slot mode, 2 the location header, and
        // 3 the restaurant list. Any other value leaves the views as they are.
        viewModel.flowState.observe(viewLifecycleOwner) { state ->
            when (state) {
                1, 4 -> showSlotMode()
                2 -> showLocationHeader()
                3 -> {
                    mBinding.bannerList.visibility = View.VISIBLE
                    updateSlotViews()
                }
            }
        }

        viewModel.slotSelectionRequired.observe(viewLifecycleOwner) { slotSelectionRequired ->
            if (slotSelectionRequired) mBinding.categoriesList.visibility =
                View.GONE else mBinding.categoriesList.visibility = View.VISIBLE
        }

        // An empty message shows nothing. onFlowSelected clears the message with "" so the last
        // error is not shown again.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrEmpty().not()) {
                AppUtils.showMessageDialog(requireContext(), "", message)
            }
        }

        // A new address is written to the header. In state 2 the location header is laid out again
        // so its views match.
        viewModel.locationLabel.observe(viewLifecycleOwner) { address ->
            if (!address.isNullOrEmpty()) {
                mBinding.addressText.text = address
                if (viewModel.flowState.value == 2) showLocationHeader()
            }
        }

        viewModel.selectedFoodcourtName.observe(viewLifecycleOwner) { foodCourt ->
            mBinding.footerText.text = foodCourt
        }

        // The slot pre-order date in use, on the future pass card that changes it.
        viewModel.slotPreorderDateLabel.observe(viewLifecycleOwner) { label ->
            mBinding.textView.text = label
        }

        // The first observer stops the refresh spinner once loading ends. The second keeps the
        // retry text inactive while loading.
        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) { isLoading -> if (!isLoading) mBinding.refreshLayout.isRefreshing = false }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            mBinding.emptyStateText.isEnabled = !isLoading
        }

        // Seeds searchQuery with today's date only when it is blank, so a date picked earlier
        // survives a restart. Any failure leaves the date line empty.
        try {
            val calendar = GregorianCalendar()
            if (viewModel.searchQuery.isBlank())
                viewModel.setSearchQuery(timeFormatter.format(calendar.time))
            mBinding.emptyText.text =
                AppUtils.formatDisplayDate(viewModel.searchQuery)
        } catch (ex: Exception) {
            mBinding.emptyText.text = ""
        }

        // Tapping the date line opens the pre-order date dialog, provided the view model has dates
        // to offer.
        mBinding.emptyText.setOnClickListener {
            showPreOrderDates()
        }

        // The status card only appears when the cart already holds a slot.
        if (CartManager.getInstance().slot == null) mBinding.statusCard.visibility = View.GONE

        try {
            if (AppSession.session.location != null)
                mBinding.statusCard.setCardBackgroundColor(Color.parseColor(AppSession.session.location!!.theme.buttonbackground))
        } catch (ex: Exception) {
        }
    }

    /**
     * Opens the dialog only when the view model returns labels for list 6, so a court without such
     * labels shows nothing.
     */
    fun showPreOrderDates() {
        if (viewModel.getLabelsFor(6).isNotEmpty()) {
            PreOrderDateDialogFragment().show(parentFragmentManager, "PreOrderDateListDialog")
        }
    }

    /**
     * Only runs when the cart has neither a single date nor a date list. It then takes the court's
     * first pre-order date as the default. The id is split at the first space into day and time,
     * with "00:00" as the default time, so an id without a space keeps the whole id as the day and
     * passes a null time to setSlot. A missing or empty date list throws, and the exception is
     * ignored.
     */
    fun prefillPreOrderDate() {
        try {
            val cartManager = CartManager.getInstance()
            if (cartManager.preOrderDate == null && cartManager.preOrderDates == null) {
                val defaultSlot =
                    AppSession.session.selectedFoodcourt?.extras?.preorder_dates?.first()
                mBinding.emptyText.text = defaultSlot?.label
                val rawId = defaultSlot?.id
                if (defaultSlot != null) {
                    cartManager.preOrderDates = listOf(defaultSlot)
                    val day = rawId?.split(" ")?.getOrElse(0) { rawId } ?: ""
                    val time = rawId?.split(" ")?.getOrNull(1) ?: "00:00"
                    cartManager.scheduledDates = listOf("$day $time")
                    cartManager.preOrderDate = defaultSlot
                    cartManager.setSlot(
                        rawId?.split(" ")?.get(0) ?: rawId ?: "",
                        rawId?.split(" ")?.getOrNull(1)
                    )
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Tapping outside does not close the dialog, so the user has to choose. Only Clear cart calls
     * the view model, with the context passed in.
     */
    fun showClearCartDialog(context: Context) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(getString(R.string.clear_all_the_items_in_your_cart))
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(getString(R.string.clear_cart)) { _, _ -> viewModel.clearCart(context) }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * A chosen slot option filters the restaurants to that slot and stores the slot in the cart
     * before switching to state 3. A slot the user has already booked also shows the status card.
     * The order switch is turned off.
     */
    override fun onSlotOptionSelected(slot: Slot, options: SlotOption) {
        viewModel.filterRestaurants(slot)
        CartManager.getInstance().slot = slot
        viewModel.flowState.value = 3
        if (slot.user_booked) {
            mBinding.statusCard.visibility = View.VISIBLE
        }
        resetOrderSwitch()
        updateSlotViews()
    }

    /**
     * Decides the header, cart-count and date-line visibility. In view-all mode the header and
     * count are hidden, and the date line appears only in state 3. Otherwise the header shows, the
     * count badge shows when availableSlotCount, which must hold a value, is above 0, and
     * pre-order sessions may swap the header for the date line.
     */
    fun updateSlotViews() {
        if (viewModel.showAllRestaurants) {
            mBinding.headerLayout.visibility = View.GONE
            mBinding.contentLayout.visibility = View.GONE
            if (viewModel.flowState.value != 3) return
            mBinding.emptyText.visibility = View.VISIBLE
        } else {
            mBinding.headerLayout.visibility = View.VISIBLE
            if (viewModel.availableSlotCount.value!! > 0) {
                mBinding.promoText.text = viewModel.availableSlotCount.value.toString()
                mBinding.contentLayout.visibility = View.VISIBLE
            } else mBinding.contentLayout.visibility = View.GONE
            mBinding.emptyText.visibility = View.GONE
            val session = AppSession.session
            // Restaurant-wise slots in state 3 show the date line unless the flow extras set
            // get_nearby. Missing or unparsable extras count as not nearby.
            if (session.selectedFoodcourt?.extras?.restaurant_wise_slots == true
                && viewModel.flowState.value == 3
            ) {
                var nearBy = false
                try {
                    nearBy = JSONObject(session.flow?.extras).getBoolean("get_nearby")
                } catch (ex: Exception) {
                }
                if (!nearBy) mBinding.emptyText.visibility = View.VISIBLE
            }
            // Pre-order sessions hide the header and show the date line, unless the flow redirects
            // straight to the menu.
            if (!session.isPreorder()) return
            if (session.flow?.frontendExtras?.shouldRedirectToMenu == true) return
            mBinding.headerLayout.visibility = View.GONE
            mBinding.emptyText.visibility = View.VISIBLE
        }
    }

    /**
     * In plain slot mode, meaning not state 4 and not restaurant-wise slots, a slot opens booking.
     * Courts with seats use SeatBookingActivity under request 1012, and the others use the slot
     * booking dialog. Otherwise the slot is stored in the cart, view-all is turned off, the
     * restaurants are filtered, and their stats are fetched for the selected court, or "" when
     * none is selected.
     */
    override fun onSlotSelected(slot: Slot) {
        if (viewModel.flowState.value != 4
            && AppSession.session.selectedFoodcourt?.extras?.restaurant_wise_slots != true
        ) {
            if (AppSession.session.selectedFoodcourt?.extras?.seats == true) {
                val intent = Intent(requireActivity(), SeatBookingActivity::class.java)
                intent.putExtra("slot", slot)
                startActivityForResult(intent, 1012)
                return
            }
            val dialog = SlotBookingFragment()
            val bundle = Bundle()
            bundle.putSerializable("slot", slot)
            dialog.setTargetFragment(this, DEFAULT_POSITION)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "slotBookDialogFragment")
            return
        }
        CartManager.getInstance().slot = slot
        viewModel.showAllRestaurants = false
        viewModel.filterRestaurants(slot)
        viewModel.fetchRestaurantStats(
            RestaurantStatsRequest(AppSession.session.selectedFoodCourt ?: "", slot, null)
        )
    }

    /** While the court list loads, its retry text is inactive (as the isLoading observer does). */
    fun onLoadingShown() {
        mBinding.emptyStateText.isEnabled = false
    }

    /** After the cart was cleared: the slot and cart views follow the empty cart. */
    fun updateCartSummary() {
        updateSlotViews()
    }

    fun refreshItems() {
        restaurantAdapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the count in the view model and then redraws the badge from availableSlotCount.
     */
    fun updateCartBadge() {
        viewModel.loadCartCount()
        updateCartCount()
    }


    /**
     * Turns off view-all mode and hides the switch, so slot ordering is the only mode left to
     * choose.
     */
    fun resetOrderSwitch() {
        viewModel.showAllRestaurants = false
        mBinding.notifySwitch.visibility = View.GONE
        mBinding.notifySwitch.isChecked = false
    }

    /**
     * The integrator is built on the activity, so the scan result arrives in the activity rather
     * than in this fragment's onActivityResult. ScanAndGoActivity serves as the capture screen,
     * and all code types are accepted. The refresh spinner is stopped one second later.
     */
    fun startBarcodeScan() {
        val integrator = IntentIntegrator(requireActivity())
        integrator.setBarcodeImageEnabled(true)
        integrator.setPrompt("")
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        integrator.setCaptureActivity(ScanAndGoActivity::class.java)
        integrator.initiateScan()
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.refreshLayout.isRefreshing = false
        }, 1000L)
    }

    /**
     * Restarts the carousel at position 0. The first call builds the adapter with the given type
     * and attaches a PagerSnapHelper and the indicator. Later calls reuse that adapter with type 2
     * and the new banners.
     */
    fun showBanners(banners: List<BannerAd>, type: Int) {
        bannerPosition = 0
        mBinding.categoriesIndicator.visibility = View.GONE
        val adapter = bannerAdapter
        if (adapter == null) {
            val newAdapter = SlotBannerAdapter(
                ArrayList(),
                banners,
                viewModel.slotFilter,
                SlotBannerAdapter.OnButtonClickListener { viewModel.onBannerClicked(it as BannerAd) },
                type
            )
            bannerAdapter = newAdapter
            mBinding.dishesList.adapter = newAdapter
            val snapHelper: SnapHelper = PagerSnapHelper()
            // attachToRecyclerView throws when the RecyclerView already has a fling listener, so
            // any existing one is cleared first.
            mBinding.dishesList.onFlingListener = null
            snapHelper.attachToRecyclerView(mBinding.dishesList)
            mBinding.categoriesIndicator.attachToRecyclerView(mBinding.dishesList, snapHelper)
        } else {
            mBinding.dishesList.adapter = adapter
            bannerAdapter?.let {
                it.type = 2
                it.banners = banners
                it.notifyDataSetChanged()
            }
        }
        // The dot indicator only shows for two or more banners.
        if (banners.size > 1) {
            mBinding.categoriesIndicator.visibility = View.VISIBLE
            mBinding.categoriesIndicator.createIndicators(banners.size, bannerPosition)
        } else {
            mBinding.categoriesIndicator.visibility = View.GONE
        }
        // Auto-scroll runs unless a screen reader with touch exploration is on, or there is no
        // accessibility manager. Either the service or touch exploration being off is enough to
        // allow it.
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if ((accessibilityManager != null && !accessibilityManager.isEnabled)
            || (accessibilityManager != null && !accessibilityManager.isTouchExplorationEnabled)
        ) {
            // Cancels the previous tick, so repeated calls do not stack timers. A new runnable is
            // then built around the current banner list.
            bannerRunnable?.let { bannerHandler?.removeCallbacks(it) }
            bannerRunnable = null
            if (banners.size > 1) {
                if (bannerHandler == null) {
                    bannerHandler = Handler(Looper.getMainLooper())
                }
                if (bannerRunnable == null) {
                    // scrolls to the next banner every five seconds
                    bannerRunnable = Runnable {
                        // Advances and wraps around. With 3 banners the positions run 0, 1, 2, 0,
                        // one step every five seconds, and each tick posts the next.
                        bannerPosition = if (bannerPosition < banners.size - 1) bannerPosition + 1 else 0
                        mBinding.dishesList.smoothScrollToPosition(bannerPosition)
                        bannerRunnable?.let { bannerHandler?.postDelayed(it, 5000L) }
                    }
                }
                bannerHandler?.postDelayed(bannerRunnable!!, 5000L)
            }
        }
    }

    /**
     * Lays out state 2. It hides the slot-mode views, shows the location's name with a location
     * icon and no drop-down arrow, turns off pull-to-refresh and the order switch, and hides the
     * restaurant list and count badge.
     */
    fun showLocationHeader() {
        mBinding.priceText.visibility = View.GONE
        mBinding.sortSpinner.visibility = View.GONE
        mBinding.addressText.visibility = View.GONE
        mBinding.searchCard.visibility = View.GONE
        mBinding.filterCard.visibility = View.GONE
        mBinding.historyList.visibility = View.VISIBLE
        mBinding.categoriesList.visibility = View.VISIBLE
        mBinding.footerText.visibility = View.VISIBLE
        mBinding.addressText.visibility = View.GONE
        mBinding.menuButton.visibility = View.GONE
        mBinding.refreshLayout.isEnabled = false
        viewModel.selectedFoodcourtName.value = AppSession.session.location?.name ?: ""
        mBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_location_24dp), null, null, null
        )
        resetOrderSwitch()
        hideBanners()
        mBinding.headerLayout.visibility = View.VISIBLE
        mBinding.contentLayout.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        // The location's flows: the vertical ones in the list, the horizontal ones in the row
        // above it (hidden when the location has none).
        val landing = AppSession.session.location?.generalsettings?.dynamiclanding
        mBinding.historyList.layoutManager = LinearLayoutManager(activity)
        // Vertical flows go to SlotAdapter type 2 and horizontal flows to type 5. Their taps come
        // back through onFlowSelected.
        mBinding.historyList.adapter = SlotAdapter(ArrayList(), landing?.vflows ?: ArrayList(), this, 2)
        val hflows = landing?.hflows ?: ArrayList()
        if (hflows.isEmpty()) mBinding.restaurantsList.visibility = View.GONE else {
            mBinding.restaurantsList.visibility = View.VISIBLE
            mBinding.restaurantsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mBinding.restaurantsList.adapter = SlotAdapter(ArrayList(), hflows, this, 5)
        }
    }

    /**
     * Shows the labels for list position in a drop-down under the anchor. The popup is the
     * anchor's width plus 154 px plus 16 dp wide, shifted 94 px left and 15 px down.
     * FilterItemClickListener handles the taps, and nothing opens when the list is empty. Only a
     * missing resource is caught.
     */
    fun showSlotPopup(anchorView: View, position: Int) {
        try {
            val labels = viewModel.getLabelsFor(position)
            if (labels.isNotEmpty()) {
                val adapter = FilterAdapter(
                    requireContext(), labels,
                    ArrayList<LanguageDTO>(), position
                )
                val popup = ListPopupWindow(requireActivity())
                popup.horizontalOffset = -94
                popup.verticalOffset = 15
                popup.setDropDownGravity(Gravity.START)
                popup.anchorView = anchorView
                popup.setAdapter(adapter)
                popup.width = anchorView.width + 154 + AppUtils.dpToPx(requireContext(), 16f).toInt()
                popup.setOnItemClickListener(FilterItemClickListener(popup, this, labels, position))
                popup.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_grey_rounded, null
                    )
                )
                popup.show()
            }
        } catch (exception: Resources.NotFoundException) {
            exception.printStackTrace()
        }
    }

    /**
     * Clears the cart's slot and picks a mode. A location with slots off gets 2, restaurant-wise
     * slots get 4, and all others get 1. A location without an enableSlots value counts as slots
     * on.
     */
    fun resetSlotMode() {
        CartManager.getInstance().slot = null
        val session = AppSession.session
        if (session.location?.enableSlots == false) {
            viewModel.flowState.value = 2
        } else {
            viewModel.flowState.value =
                if (session.selectedFoodcourt?.extras?.restaurant_wise_slots == true) 4 else 1
        }
    }

    /**
     * Lays out slot mode for states 1 and 4. When no slot pre-order date is chosen yet and the
     * court has one, the view model's first date is selected and the first label is posted to the
     * pass card.
     */
    fun showSlotMode() {
        val vm = viewModel
        if (vm.selectedSlotPreorderDate == null) {
            val date = AppSession.session.selectedFoodcourt?.extras?.slotsPreorderDates?.firstOrNull()
            if (date != null) {
                vm.selectSlotPreorderDate(vm.getSlotPreorderDates().firstOrNull())
                vm.slotPreorderDateLabel.postValue(date.label)
            }
        }
        mBinding.categoriesList.visibility = View.VISIBLE
        mBinding.addressText.text = resources.getString(R.string.slot_message)
        mBinding.addressText.setTextColor(
            ResourcesCompat.getColor(resources, R.color.textSecondaryColor, null)
        )
        mBinding.addressText.visibility = View.VISIBLE
        val session = AppSession.session
        // The pre-order pass card and the dynamic pass card only show when the court enables them.
        mBinding.searchCard.visibility =
            if (session.selectedFoodcourt?.extras?.enableSlotsPreOrder == true) View.VISIBLE else View.GONE
        mBinding.filterCard.visibility =
            if (session.selectedFoodcourt?.extras?.enableDynamicPassBooking == true) View.VISIBLE else View.GONE
        mBinding.historyList.visibility = View.VISIBLE
        mBinding.footerText.visibility = View.VISIBLE
        mBinding.restaurantsIndicator.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        mBinding.restaurantsList.visibility = View.GONE
        viewModel.showAllRestaurants = false
        mBinding.refreshLayout.isEnabled = true
        updateSlotViews()
        // The view-menu switch is offered only when slots, which default to on, and ordering,
        // which defaults to off, are both on. It always starts unchecked.
        val slots = session.selectedFoodcourt?.extras?.slots ?: true
        val ordering = session.selectedFoodcourt?.extras?.ordering ?: false
        if (slots && ordering) {
            updateOrderSwitch()
            mBinding.notifySwitch.isChecked = false
        } else {
            resetOrderSwitch()
        }
        mBinding.statusCard.visibility = View.GONE
        // When the session wants the menu button, it replaces the switch.
        if (session.shouldShowMenuButton()) {
            resetOrderSwitch()
            mBinding.menuButton.visibility = View.VISIBLE
        }
        mBinding.footerText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_location_24dp),
            null,
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_drop_down_24dp),
            null
        )
        // Rebuilds the hour chips so they start at the current hour. A chip tap works the same as
        // in onStart.
        val labels = ArrayList<String>()
        labels.add("ALL")
        try {
            val formatter = SimpleDateFormat("hh aaa")
            val calendar = GregorianCalendar()
            calendar.time = Date()
            for (i in 0 until 13) {
                labels.add(formatter.format(calendar.time).uppercase(Locale.getDefault()))
                calendar.add(Calendar.HOUR, 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        dateAdapter = SlotBannerAdapter(
            labels,
            ArrayList<BannerAd>(),
            viewModel.slotFilter,
            SlotBannerAdapter.OnButtonClickListener { label ->
                viewModel.setSlotFilter(label as String)
                viewModel.refreshSlotCount()
                updateCartCount()
            },
            1
        )
        mBinding.categoriesList.adapter = dateAdapter
        hideBanners()
    }

    /**
     * Shows the count badge only above 0. availableSlotCount must hold a value here, or the !!
     * throws.
     */
    fun updateCartCount() {
        if (viewModel.availableSlotCount.value!! > 0) {
            mBinding.promoText.text = viewModel.availableSlotCount.value.toString()
            mBinding.contentLayout.visibility = View.VISIBLE
        } else mBinding.contentLayout.visibility = View.GONE
    }

    /**
     * Prepares the cart for the tapped restaurant and then opens its menu. Multi-restaurant orders
     * follow the court setting, which defaults to on, and are always off for nearby flows.
     */
    override fun onRestaurantSelected(restaurant: Restaurant) {
        val cartManager = CartManager.getInstance()
        // The menu screen loads this restaurant's menu, not a stored one (a search's one-dish reply).
        cartManager.menuResponse = null
        cartManager.restaurant = restaurant
        val session = AppSession.session
        cartManager.multiRestaurantOrders =
            session.selectedFoodcourt?.extras?.enable_multi_rest_orders ?: true
        var nearBy = false
        try {
            nearBy = JSONObject(session.flow?.extras).getBoolean("get_nearby")
        } catch (ex: Exception) {
        }
        if (nearBy) {
            cartManager.multiRestaurantOrders = false
        }
        // A restaurant that allows kitchen notes gets an empty note entry once, and an existing
        // note is kept. A null setting counts as not allowing notes here.
        if (restaurant.extras.hidenotetokitchen == false
            && !cartManager.kitchenNotes.containsKey(restaurant.uniqid)
        ) {
            cartManager.kitchenNotes[restaurant.uniqid] = ""
        }
        if (restaurant.extras.isbuffet == true) {
            cartManager.buffetRestaurantIds.add(restaurant.uniqid)
        }
        cartManager.hidePrice = restaurant.extras.hidePrice ?: false
        // A pre-booking for the cart's slot is built only when the court uses slots, a slot is
        // chosen and the menu is not view-only. The slot time reads "start - end", and today's
        // date is used for collection. Otherwise any earlier pre-booking is dropped.
        if (session.selectedFoodcourt?.extras?.slots == true && cartManager.slot != null && !viewModel.showAllRestaurants) {
            val names = ArrayList<String>()
            names.add(restaurant.name)
            cartManager.isPreBooking = true
            val name = restaurant.name
            val slotTime = "${cartManager.slot?.start_time} - ${cartManager.slot!!.end_time}"
            val timeslot = Timeslot(cartManager.slot!!.start_time, cartManager.slot!!.end_time, "0")
            val collectionTime = CollectionTime(
                cartManager.slot!!.start_time,
                cartManager.slot!!.end_time,
                AppUtils.getTodayDate()
            )
            cartManager.preBooking =
                PreBooking("", "", name, names, slotTime, timeslot, collectionTime, "", false)
        } else {
            cartManager.isPreBooking = false
            cartManager.preBooking = null
        }
        // A pre-order court with no date chosen shows its first date and opens the date dialog
        // instead of the menu. The dialog is posted so it opens after the current click has
        // finished.
        if (session.isPreorder() && cartManager.preOrderDate == null && cartManager.preOrderDates == null) {
            mBinding.emptyText.text = session.selectedFoodcourt?.extras?.preorder_dates?.firstOrNull()?.label
            mBinding.emptyText.postDelayed({
                showPreOrderDates()
            }, 1)
            return
        }
        // The menu gets the view-only flag and the current date text. Its result comes back as
        // request 1009.
        val intent = Intent(requireContext(), MenuActivity::class.java)
        intent.putExtra("viewMenuOnly", viewModel.showAllRestaurants)
        intent.putExtra("selectedViewOnlyMenuFetchDate", viewModel.searchQuery)
        startActivityForResult(intent, 1009)
    }

    /**
     * Clears any shown error first. A flow with an action other than web opens offers or the
     * profile, or for any other id refetches the courts. A nearby flow first needs a saved
     * address, otherwise the location picker opens under request 1650. Flows without an action, or
     * with the web action, open their URL in a browser or in the app.
     */
    override fun onFlowSelected(item: Flow, weburl: String?) {
        viewModel.errorMessage.value = ""
        if (!item.action.isNullOrEmpty() && item.action != "web") {
            val intent: Intent
            if (item.id == "offers_discounts") {
                intent = Intent(activity, OffersAndDiscountsActivity::class.java)
                intent.putExtra("checkForAvailableOffer", true)
            } else if (item.id == "profile") {
                intent = Intent(requireActivity(), ProfileActivity::class.java)
            } else {
                viewModel.flowJustPicked = true
                var nearBy = false
                try {
                    nearBy = JSONObject(item.extras).getBoolean("get_nearby")
                } catch (ex: Exception) {
                }
                if (nearBy) {
                    // The saved address is Gson JSON stored under "b2c_address". An empty or
                    // unparsable value counts as no address.
                    val savedAddress = requireActivity().getSharedPreferences("b2c_address", 0)
                    var address: Address? = null
                    try {
                        val json = savedAddress.getString("b2c_address", null)
                        if (!json.isNullOrEmpty()) {
                            address = Gson().fromJson(json, Address::class.java)
                        }
                    } catch (ex: Exception) {
                    }
                    if (address == null) {
                        startActivityForResult(
                            Intent(
                                activity,
                                SelectLocationActivity::class.java
                            ), 1650
                        )
                        return
                    }
                }
                viewModel.fetchFoodCourts()
                return
            }
            startActivity(intent)
        } else if (item.openBrowser == true) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(item.weburl)
            // Without an app that can open the URL, the failure is swallowed and nothing happens.
            try {
                startActivity(intent)
            } catch (ex: Exception) {
            }
        } else {
            AppUtils.openWebPage(
                requireActivity(),
                item.weburl,
                item.title,
                false
            )
        }
    }

    /**
     * Converts 24-hour "HH:mm" to 12-hour "hh:mm aa" in English, so "13:05" becomes "01:05 PM".
     * Text that does not parse formats the current time instead.
     */
    fun formatTime(time: String): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val sdfs = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        var dt = Date()
        try {
            dt = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return sdfs.format(dt)
    }

    /**
     * The current time in 24-hour "HH:mm" form, for example "09:07".
     */
    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(calendar.time).toString()
    }

    /**
     * Hides every section, including the header, switch, status card and banners, so nothing from
     * the previous mode stays visible.
     */
    fun hideAllViews() {
        mBinding.searchCard.visibility = View.GONE
        mBinding.filterCard.visibility = View.GONE
        mBinding.historyList.visibility = View.GONE
        mBinding.categoriesList.visibility = View.GONE
        mBinding.dishesList.visibility = View.GONE
        mBinding.addressText.visibility = View.GONE
        mBinding.footerText.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        mBinding.menuButton.visibility = View.GONE
        mBinding.restaurantsIndicator.visibility = View.GONE
        mBinding.categoriesIndicator.visibility = View.GONE
        mBinding.notifySwitch.visibility = View.GONE
        mBinding.divider.visibility = View.GONE
        mBinding.statusCard.visibility = View.GONE
        mBinding.restaurantsList.visibility = View.GONE
        mBinding.headerLayout.visibility = View.GONE
        hideBanners()
    }

    /**
     * Returns to the slot mode chosen by resetSlotMode and refetches the courts.
     */
    fun onSlotsRefreshed(slots: String?) {
        resetSlotMode()
        viewModel.fetchFoodCourts()
    }

    /**
     * Hides the section title, the restaurant list in bannerList and restaurantLayout.
     */
    fun hideBanners() {
        mBinding.sectionText.visibility = View.GONE
        mBinding.bannerList.visibility = View.GONE
        mBinding.restaurantLayout.visibility = View.GONE
    }

    /**
     * Courts that hide the view menu also turn off view-all mode. All other courts show the
     * switch.
     */
    fun updateOrderSwitch() {
        if (AppSession.session.selectedFoodcourt?.extras?.hideViewMenu == true) resetOrderSwitch()
        else mBinding.notifySwitch.visibility = View.VISIBLE
    }

    fun onRetry() {
        viewModel.fetchFoodCourts()
    }

    /**
     * A refresh stamped within the last 300 seconds, with no refresh flagged, only updates the
     * counts. Elapsed seconds are truncated, so 300.9 s still counts as fresh and 301 s reloads.
     * On a reload the mode is reset the same way as in resetSlotMode, without clearing the slot,
     * and the stamp is renewed before fetching. With no stamp at all nothing is fetched here.
     */
    override fun onResume() {
        super.onResume()
        val vm = viewModel
        val session = AppSession.session
        val lastRefresh = session.lastRefreshTime
        if (lastRefresh != null) {
            // data older than five minutes, or flagged for refresh, is reloaded
            if (((Date().time - lastRefresh.time) / 1000).toInt() <= 300 && session.refreshRequired != true) {
                vm.loadCartCount()
                updateCartCount()
                return
            }
            vm.showAllRestaurants = false
            if (session.location?.enableSlots == false) {
                vm.flowState.value = 2
            } else {
                vm.flowState.value =
                    if (session.selectedFoodcourt?.extras?.restaurant_wise_slots == true) 4 else 1
            }
            session.lastRefreshTime = Date()
            vm.fetchFoodCourts()
        }
        vm.loadCartCount()
        updateCartCount()
    }

    /**
     * With dismiss set, the bottom navigation switches to the orders tab. Otherwise the pass
     * screen opens for the slot under request 1008, reusing an instance already on top.
     */
    override fun onSlotChecked(slot: Slot?, dismiss: Boolean) {
        if (dismiss) {
            (requireActivity().findViewById<View>(R.id.nav_view) as BottomNavigationView)
                .selectedItemId = R.id.navigation_orders
        } else {
            val intent = Intent(requireContext(), CafePassActivity::class.java)
            intent.putExtra("slot", slot)
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivityForResult(intent, 1008)
        }
    }

    /** The booking dialog's Refresh: the court list is fetched again, so its slots show the server's counts. */
    override fun onClose() {
        viewModel.fetchFoodCourts()
    }

    /** An hour chip or filter entry: the slots are listed again for it. */
    override fun onCategorySelected(value: String) {
        // Unlike a chip tap, this does not redraw the count badge.
        viewModel.setSlotFilter(value)
        viewModel.refreshSlotCount()
    }
}
