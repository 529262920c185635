/*
 * Shows the food menu screen: a searchable list of menu items with a bill bar, filter popups, week
 * tabs for subscriptions and an offer banner. onCreate reads the arguments into
 * showChangeQuantity, viewMenuOnly and viewOnlyMenuFetchDate. onCreateView then fills the
 * activity-scoped MenuViewModel and the CartManager2 singleton with the delivery note, order type
 * and session labels, and either applies a cached menu response or requests a new one. Listeners
 * and LiveData observers created there receive this fragment, so its methods and fields stay
 * public. Cart changes lead to updateBillSummary, which sets the visibility of the bars and the
 * selected-meals title.
 */
package com.pririnex.daldazo.home.menu

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.AccessibilityAnnouncer
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.clicks.ViewClickDispatcher
import app.databinding.SearchableListBinding
import app.dialogs.SlotSelectionDialogFragment
import app.libraries.ApiResponse
import app.menu.ClearCartClickListener
import app.menu.FilterItemClickListener
import app.menu.FoodListScrollAction
import app.menu.MenuActionListener
import app.menu.MenuClickListener
import app.menu.MenuFragmentListener
import app.menu.MenuObserver
import app.menu.MenuObserver2
import app.menu.MenuMessageObserver
import app.menu.MenuViewModel
import app.menu.SearchQueryListener
import app.menu2.FilterAdapter
import app.menu2.FoodMenuAdapter
import app.menu2.MultiClickListener
import app.menu2.WeekNumberAdapter
import app.network.RequestCallback
import app.network.RequestManager

import com.pririnex.compass.R
import com.pririnex.daldazo.models.LanguageDTO
import com.pririnex.daldazo.models.menu.RatingRequest
import com.pririnex.daldazo.models.offer.Offer

import config.CostCenterConfig

import com.pririnex.daldazo.listeners.OnItemViewClickListener
import db.MenuListener
import db.SubscriptionChangeListener

import format.PriceFormatter

import kotlinx.coroutines.Job

import decor.DividerItemDecoration

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class MenuFragment : Fragment(), MenuListener, SubscriptionChangeListener, OnItemViewClickListener {


    @JvmField var dataLoaded = false
    /**
     * Read from the "showChangeQuantity" argument in onCreate. It is passed to the adapter and
     * sets the selection bar's starting visibility.
     */
    var showChangeQuantity = false
    /**
     * True when the argument asks for it or, failing that, when the session flow's frontend extras
     * do. It makes the view model include unavailable items, and the delivery note is then built
     * from viewOnlyMenuFetchDate.
     */
    var viewMenuOnly = false

    /**
     * Assigned in onCreateView. Reading it before then throws, which is why refreshMenu checks
     * isInitialized first.
     */
    lateinit var mBinding: SearchableListBinding

    /** True while a search text is entered (the search listener keeps the footer hidden then). */
    @JvmField var pendingRefresh = false

    /**
     * Runs only while the session has a pending order. It sums each cart item's quantity for the
     * week keyed by CartManager2.selectedWeek, where a missing item or week counts as 0, and shows
     * that sum against the required meals per week, which defaults to 1. For example, quantities
     * of 2 and 1 against 4 required show "3/4" in the primary text color. Once the sum equals the
     * requirement, the title takes the location theme's button color, or the fallback color.
     */
    fun updateSelectedMealsText() {
        if (AppSession.session.hasPendingOrder()) {
            var selectedCount = 0
            for (item in CartManager2.instance.getCartItemList()) {
                selectedCount += item?.weeks?.get(CartManager2.instance.selectedWeek)?.quantity
                    ?: 0
            }
            val numberOfMealsRequired = CartManager2.instance.subscriptionOption
                ?.selectedMealsPerWeek ?: 1
            mBinding.titleText.text =
                "${getString(R.string.meals_to_be_selected)} $selectedCount/$numberOfMealsRequired"

            mBinding.titleText.setTextColor(
                if (selectedCount == (CartManager2.instance.subscriptionOption
                        ?.selectedMealsPerWeek ?: 1)
                ) {
                    Color.parseColor(
                        AppSession.session.location?.theme?.buttonbackground
                            ?: "#00BFA5"
                    )
                } else {
                    ResourcesCompat.getColor(resources, R.color.textPrimaryColor,null)
                }
            )
        }
    }

    /**
     * Sets the bill bar's parts from the three flags computed by updateBillSummary. The bill total
     * ignores these flags and is hidden only when the cart hides all prices.
     */
    fun updateSectionVisibility(showTopBar: Boolean, hideHint: Boolean, hideTray: Boolean) {
        if (showTopBar) {
            mBinding.toolbarContent.selectionBar.visibility = View.VISIBLE
            mBinding.toolbarContent.root.visibility = View.VISIBLE
        } else {
            mBinding.toolbarContent.selectionBar.visibility = View.GONE
            mBinding.toolbarContent.root.visibility = View.GONE
        }
        mBinding.toolbarContent.hintText.visibility = if (hideHint) View.GONE else View.VISIBLE
        mBinding.toolbarContent.bottomBar.visibility = if (hideTray) View.GONE else View.VISIBLE
        mBinding.toolbarContent.billText.visibility =
            if (CartManager2.instance.isAllPricesHidden) View.GONE else View.VISIBLE
    }

    /**
     * Loads the options for filterType from the view model. When there are options, it opens a
     * drop-down anchored to the given view, using the fixed offsets and width below, and routes
     * item clicks to FilterItemClickListener with the same type and options. When there are none,
     * it opens nothing and sends an announcement, but only if accessibility is enabled. A missing
     * resource is caught and printed.
     */
    fun showOptionsPopup(anchor: View, filterType: Int) {
        try {
            val options = viewModel.loadOptions(filterType)
            if (options.isNotEmpty()) {
                val builder = ListPopupWindow(requireActivity())
                val languages = ArrayList<LanguageDTO>()
                val adapter = FilterAdapter(requireContext(), options, languages, filterType)
                builder.horizontalOffset = -94
                builder.verticalOffset = 15
                builder.setDropDownGravity(Gravity.START)
                builder.anchorView = anchor
                builder.setAdapter(adapter)
                builder.width = anchor.width + 154

                builder.setOnItemClickListener(FilterItemClickListener(builder, this, filterType,
                    options, anchor))
                val background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_grey_rounded,
                    null
                )
                builder.setBackgroundDrawable(background)
                builder.show()
            } else {
                // Nothing to choose from: tell accessibility services instead of opening the popup
                val context = requireContext()
                val message = getString(R.string.no_options_available)
                val manager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (manager.isEnabled) {
                    val event = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    event.className = AccessibilityAnnouncer::class.java.name
                    event.text.add(message)
                    manager.sendAccessibilityEvent(event)
                }
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    /** The slot button of the menu (MenuListener's action). */
    override fun onMenuAction() = showSlotDialog()

    /** The slot dialog's choice: "ViewMenuOnly" leaves the menu for the home screen, where a slot is chosen (MenuActivity's back hands its fetch date to request 1009). */
    override fun onResult(result: String) {
        if (result == "ViewMenuOnly") requireActivity().onBackPressed()
    }

    /**
     * Opens the slot dialog with this fragment as its target fragment, so the dialog can hand its
     * choice back to onResult.
     */
    fun showSlotDialog() {
        val dialogFragment = SlotSelectionDialogFragment()
        dialogFragment.setTargetFragment(this, 0)
        dialogFragment.show(parentFragmentManager, "SlotSelectionDialog")
    }

    /**
     * Stores the week index as a string, the same key form updateSelectedMealsText uses to read
     * each item's weeks. It then refreshes the count and every row. The value argument is not
     * used.
     */
    override fun onWeekSelected(index: Int, value: Int) {
        CartManager2.instance.selectedWeek = index.toString()
        updateSelectedMealsText()
        menuAdapter?.notifyDataSetChanged()
    }

    @JvmField var menuAdapter: FoodMenuAdapter? = null

    lateinit var viewModel: MenuViewModel

    /**
     * Read from the "selectedViewOnlyMenuFetchDate" argument only in view-only mode. onCreateView
     * copies it into the view model's selectedSession, where it is later split on spaces.
     */
    var viewOnlyMenuFetchDate: String? = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the activity, so its values outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(MenuViewModel::class.java)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_menu,
            container, false
        )
        // includeUnavailable must be set before the branch below, because that branch reads it to
        // decide how the delivery note is built.
        viewModel.includeUnavailable = viewMenuOnly
        if (viewModel.includeUnavailable) {
            viewModel.selectedSession = viewOnlyMenuFetchDate
        }
        try {
            val cartManager = CartManager2.instance
            val locale = Locale.getDefault()
            // Splitting this pattern's output on spaces gives the day name, month name, day, month
            // number and year. Indexes 2 to 4 therefore build a "dd-MM-yyyy" string further down.
            val dateTimeFormat = SimpleDateFormat("EEE MMM dd MM yyyy", locale)
            val calendar: Calendar = GregorianCalendar()
            calendar.time = Date()
            viewModel.message.value =
                CostCenterConfig.filterMessages?.get(cartManager.orderFilter)
            viewModel.vegFlags.add("ALL")

            // A pending pre-booking takes priority. The calendar moves ahead by the booking's day
            // offset, and the delivery note becomes that date plus the slot's start time, or
            // 00:00. The cached menu is dropped so that a new one is requested below, and the slot
            // details are stored as a JSON object holding the date and the booking's time.
            if (cartManager.hasPendingOrder && cartManager.preBooking != null) {
                // Takes the first pickup location. An empty list throws here, and the catch below
                // prints the exception and skips the rest of this block.
                viewModel.selectedFoodcourt.value = cartManager.preBooking!!.pickuplocationlist[0]
                viewModel.sessionLabel.value = cartManager.preBooking!!.session
                viewModel.servesText.value = "     "
                // The same calendar feeds the subtitle fallback further down, so with a
                // pre-booking that fallback shows the offset date rather than today.
                calendar.add(Calendar.DAY_OF_MONTH, cartManager.preBooking!!.timeslot!!.daysoffset.toInt())
                val date = dateTimeFormat.format(calendar.time)
                val dateParts = date.split(" ").toTypedArray()
                val dateString = dateParts[2] + "-" + dateParts[3] + "-" + dateParts[4]
                cartManager.deliveryNote = "$dateString ${cartManager.slot?.start_time ?: "00:00"}"
                cartManager.orderType = "preorder"
                cartManager.menuResponse = null
                val slot = JSONObject()
                slot.put("dateslot", dateString)
                slot.put("timeslot", cartManager.preBooking!!.timeslot!!.from)
                cartManager.setSlotDetails(slot)
            } else {
                // Without a pre-booking, normal mode clears the delivery note and, for preorders,
                // uses the preorder date's id and label. View-only mode derives the note from
                // selectedSession, with the time set to midnight.
                if (!viewModel.includeUnavailable) {
                    cartManager.deliveryNote = null
                    if (AppSession.session.isPreorder()) {
                        viewModel.subtitle.value = cartManager.preOrderDate?.label
                        cartManager.deliveryNote = cartManager.preOrderDate?.id
                    }
                } else {
                    // selectedSession must hold at least five space-separated parts, in the same
                    // order as the pattern above. With fewer, the index throws and the catch below
                    // handles it.
                    val parts = viewModel.selectedSession!!.split(" ").toTypedArray()
                    cartManager.deliveryNote = parts[2] + "-" + parts[3] + "-" + parts[4] + " 00:00"
                    viewModel.subtitle.value = AppUtils.formatDateLabel(viewModel.selectedSession!!)
                }
                viewModel.sessionLabel.value = cartManager.deliveryMessage
                cartManager.orderType = "dinein"
                if (AppSession.session.user != null) {
                    viewModel.selectedFoodcourt.value =
                        AppSession.session.user?.selectedfoodcourtname
                }
                // The session range is looked up by the delivery message and split on "-". A value
                // such as "2-4" shows "Serves 2 to 4", while a value without a dash leaves the
                // text as it was.
                if (cartManager.menuResponse != null && cartManager.deliveryMessage.isNotEmpty()
                ) {
                    val range =
                        cartManager.menuResponse?.sessions?.get(cartManager.deliveryMessage)
                            ?.split("-")?.toTypedArray()
                    if (range != null && range.size > 1) {
                        viewModel.servesText.value = "Serves ${range[0]} to ${range[1]}"
                    }
                }
            }
            // This runs after both branches because requestMenu needs the delivery note they set.
            // A cached response is applied without making a request.
            val menuResponse = cartManager.menuResponse
            if (menuResponse == null) {
                viewModel.requestMenu(cartManager.deliveryNote)
            } else {
                viewModel.applyMenuResponse(menuResponse)
            }
            // Falls back to a label built from the calendar only when neither branch set a
            // subtitle.
            if (viewModel.subtitle.value == null) {
                viewModel.subtitle.value =
                    AppUtils.formatDateLabel(dateTimeFormat.format(calendar.time))
            }
            // Uses the first pre-booked pickup location, or "dinein" when there is no pre-booking.
            cartManager.pickupLocation =
                cartManager.preBooking?.pickuplocationlist?.get(0) ?: "dinein"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each listener receives this fragment and an int code, and the same listener class is
        // reused with different codes for different views.
        mBinding.countText.setOnClickListener(MenuClickListener(this, NO_FLAGS))
        mBinding.resultCountText.setOnClickListener(MenuActionListener(this, NO_FLAGS))
        mBinding.subtitleText.setOnClickListener(ClearCartClickListener(this, NO_FLAGS))
        mBinding.emptyText.setOnClickListener(ViewClickDispatcher(this, 22))
        mBinding.actionButton.setOnClickListener(MenuClickListener(this, 1))
        menuAdapter =
            FoodMenuAdapter(requireActivity(), ArrayList(), showChangeQuantity, viewMenuOnly, this)
        mBinding.resultsList.layoutManager = LinearLayoutManager(activity)
        mBinding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Hands each scroll state change to the list's scroll action.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                FoodListScrollAction(this@MenuFragment).invoke(newState, recyclerView)
            }
        })
        if (AppUtils.appFlavor() == "daldazo") {
            mBinding.resultsList.addItemDecoration(
                DividerItemDecoration(
                    ResourcesCompat.getDrawable(
                        mBinding.root.resources,
                        R.drawable.paymentsdivider,
                        null
                    )
                )
            )
        }
        mBinding.resultsList.adapter = menuAdapter
        mBinding.resultsList.setItemViewCacheSize(20)
        mBinding.resultsList.itemAnimator = DefaultItemAnimator()

        // This is only the starting state: updateBillSummary on the next line sets the selection
        // bar's visibility again.
        mBinding.toolbarContent.selectionBar.visibility = if (showChangeQuantity) View.VISIBLE else View.GONE
        updateBillSummary()
        mBinding.toolbarContent.checkoutArea.setOnClickListener(MenuActionListener(this, 1))
        mBinding.toolbarContent.proceedButton.setOnClickListener(MenuActionListener(this, 1))

        // With a pending order, the dotted divider goes under the empty text and the subtitle.
        // Otherwise the count text gets a location icon on its left and the divider below it.
        if (CartManager2.instance.hasPendingOrder) {
            mBinding.emptyText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.divider_dotted
            )
            mBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.divider_dotted
            )
        } else {
            mBinding.countText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_location_24dp,
                0,
                0,
                R.drawable.divider_dotted
            )
        }
        mBinding.toolbarContent.cartButton.setOnClickListener(ClearCartClickListener(this, 1))
        mBinding.refreshLayout.setOnRefreshListener(MenuFragmentListener(this, 3))
        // When a restaurant is set, the group is hidden, and the subtitle and empty texts are
        // shown only in view-only mode.
        if (CartManager2.instance.restaurant != null) {
            mBinding.group.visibility = View.GONE
            if (viewMenuOnly) {
                mBinding.subtitleText.visibility = View.VISIBLE
                mBinding.emptyText.visibility = View.VISIBLE
            } else {
                mBinding.subtitleText.visibility = View.GONE
                mBinding.emptyText.visibility = View.GONE
            }
        }
        // Week tabs exist only for subscriptions. The tab count is the selected week, else the
        // default week, else 1. A count of 3 gives tabs 1, 2 and 3, and a count below 1 leaves the
        // list without an adapter.
        val subscriptionOption = CartManager2.instance.subscriptionOption
        if (subscriptionOption != null) {
            mBinding.itemsList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val length = subscriptionOption.selectedWeek ?: (subscriptionOption.default_week
                ?: 1)
            if (length >= 1) {
                val list1 = (1..length).toList()
                mBinding.itemsList.adapter =
                    WeekNumberAdapter(ArrayList(list1), 1, 2, this, NO_FLAGS)
            }
        }

        mBinding.toolbarContent.bottomBar.setOnClickListener(MenuClickListener(this, 2))
        // Runs before the query listener is attached, so the search field starts unfocused with
        // its keyboard hidden.
        clearSearchFocus()
        mBinding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        try {
            // If the theme color cannot be parsed, the exception is dropped and the bar keeps its
            // current color.
            AppSession.session.location?.let {
                mBinding.toolbarContent.selectionBar.setBackgroundColor(
                    Color.parseColor(it.theme?.buttonbackground)
                )
            }
        } catch (e: Exception) {
        }
        var offer: Offer? = null

        // The banner shows the title of the selected food court's first offer, or else the
        // restaurant's first offer. With neither, the banner keeps its layout visibility and gets
        // no click listener.
        if (AppSession.session.selectedFoodcourt?.offer != null && AppSession.session.selectedFoodcourt?.offer?.isNotEmpty() == true) {
            offer = AppSession.session.selectedFoodcourt?.offer?.firstOrNull()
            val textView: TextView = mBinding.divider.findViewById(R.id.offerDescription)
            textView.text = offer?.title
            mBinding.divider.visibility = View.VISIBLE
        } else if (CartManager2.instance.restaurant?.offer != null && CartManager2.instance.restaurant?.offer?.isNotEmpty() == true) {
            offer = CartManager2.instance.restaurant?.offer?.firstOrNull()
            val textView: TextView = mBinding.divider.findViewById(R.id.offerDescription)
            textView.text = offer?.title
            mBinding.divider.visibility = View.VISIBLE
        }

        if(offer!=null) {
            mBinding.divider.setOnClickListener(MultiClickListener(this, offer, 7))
        }
        // The banner always gets a rounded rectangle in the offer background color with 8 dp
        // corners, whether or not an offer was found.
        val dynamicBackground = ResourcesCompat.getColor(resources, R.color.offer_background, null)

        val background = GradientDrawable().apply {
            cornerRadius = AppUtils.dpToPx(requireContext(), 8f)
            setColor(dynamicBackground)
            shape = GradientDrawable.RECTANGLE
        }
        mBinding.divider.background = background

        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed, and
        // a recreated view registers new ones. Values set earlier in this method, such as message
        // and subtitle, reach them once the view lifecycle starts.
        viewModel.combinedItems.observe(viewLifecycleOwner, MenuObserver2(this, 0))
        viewModel.message.observe(viewLifecycleOwner, MenuFragmentListener(this, 0))
        viewModel.selectedFoodcourt.observe(viewLifecycleOwner, MenuObserver2(this, 1))
        viewModel.sessionLabel.observe(viewLifecycleOwner, MenuObserver(this, 1))
        viewModel.servesText.observe(viewLifecycleOwner, MenuMessageObserver(this, 1))
        viewModel.subtitle.observe(viewLifecycleOwner, MenuFragmentListener(this, 1))
        viewModel.loading.observe(viewLifecycleOwner, MenuObserver2(this, 2))
        viewModel.refreshing.observe(viewLifecycleOwner, MenuObserver(this, 2))
        viewModel.errorMessage.observe(viewLifecycleOwner, MenuMessageObserver(this, 2))
        viewModel.foodcourtMissing.observe(viewLifecycleOwner, MenuFragmentListener(this, 2))
        viewModel.itemCount.observe(viewLifecycleOwner, MenuObserver(this, 0))
        viewModel.menuVisibility.observe(viewLifecycleOwner, MenuMessageObserver(this, 0))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reload the menu once the last load is more than 300 seconds old
        val endDate = AppSession.session.endDate
        if (endDate != null) {
            // For example, if the last load was 301 seconds ago, endDate moves to now, the cached
            // menu and pre-booking data are cleared, and the menu is requested again with the
            // current delivery note. At 300 seconds or less, or with no endDate, nothing happens.
            val elapsedSeconds = ((Date().time - endDate.time) / 1000).toInt()
            if (elapsedSeconds > 300) {
                AppSession.session.endDate = Date()
                val cartManager = CartManager2.instance
                cartManager.menuResponse = null
                cartManager.preBookingDto = null
                viewModel.requestMenu(cartManager.deliveryNote)
            }
        }
    }

    var helper: Job? = null

    /** A cart change on the list refreshes the bill bar (MenuListener). */
    override fun updateCartView() = updateBillSummary()

    /**
     * Writes the formatted cart total into the bill text and its spoken description, and shows the
     * checkout label only when one is set. The item count uses "item" for exactly 1. With items in
     * the cart, the top bar and hint are shown and the tray is hidden. With an empty cart, the top
     * bar and tray are shown unless the location sets showallergenspage to false (null counts as
     * shown), in which case all three are hidden. An exception is printed and the remaining steps
     * are skipped.
     */
    fun updateBillSummary() {
        try {
            val totalText = PriceFormatter.format(
                AppUtils.toPriceValue(CartManager2.instance.getTotalPrice())
            )
            mBinding.toolbarContent.billText.text = totalText
            mBinding.toolbarContent.billText.contentDescription = "${getString(R.string.desc_total_bill)} $totalText"
            if (CartManager2.instance.labels?.menuCheckOutLabel.isNullOrBlank()) {
                mBinding.toolbarContent.checkoutLabel.visibility = View.GONE
            } else {
                mBinding.toolbarContent.checkoutLabel.visibility = View.VISIBLE
                mBinding.toolbarContent.checkoutLabel.text =
                    CartManager2.instance.labels?.menuCheckOutLabel
            }
            val totalQuantity = CartManager2.instance.getTotalQuantity()
            mBinding.toolbarContent.itemCountText.text = "$totalQuantity ${if (totalQuantity == 1) getString(R.string.item) else getString(
                R.string.items)}"
            val hideBottomBar: Boolean
            var showTopBar = false
            var hideHint = true
            if (totalQuantity > 0) {
                showTopBar = true
                hideHint = false
                hideBottomBar = true
            } else if (AppSession.session.location?.showallergenspage != false) {
                showTopBar = true
                hideBottomBar = false
            } else {
                hideBottomBar = true
            }
            updateSectionVisibility(showTopBar, hideHint, hideBottomBar)

            updateSelectedMealsText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by MenuActivity when a screen opened from the menu (item options, cart) returns: the
     * rows and the bill bar show the cart's current quantities again.
     */
    fun refreshMenu() {
        // This can be called before onCreateView has run, when reading the unset binding would
        // throw.
        if (!this::mBinding.isInitialized) return
        menuAdapter?.notifyDataSetChanged()
        updateBillSummary()
    }

    /**
     * Makes the search field unfocusable, hides its keyboard and drops any focus it holds.
     */
    fun clearSearchFocus() {
        mBinding.searchView.setFocusable(false)
        AppUtils.hideKeyboard(requireContext(), mBinding.searchView)
        mBinding.searchView.clearFocus()
    }

    /**
     * Any subscription change closes the whole activity. The message is not read.
     */
    fun onSubscriptionChanged(message: String) {
        requireActivity().finish()
    }

    override fun rateItem(ratingRequest: RatingRequest) = submitRating(ratingRequest)

    /**
     * Sends the rating through the session's request manager. If there is no manager, nothing is
     * sent.
     */
    fun submitRating(body: RatingRequest) {
        val authManager: RequestManager? = AppSession.session.authManager
        authManager?.submitRating(MenuFragmentCallback(), body)
    }

    /**
     * Runs before onCreateView, so the mode fields are ready when the view is built. Without
     * arguments, all three fields keep their defaults and the session flow is not consulted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            showChangeQuantity = requireArguments().getBoolean("showChangeQuantity")
            viewMenuOnly = requireArguments().getBoolean("viewMenuOnly")
            if (!viewMenuOnly) {
                viewMenuOnly =
                    AppSession.session.flow?.frontendExtras?.viewMenuOnly ?: false
            }

            if (viewMenuOnly) {
                viewOnlyMenuFetchDate =
                    requireArguments().getString("selectedViewOnlyMenuFetchDate")
            }
        }

    }

    override fun onMealsPerWeekSelected(
        itemPosition: Int,
        itemId: Int
    ) {
        // The menu shows week tabs only; meals per week are chosen on the subscription screen.
    }

    override fun onStop() {
        super.onStop()
        mBinding.searchView.clearFocus()
    }

    class MenuFragmentCallback : RequestCallback {
        override fun deliver(value: String?, key: Int, rawValue: String?, cached: ApiResponse?) {
        }
    }

    companion object {
        /**
         * The zero code passed to several listeners and to WeekNumberAdapter.
         */
        const val NO_FLAGS = 0
    }
}
