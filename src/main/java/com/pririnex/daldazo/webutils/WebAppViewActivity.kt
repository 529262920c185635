package com.pririnex.daldazo.webutils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.AppUtils
import app.AppSession
import app.callbacks2.CallbackDispatcher
import app.callbacks2.SwitchCallback
import app.callbacks.LocationObserver
import app.dialogs.TransactionReportFragment
import app.dialogs.DateRangeListener
import app.databinding.WebViewBinding
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.login.login.model.SSOLoginResponse
import web.PageListener
import app.customize.ViewClickHandler
import app.webview.TransactionReportFetcher
import app.webview.WebAppViewModel
import app.webview.WebAppViewObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity showing a web page in a [WebView]
 *
 * @see BaseAppActivity
 */
class WebAppViewActivity : BaseAppActivity(), PageListener, DateRangeListener {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private lateinit var viewModel: WebAppViewModel
    private var title: CharSequence = ""
    private var flag: String = "other"
    private var zoomable: Boolean = false
    private var shareable: Boolean = false
    private var closeWithoutCheck: Boolean = false
    private var linkUrl: String = "https://www.mealapp.example"
    private var shareableLink: String? = null
    lateinit var mBinding: WebViewBinding

    /**
     * Internal class defining a [WebViewClient] that will notify its changes of page loading states
     * to a [PageListener] implementation object
     *
     * @see WebViewClient
     */
    inner class PageEventClient : WebViewClient() {
        /**
         * Instance variable pointing to the internal [PageListener] implementation object
         *
         * @see PageListener
         */
        var listener: PageListener? = null

        /**
         * {@inheritDoc}
         * Overrides the method inherited from the [WebViewClient] implementation
         * In addition to this method, it will call the local implementation of the [PageListener]
         * listener objects's method (if set).
         *
         * @see WebViewClient.onPageFinished
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            listener?.onPageFinished(url)
        }

        /**
         * {@inheritDoc}
         * Overrides the method inherited from the [WebViewClient] implementation
         * In addition to this method, it will call the local implementation of the [PageListener]
         * listener objects's method (if set).
         *
         * @see WebViewClient.onPageStarted
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // A URL containing this marker goes only to the order-placed handler. Neither the
            // listener nor the superclass sees that page start.
            if (url.contains("success placed order url")) {
                AppUtils.onOrderPlaced(this@WebAppViewActivity)
            } else {
                listener?.onPageStarted(url)
                super.onPageStarted(view, url, favicon)
            }
        }

        /**
         * {@inheritDoc}
         * Overrides the method inherited from the [WebViewClient] implementation
         *
         * @see WebViewClient.shouldOverrideUrlLoading
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                // Store links are matched anywhere in the URL, not only as a prefix, and are
                // always handed to another app.
                url.contains("market://") ||
                        url.contains("play.google.com") -> run {
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(url))
                        )
                    } catch (_: ActivityNotFoundException) {
                    }
                    return true
                }
                else -> {
                    // If no app accepts the upi intent, the exception is swallowed and the URL
                    // falls through to the mailto check and then to default WebView loading.
                    try {
                        when {
                            url.startsWith("upi:") -> {
                                startActivity(Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = Uri.parse(url)
                                })
                                return true
                            }
                        }
                    } catch (_: Exception) {
                    }
                    when {
                        // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
                        url.startsWith("mailto:") -> {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_SENDTO,
                                        Uri.parse(url)
                                    )
                                )
                            } catch (_: ActivityNotFoundException) {
                            }
                            return true
                        }
                        else -> return super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        }
    }

    @JvmField
    var downloadDialog: TransactionReportFragment? = null
    override fun onDateRangeSelected(startDate: String, endDate: String) {
        // The selected range is passed unchanged to DateRangeLoader, which runs in the view
        // model's scope.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(
            Dispatchers.Default,
            block = TransactionReportFetcher(
                viewModel,
                startDate,
                endDate,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /** The report action of the menu (ViewClickHandler's default kind): the date range dialog. */
    fun openReport() = showDownloadDialog()

    private fun showDownloadDialog() {
        // A new fragment is built on each call. It reports the picked range back through
        // onDateRangeSelected and cannot be cancelled by back or outside taps.
        downloadDialog = TransactionReportFragment()
        downloadDialog!!.listener = this
        downloadDialog!!.setCancelable(false)
        downloadDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment)
        downloadDialog!!.show(
            supportFragmentManager,
            TransactionReportFragment::class.java.canonicalName
        )
    }
    /**
     * [PageListener] implementation. Handles a page start on the UI thread
     *
     * @param url  The URL to be loaded
     *
     * @see PageListener.onPageStarted
     */
    override fun onPageStarted(url: String) {
        // Page events are handed to the UI thread before any views are touched.
        runOnUiThread { mBinding.progressBar.visibility = View.VISIBLE }
        // The SSO page ends on one of its callback URLs: the success URL returns RESULT_OK, with
        // which the login screen signs in with the login token; the failure URL returns
        // RESULT_CANCELED, and the login screen offers a retry.
        val callback = viewModel.ssoLoginResponse?.callbackurl ?: return
        val resultCode = when {
            callback.successurl?.let { url.startsWith(it) } == true -> RESULT_OK
            callback.failureurl?.let { url.startsWith(it) } == true -> RESULT_CANCELED
            else -> return
        }
        runOnUiThread {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * [PageListener] implementation. Handles a page load completion on the UI thread
     *
     * @param url  The URL to be loaded
     *
     * @see PageListener.onPageFinished
     */
    override fun onPageFinished(url: String) {
        runOnUiThread { mBinding.progressBar.visibility = View.GONE }
    }

    /**
     * {@inheritDoc}
     * Overrides the method inherited from the [BaseAppActivity]. Reads the intent extras,
     *  sets up the [WebView] and its cookies, loads the page and observes the view model.
     *
     * @see BaseAppActivity
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel = ViewModelProvider(this)[
            WebAppViewModel::class.java
        ]
        val intent = intent
        if (intent != null) {
            // getStringExtra gives null for a missing key, and null.toString() is "null". So a
            // missing title or URL becomes the literal text "null".
            title = intent.getStringExtra("title")
                .toString()
            linkUrl = intent.getStringExtra("linkurl")
                .toString()
            shareable =
                intent.getBooleanExtra("shareable", false)
            zoomable =
                intent.getBooleanExtra("zoomable", false)
            closeWithoutCheck =
                intent.getBooleanExtra("closewocheck", false)
            // With an intent present, a missing flag becomes "feedback"; with no intent the field
            // keeps "other".
            flag = (intent.getStringExtra("flag")
                ?: "feedback")
            shareableLink = intent.getStringExtra("shareableLink")
            viewModel.ssoLoginResponse =
                intent.getSerializableExtra("SSOLoginResponse") as SSOLoginResponse?
        }
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_web_app_view
        )
        mBinding.container.visibility = View.VISIBLE
        val webSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        // Zoom support and the wide viewport both follow the zoomable extra. Pinch controls are
        // built in, but the on-screen buttons stay hidden.
        webSettings.setSupportZoom(zoomable)
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = zoomable
        mBinding.webView.webViewClient = PageEventClient().also { it.listener = this }
        try {
            val userAgent = mBinding.webView.settings.userAgentString
            // The check keeps the suffix from being appended twice if the settings already carry
            // it.
            if (!userAgent.contains("MealApp")) {
                mBinding.webView.settings.userAgentString =
                    "$userAgent MealApp/27"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An absent preference yields just "cookie=" with an empty value.
        var cookie = "cookie=${
            AppSession.session.appContext!!.getSharedPreferences("cookie", Context.MODE_PRIVATE)
                .getString("cookie", "")
        }"
        // For an SSO login, all web storage, cookies, cache, form data, history and SSL choices
        // are wiped first, so no earlier web session carries over. A failure there is only logged,
        // and the session cookie is still set below.
        if (viewModel.ssoLoginResponse != null) {
            try {
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                mBinding.webView.clearCache(true)
                mBinding.webView.clearFormData()
                mBinding.webView.clearHistory()
                mBinding.webView.clearSslPreferences()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // For SSO the stored session value replaces the cookie preference value.
            cookie = "session=${
                AppSession.session.appContext!!.getSharedPreferences("session", Context.MODE_PRIVATE)
                    .getString("session", "")
            }"
        }
        val cookieManager = CookieManager.getInstance().also {
            it.setAcceptCookie(true)
        }
        // The session cookie goes to the host the pages load from.
        val cookieUrl = AppUtils.getHostUrl("/nzprd.mealapp.example")
        val cookies = cookieManager.getCookie(cookieUrl)
        // getCookie returns every cookie for the URL joined by "; ". Any other cookie present
        // makes this comparison differ, so the value is written again.
        if (cookies == null || cookies != cookie) {
            cookieManager.setCookie(cookieUrl, cookie)
        }
        // PDF links always get zoom support, whatever the zoomable extra says. The wide viewport
        // still follows that extra.
        if (linkUrl.endsWith(".pdf")) {
            try {
                mBinding.webView.invalidate()
                mBinding.webView.settings.setSupportZoom(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.webView.loadUrl(linkUrl)
        initBackNavigation()
        setTitle(title)
        // Observers are registered after the page load starts. LiveData delivers the latest value
        // once this activity is at least started.
        viewModel.fileData.observe(this, WebAppViewObserver(this, 0))
        viewModel.toggleState.observe(this, SwitchCallback(this, 17))
        viewModel.loading.observe(this, CallbackDispatcher(this, 19))
        viewModel.messageText.observe(this, LocationObserver(this, 29))
        viewModel.errorMessage.observe(this, WebAppViewObserver(this, 1))
    }

    /**
     * {@inheritDoc}
     * Overrides the method inherited from the [BaseAppActivity]. Inflates the menu and shows the
     *  share and report items when they apply
     *
     * @see BaseAppActivity
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_web_view_with_e_wallet, menu)
        menu.findItem(R.id.action_shara).isVisible = shareable
        // The report item appears only when the title exactly matches the transaction history
        // string.
        menu.findItem(R.id.action_download_e_wallet).isVisible =
            title == getString(R.string.transaction_history)
        return true
    }

    /**
     * {@inheritDoc}
     * Overrides the method inherited from the [BaseAppActivity]. it will be called when an item
     *  in the action bar is selected
     *
     * @see BaseAppActivity
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this@WebAppViewActivity.finish()
            R.id.action_shara ->
                AppUtils.shareLink(
                    this@WebAppViewActivity,
                    shareableLink?.takeIf { !it.isEmpty() } ?: linkUrl
                )

            R.id.action_download_e_wallet -> showDownloadDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * {@inheritDoc}
     * Overrides the method inherited from the [BaseAppActivity]. it will be called just before
     * the menu is created into the device and presented to the user
     *
     * @see BaseAppActivity
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        (menu.findItem(R.id.action_download_e_wallet)?.actionView as ConstraintLayout)
            .apply {
                findViewById<TextView>(R.id.ewallet_textview).text = getString(R.string.report)
                setOnClickListener(ViewClickHandler(this@WebAppViewActivity, 27))
            }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * {@inheritDoc}
     * Overrides the method inherited from the [BaseAppActivity]. Goes back in the web history
     *  when possible, unless the activity is set to close without that check
     *
     * @see BaseAppActivity
     */
    override fun onBackPressed() {
        // closeWithoutCheck closes at once and skips the WebView's back history. Otherwise back
        // walks the page history until there is none left.
        when {
            closeWithoutCheck -> finish()
            !mBinding.webView.canGoBack() -> finish()
            else -> mBinding.webView.goBack()
        }
    }
}
