/*
 * Shows the user's order and slot history from an activity-scoped view model, and lets the user
 * cancel, reorder, request feedback, open follow-up screens and download PDF invoices.
 * requestOrderHistory turns the chosen date filter into a request for the view model, and the
 * LiveData observers registered in onActivityCreated and onViewCreated redraw the list. Cancel
 * calls post JSON through ApiRequest with an inline RequestCallback. On success that callback
 * marks the item at selectedPosition as "cancelled" and re-sets ordersResult so observers fire. An
 * invoice download stores downloadId and position, so the activity-registered downloadReceiver can
 * find and open the finished PDF. mBinding exists only after onCreateView and viewModel only after
 * onActivityCreated, so no handler may run before both.
 */
package orderhistory

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.AppSession
import app.AppUtils
import app.StoragePermissionRequester
import app.address.DialogClickHandler
import app.callbacks.LocationObserver
import app.cart.CartManager2
import app.cart2.DialogClickListener
import app.clicks.ViewClickDispatcher
import app.customize.DismissClickListener
import app.databinding.SearchListBinding
import app.discount.JsonMapper
import app.foodcourt.OrderPlacer
import app.libraries.ApiResponse
import app.menu2.OrderSlotAdapter
import app.network.ApiRequest
import app.network.ApiResponseHandler
import app.network.RequestCallback
import app.network.ResponseCallback
import app.util.ViewUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.pririnex.compass.R
import com.pririnex.daldazo.chekout.CafePassActivity
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity
import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.account.GenericAppControllerDTO
import com.pririnex.daldazo.models.foodcourt.SlotCancelRequest
import com.pririnex.daldazo.models.menu.Dietarymap
import com.pririnex.daldazo.models.ordersandslots.Order
import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest
import com.pririnex.daldazo.models.ordersandslots.SlotsItem

import db.OrderActionListener

import java.io.File

import kotlinx.coroutines.Job

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the list's OrderActionListener, so the adapter routes each row action here, and as a
 * RequestCallback for its own generic requests such as the feedback lookup.
 */
class OrderHistoryFragment : Fragment(), OrderActionListener, RequestCallback {
    companion object {
        const val NONE = 0
        const val DEFAULT_STATE = 0
    }

    /**
     * Built with no looper argument, so it posts to the thread that creates the fragment; it
     * schedules the delayed refresh in onStart and drops it in onStop.
     */
    val handler = Handler()
    /**
     * Removed from the handler in both onStart and onStop.
     */
    val refreshRunnable = RefreshRunnable(this, 4)
    /**
     * Holds the exact DelayedRefresh posted in onStart, since removeCallbacks needs that same
     * instance to cancel it in onStop.
     */
    private var delayedRefresh: Runnable? = null
    /**
     * Inflated in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SearchListBinding
    /**
     * Fetched from the activity's ViewModelProvider in onActivityCreated, so it is shared with
     * other fragments of the same activity and outlives this fragment's view.
     */
    lateinit var viewModel: OrderHistoryViewModel
    /**
     * Activity-scoped; openOrderDetail seeds it from the tapped order, and onViewCreated observes
     * its orderState.
     */
    val viewModelLazy: OrderHistoryViewModel2 by activityViewModels()


    /**
     * Nullable, but the download receiver and onRequestPermissionsResult dereference it with !!,
     * so it must be set before an invoice flow finishes.
     */
    @JvmField
    var orderAdapter: OrderSlotAdapter? = null
    /**
     * Kept so that the result of the 1010 cart-summary screen can call onReset on the same
     * OrderPlacer.
     */
    var cartDialog: OrderPlacer? = null
    /**
     * Id of the last DownloadManager request; the receiver queries status by this value. It stays
     * 0 until the first enqueue.
     */
    var downloadId = 0L
    /**
     * Index into orderAdapter.orders for the invoice being downloaded, used again on
     * permission grant and download completion.
     */
    var position = 0
    /**
     * Fetched lazily inside the receiver the first time a download completes.
     */
    var downloadManager: DownloadManager? = null
    /**
     * Index of the row being acted on. Order actions read it against ordersResult.orders.orders,
     * and slot cancels read it against ordersResult.slots.
     */
    var selectedPosition = 0

    /**
     * Read from the "type_of_history" argument; only value 1 allows the cancel-reason dialog. A
     * resultCode 100 return resets it to 0.
     */
    @JvmField
    var historyType = 0
    /**
     * -1 means no date filter. Otherwise it indexes the filter's parallel startDates, endDates and
     * labels lists, e.g. 2 selects the third range and its label.
     */
    @JvmField var selectedDateIndex = -1
    /**
     * Handle of the pending cancel coroutine, so a new cancel can cancel one still waiting to
     * start.
     */
    var cancelOrderJob: Job? = null
    /**
     * Serialized to JSON and passed to the checkout-success screen together with the order.
     */
    var dietaryMap: HashMap<String, Dietarymap> = HashMap()
    /**
     * Passed to the cafe pass screen, and required to be true before a resultCode 100 return
     * resets the list state.
     */
    @JvmField
    var showFoodOrders = true


    /**
     * Reacts only to download-complete broadcasts and checks the status of the stored downloadId.
     * A successful download is announced and the saved PDF is opened in a viewer.
     */
    val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {

                // Hidden before any status check, so the loading overlay clears even when the
                // download failed or the query throws.
                setLoading(false)
                try {

                    //check status of the download
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    if (downloadManager == null) {
                        downloadManager =
                            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    }
                    // use closes the cursor. The viewer opens only when a row exists and its
                    // status is STATUS_SUCCESSFUL; a failed or missing download shows nothing.
                    downloadManager!!.query(query).use { c ->
                    if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        Toast.makeText(context, "Invoice Downloaded, Please check your Download folder", Toast.LENGTH_SHORT).show()
                        // Rebuilds the same name downloadInvoice used as destination, in the
                        // app-specific external Downloads folder; order id "A17" gives "A17.pdf".
                        // position must still point at that order in orderAdapter.orders.
                        val f = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), orderAdapter!!.orders[position].orderid + ".pdf")
                        if (f.exists()) {
                            // A content URI plus FLAG_GRANT_READ_URI_PERMISSION lets an outside
                            // PDF viewer read a file in this app's private folder. getUriForFile
                            // throws if no FileProvider with this authority covers the path.
                            val path = FileProvider.getUriForFile(requireContext(), "com.pririnex.compass", f)
                            try {
                                val pdfIntent = Intent(Intent.ACTION_VIEW)
                                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                pdfIntent.setDataAndType(
                                    path,
                                    "application/pdf"
                                )
                                requireContext().startActivity(pdfIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends an order cancel once the lifecycle is at least STARTED. The callback shows the
     * server's message and, on success, marks the selected order as cancelled in the shared list.
     */
    fun callCancelOrderApi(orderId: String?, reason: String?) {
        // launchWhenStarted can suspend, so cancelling first stops an earlier cancel that has not
        // yet run from sending a second request.
        cancelOrderJob?.cancel()
        cancelOrderJob = lifecycleScope
            .launchWhenStarted {
                val session =
                    AppSession.session
                val requestManager = session.authManager
                // Without an authManager nothing is sent and no callback ever runs.
                if (requestManager != null) {
                    val callback = object : RequestCallback {
                        override fun deliver(tag: String?, type: Int, s: String?, response: ApiResponse?) {
                            setLoading(false)
                            // Type codes as used here: 0 success with a ResponseBaseDTO in data, 1
                            // a plain message in s, 2 an error ResponseBaseDTO in data.
                            when (type) {

                                2 -> {
                                    val errordto = response?.data as ResponseBaseDTO
                                    AppUtils.showMessage(requireActivity(), "", errordto.message)
                                }
                                1 -> AppUtils.showMessage(requireActivity(), "", s)
                                0 -> {
                                    // Success reactivates the session and clears the cart's slot
                                    // before showing the server message; the dialog's OK reloads
                                    // the list.
                                    AppSession.session.active = true
                                    CartManager2.instance.slot = null
                                    val notesdto = response?.data as ResponseBaseDTO
                                    AppUtils.showConfirmDialog(
                                        requireActivity(),
                                        "",
                                        notesdto.message,
                                        false,
                                        DialogClickListener(this@OrderHistoryFragment, 5)
                                    )

                                    //updating object from list
                                    val order = viewModel.ordersResult.value?.orders?.orders?.get(selectedPosition)
                                    // The order is changed in place, which LiveData cannot see;
                                    // re-setting the same value on the next line is what makes
                                    // observers redraw the row.
                                    order?.status = "cancelled"
                                    if (viewModel.ordersResult.value != null) {
                                        viewModel.setOrdersResult(viewModel.ordersResult.value!!)
                                    }
                                }
                            }
                        }
                    }
                    // Registered with the auth manager before the request goes out.
                    requestManager.trackRequest(callback)
                    val jsonRequest =
                        JsonMapper().toJson(BaseRequest())
                    val rootJson = JSONObject(jsonRequest)
                    try {
                        rootJson.put(
                            "cookie",
                            session.appContext!!.getSharedPreferences("cookie", AppCompatActivity.MODE_PRIVATE).getString("cookie", "")
                        )
                        rootJson.put("orderid", orderId)
                        rootJson.put("reason_for_cancel", reason)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Tag "CANCElORDER" and handler code 10 identify this request to the response
                    // pipeline; the body is the augmented JSON string.
                    ApiRequest(ApiResponseHandler(requestManager, callback, 10), callback, "CANCElORDER")
                        .sendJson(
                            1,
                            "v2/app/order/cancel",
                            rootJson.toString()
                        )
                }
            }
    }

    /**
     * Builds the history request from the selected date range and asks the view model to fetch it.
     * With the filter off, an empty filter list or index -1, both dates are empty strings.
     */
    fun requestOrderHistory() {
        val orderHistoryrequest = OrderHistoryRequest()
        if (AppUtils.isDateFilterEnabled() == true && AppUtils.getDateFilterCount() > 0 && selectedDateIndex >= 0) {
            // The index must be below the list sizes, and the lists must really be ArrayLists or
            // the cast throws ClassCastException.
            val startDateList = AppUtils.getDateFilter().startDates as ArrayList<String>
            orderHistoryrequest.startDate = startDateList[selectedDateIndex]

            val endDateList = AppUtils.getDateFilter().endDates as ArrayList<String>
            orderHistoryrequest.endDate = endDateList[selectedDateIndex]
        } else {
            orderHistoryrequest.startDate = ""
            orderHistoryrequest.endDate = ""
        }
        viewModel.fetchOrderHistory(orderHistoryrequest)
    }

    /**
     * Shows the selected filter's label, or hides the label when none is selected, and wires the
     * activity's filter button. Any exception, such as a missing button view, is swallowed and
     * leaves the button unwired.
     */
    fun setupFilterButton() {
        try {
            mBinding.countText.visibility = View.VISIBLE
            if (selectedDateIndex >= 0) {
                mBinding.countText.text = (AppUtils.getDateFilter().labels as ArrayList<String>)[selectedDateIndex]
            } else {
                mBinding.countText.visibility = View.GONE
            }
            (activity as AppCompatActivity?)!!.findViewById<TextView>(R.id.filterButton).setOnClickListener(ViewClickDispatcher(this, 20))
        } catch (ignored: Exception) {
        }
    }


    /**
     * Cancels a booked slot with the adapter's prepared request and reports the server's answer.
     * On success it marks the slot at position as cancelled.
     */
    override fun cancelSlot(request: SlotCancelRequest?, position: Int) {

        setLoading(true)
        selectedPosition = position //saving cancellation last object's position.
        val session = AppSession.session
        val requestManager = session.authManager
        if (requestManager != null) {
            val callback = object : RequestCallback {
                override fun deliver(tag: String?, type: Int, s: String?, response: ApiResponse?) {
                    setLoading(false)
                    when (type) {
                        2 -> {
                            val errordto = response?.data as ResponseBaseDTO
                            AppUtils.showMessage(requireActivity(), "", errordto.message)
                        }
                        1 -> AppUtils.showMessage(requireActivity(), "", s)
                        // The finally block runs only inside the success branch, so the slot is
                        // marked cancelled even if the DTO cast or the message dialog throws.
                        0 -> try {
                            AppSession.session.active = true
                            CartManager2.instance.slot = null
                            val ordercanceldto = response?.data as ResponseBaseDTO
                            AppUtils.showMessage(requireActivity(), "", ordercanceldto.message)

                        } catch (ignored: Exception) {
                        } finally {
                            // Reads the slots list, unlike order actions, which read orders.orders
                            // with the same selectedPosition.
                            val order = viewModel.ordersResult.value?.slots?.get(selectedPosition)
                            order?.status = "cancelled"
                            if (viewModel.ordersResult.value != null) {
                                viewModel.setOrdersResult(viewModel.ordersResult.value!!)
                            }
                        }
                    }
                }
            }
            requestManager.trackRequest(callback)
            val jsonRequest =
                JsonMapper().toJson(request)
            // Uses ResponseCallback with code 9 and tag "SLOTS_CANCEL", where the order cancel
            // uses ApiResponseHandler.
            ApiRequest(ResponseCallback(requestManager, callback, 9), callback, "SLOTS_CANCEL")
                .sendJson(
                    1,
                    "v2/app/slots/cancel",
                    jsonRequest
                )
        }
    }

    /**
     * Shows the loading overlay, looks up the order at position and seeds the shared view model
     * with it. When isCancelledSlot is true it navigates to the detail destination; otherwise it
     * cancels the order with no reason. If no order is found, nothing else happens.
     */
    override fun openOrderDetail(orderId: String?, position: Int, isCancelledSlot: Boolean) {
        setLoading(true)
        selectedPosition = position //saving cancellation last object's position.
        val order = viewModel.ordersResult.value?.orders?.orders?.get(selectedPosition)

        if (order != null) {
            viewModelLazy.initFromOrder(order)
            if (isCancelledSlot) {

                try {
                    // Navigation failures, e.g. when no NavController is attached, are reported to
                    // Crashlytics instead of crashing.
                    ViewUtils.findNavController(this).navigate(R.id.navigation_poc, null, null)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }


            } else {
                callCancelOrderApi(orderId, null)
            }
        }
    }

    /**
     * Receives this fragment's own requests, such as the feedback lookup. Codes 1 and 2 treat s as
     * a message, and a case-insensitive "no orders" shows the header instead of a popup.
     */
    override fun deliver(tag: String?, result: Int, s: String?, response: ApiResponse?) {
        setLoading(false)
        when (result) {

            1, 2 -> try {
                mBinding.emptyLayout.visibility = View.GONE
                if ("no orders".equals(s, ignoreCase = true)) {
                    mBinding.headerText.visibility = View.VISIBLE
                } else {
                    mBinding.headerText.visibility = View.GONE
                    AppUtils.showMessage(requireContext(), "", s)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            0 -> when (tag) {
                "FETCHMENU" -> {
                    s!!
                    try {
                        val menuDTO: Any? = null
                        menuDTO!!
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                "FEEDBACKEENDPOINTCHECK" -> try {
                    // data is expected to be a JSON string; its "url" opens in the in-app web page
                    // with the order feedback title.
                    val resultObject = JSONObject(response?.data as String)
                    AppUtils.openWebPage(
                        requireContext(),
                        resultObject.getString("url"),
                        getString(R.string.order_feedback),
                        false,
                        true
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only a history of type 1 offers cancellation with a reason; other types ignore the request.
     */
    override fun showCancelReasonDialog(orderid: String) {
        if (historyType == 1) {
             CancellationReasonDialogFragment(orderid).show(requireActivity().supportFragmentManager, "CancellationWithReasonFragment")
        }
    }
    /**
     * Posts an "orderwisefeedback" action for the given order id with this fragment as callback,
     * so deliver handles the response.
     */
    override fun requestFeedback(feedbackdetails:String?){
        setLoading(true)
        val request = GenericAppControllerDTO()
        request.action = "orderwisefeedback"
        request.orderid = feedbackdetails
        val session = AppSession.session
        val requestManager = session.authManager
        requestManager?.postGenericAppController(
            this,
            request
        )
    }

    /**
     * A cart holding items asks first whether to clear it, and the positive button continues
     * through DialogClickHandler with code 3. An empty cart starts the OrderPlacer flow straight
     * away, with the overlay shown while it runs.
     */
    override fun reorder(order: Order) {
        if (CartManager2.instance.getTotalQuantity() > 0) {
            val alertDialog = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            alertDialog.setMessage(getString(R.string.clear_all_the_items_in_your_cart))
            alertDialog.setNegativeButton(getString(R.string.cancel), DismissClickListener.defaultAction)
            alertDialog.setPositiveButton(getString(R.string.clear_cart), DialogClickHandler(this, order, 3))
            val dialog = alertDialog.create()
            // Tapping outside cannot dismiss the dialog, so the user must pick cancel or clear.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

        } else {
            cartDialog = OrderPlacer(requireContext(), order, object : OrderPlacer.OrderCallback {
                override fun onFlowSelected(type: String) {
                    mBinding.emptyLayout.visibility = View.GONE
                    if (isAdded && !type.isEmpty()) AppUtils.showMessage(requireActivity(), "", type)
                }

                override fun onReset() {
                    mBinding.emptyLayout.visibility = View.GONE
                    val intent = Intent(requireActivity(), CartSummaryActivity::class.java)
                    intent.putExtra("is_reorder", true)
                    // Request code 1010; onActivityResult hands that result back to
                    // cartDialog.onReset.
                    startActivityForResult(intent, 1010)
                }
            })
            mBinding.emptyLayout.visibility = View.VISIBLE
            try {
                cartDialog?.startOrderFlow()
            } catch (e: Exception) {
                e.printStackTrace()
                mBinding.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after onCreateView, so mBinding exists. Observers bind to viewLifecycleOwner, which
     * stops them when the view is destroyed, though the view model lives on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(OrderHistoryViewModel::class.java)
        mBinding.headerText.visibility = View.GONE
        mBinding.contentLayout.visibility = View.GONE

        viewModel.filteredOrders.observe(viewLifecycleOwner, OrderHistoryRefreshListener(this))
        viewModel.ordersResult.observe(viewLifecycleOwner, OrderHistoryObserver(this, 0))
        viewModel.searchQuery.observe(viewLifecycleOwner, LocationObserver(this, 17))
        mBinding.subtitleText.setOnTouchListener(ClearQueryTouchListener(this))
    }

    /**
     * The checks are independent: 1002 with RESULT_OK redraws the adapter, resultCode 100 from any
     * request resets state when showFoodOrders is set, and 1010 resumes the reorder flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            orderAdapter?.notifyDataSetChanged()
        }
        if (showFoodOrders && resultCode == 100) {
            viewModel.emptyState.value = true
            historyType = 0
        }
        if (requestCode == 1010){
            cartDialog?.onReset()
        }
    }

    /**
     * The activity must be an AppCompatActivity, or the cast throws; the layout's toolbar becomes
     * its action bar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_history, container, false)
        mBinding.headerText.visibility = View.GONE
        mBinding.contentLayout.visibility = View.GONE
        setHasOptionsMenu(true)
        (activity as AppCompatActivity?)!!.setSupportActionBar(mBinding.root.findViewById<Toolbar>(R.id.toolbar))
        mBinding.refreshLayout.setOnRefreshListener(OrderHistoryRefreshListener(this))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ignores requestCode and grantResults and re-checks the permission itself. Any result that
     * arrives once storage is granted resumes the invoice download for the remembered position.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadInvoice(orderAdapter!!.orders[position].orderid, position)
        }
    }

    /**
     * Each start posts a fresh DelayedRefresh to run after 30000 ms (30 s) and remembers it, so
     * onStop can remove it.
     */
    override fun onStart() {
        super.onStart()
        //Update refresh runnable
        try {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(DelayedRefresh(this, 6).also { delayedRefresh = it }, 30000)
        } catch (e: Exception) {
        }
    }

    /**
     * The search listener is attached after focus is cleared, so the keyboard does not open on
     * entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.orderState.observe(viewLifecycleOwner, OrderHistoryObserver(this, 1))
        clearSearchFocus()
        mBinding.searchView.setOnQueryTextListener(SearchQueryListener(this))
    }


    /**
     * Opens a stored invoice PDF, or enqueues its download when missing. On API 23+ without write
     * permission it first asks for it and remembers position. The local downloadId stays -1 unless
     * a download is actually enqueued.
     */
    override fun downloadInvoice(orderId: String?, position: Int) {
        val context = requireContext()
        var downloadId: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // remembered so the download can resume once the permission is granted
            this.position = position
            // For the app named "daldazo" an in-app explanation dialog is shown instead of the
            // system prompt.
            if (AppUtils.getAppName() != "daldazo") {
                // this will request for permission when user has not granted permission for the app
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            } else {
                AppUtils.createPermissionDialog(
                    context,
                    LayoutInflater.from(context),
                    "APP_PERMISSION_STORAGE",
                    StoragePermissionRequester(this)
                ).show()
            }
            // -1 marks that nothing was enqueued, so the fields are left alone.
            downloadId = -1L
        } else {

            // A null orderId gives "null.pdf", because the string template prints null.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$orderId.pdf")
            if (!file.exists()) {
                //Create a DownloadManager.Request with all the information necessary to start the download
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The query carries the order id, the app id and the os; the host comes from
                // AppUtils.
                val url =
                    AppUtils.getHostUrl("https://invoices.example/") + "v2/app/order/invoice?orderid=" + orderId + "&appid=" + AppUtils.getAppId() + "&os=android&appversion=27"
                val request = DownloadManager.Request(Uri.parse(url))
                request.setVisibleInDownloadsUi(true)
                // Sends the stored session cookie, or an empty value when none is saved.
                request.addRequestHeader(
                    "cookie",
                    "cookie=" + context.getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", "")
                )
                // Same folder and name as checked above and in the receiver, so a later call opens
                // the saved file instead of downloading it again.
                request.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    "$orderId.pdf"
                )
                //Enqueue a new download and save the referenceId
                downloadId = downloadManager.enqueue(request)
            } else {
                val path = FileProvider.getUriForFile(context, "com.pririnex.compass", file)
                try {
                    val pdfIntent = Intent(Intent.ACTION_VIEW)
                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    pdfIntent.setDataAndType(
                        path,
                        "application/pdf"
                    )
                    context.startActivity(pdfIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                downloadId = -1L
            }
        }
        // Only a real enqueue stores id and position and shows the overlay, which the download
        // receiver hides again.
        if (downloadId != -1L) {
            this.downloadId = downloadId
            this.position = position
            setLoading(true)
        }
    }

    /**
     * Copies the order's currency into the session when present, then opens the success screen
     * with the order and dietary map as JSON extras.
     */
    override fun openCheckoutSuccess(order: Order?, orderId: String?) {
        if (order?.extras?.currency != null) {
            AppSession.session
                .currency = order.extras!!.currency
        }
        val intent = Intent(requireContext(), CheckOutSuccessActivity::class.java)
        intent.putExtra("order", JsonMapper().toJson(order))
        intent.putExtra("dietarymap", JsonMapper().toJson(dietaryMap))
        startActivity(intent)
    }

    /** OK on the cancel-success dialog (DialogClickListener 5): the list is loaded again. */
    fun onConfirm() {
        requestOrderHistory()
    }

    /**
     * Makes the search view unfocusable and hides the keyboard, so it does not take focus when the
     * screen opens or stops.
     */
    fun clearSearchFocus() {
        mBinding.searchView.isFocusable = false
        AppUtils.hideKeyboard(requireContext(), mBinding.searchView)
        mBinding.searchView.clearFocus()
    }

    /**
     * emptyLayout doubles as the loading overlay: visible while a request or flow is running.
     */
    fun setLoading(isLoading: Boolean) {
        mBinding.emptyLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    /**
     * Request code 1008 has no branch in onActivityResult; only its resultCode 100 case takes
     * effect there.
     */
    override fun openCafePass(slot: SlotsItem?) {
        val intent = Intent(requireContext(), CafePassActivity::class.java)
        intent.putExtra("slot", slot)
        intent.putExtra("showFoodOrders", showFoodOrders)
        startActivityForResult(intent, 1008)

    }


    /**
     * getInt returns 0 when "type_of_history" is missing. The receiver is registered on the
     * activity for the fragment's whole life, not the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            historyType = requireArguments().getInt("type_of_history")
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        requireActivity().registerReceiver(downloadReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, so that case is caught.
            requireActivity().unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        mBinding.searchView.clearFocus()
        try {
            // Removes both runnables, so no refresh fires while the fragment is stopped.
            handler.removeCallbacks(refreshRunnable)
            delayedRefresh?.let { handler.removeCallbacks(it) }
        } catch (e: Exception) {
        }
    }
}
