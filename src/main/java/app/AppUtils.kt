package app

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.pririnex.compass.R
import org.json.JSONArray
import org.json.JSONObject
import java.math.RoundingMode
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared helpers of the app: build flavour and settings, countries, dialogs, web pages, sharing,
 * dates in server time, amounts, serving times, background tasks and the forced logout.
 *
 * Several jobs are called under more than one name; each has one real member and the other
 * names are one-line aliases. Members taking a trailing `defaultsMask` serve Java callers that
 * pass Kotlin's default-argument mask; the masked arguments already hold the default values.
 */
object AppUtils {

    /** Flavour used when the system property "app.flavor" is not set. */
    const val DEFAULT_FLAVOR = "daldazo"

    /** Server base URL used when the system property "app.baseUrl" is not set. */
    const val DEFAULT_BASE_URL = "https://api.example/"

    private const val SPLASH_ACTIVITY = "com.pririnex.daldazo.activities.SplashScreenActivity"
    private const val WEB_ACTIVITY = "com.pririnex.daldazo.webutils.WebAppViewActivity"

    /** "dialPrefix,ISO" for each country; a shared prefix lists its main country first. */
    private val COUNTRIES: Array<String> = ("1,US 1,CA 1242,BS 1246,BB 1264,AI 1268,AG 1284,VG 1340,VI 1345,KY 1441,BM " +
        "1473,GD 1649,TC 1664,MS 1670,MP 1671,GU 1684,AS 1721,SX 1758,LC 1767,DM 1784,VC 1787,PR 1809,DO " +
        "1868,TT 1869,KN 1876,JM 7,RU 7,KZ 20,EG 27,ZA 30,GR 31,NL 32,BE 33,FR 34,ES 36,HU 39,IT 39,VA 40,RO " +
        "41,CH 43,AT 44,GB 44,GG 44,IM 44,JE 45,DK 46,SE 47,NO 47,SJ 48,PL 49,DE 51,PE 52,MX 53,CU 54,AR " +
        "55,BR 56,CL 57,CO 58,VE 60,MY 61,AU 61,CX 61,CC 62,ID 63,PH 64,NZ 65,SG 66,TH 81,JP 82,KR 84,VN " +
        "86,CN 90,TR 91,IN 92,PK 93,AF 94,LK 95,MM 98,IR 211,SS 212,MA 212,EH 213,DZ 216,TN 218,LY 220,GM " +
        "221,SN 222,MR 223,ML 224,GN 225,CI 226,BF 227,NE 228,TG 229,BJ 230,MU 231,LR 232,SL 233,GH 234,NG " +
        "235,TD 236,CF 237,CM 238,CV 239,ST 240,GQ 241,GA 242,CG 243,CD 244,AO 245,GW 246,IO 248,SC 249,SD " +
        "250,RW 251,ET 252,SO 253,DJ 254,KE 255,TZ 256,UG 257,BI 258,MZ 260,ZM 261,MG 262,RE 262,YT 263,ZW " +
        "264,NA 265,MW 266,LS 267,BW 268,SZ 269,KM 290,SH 291,ER 297,AW 298,FO 299,GL 350,GI 351,PT 352,LU " +
        "353,IE 354,IS 355,AL 356,MT 357,CY 358,FI 358,AX 359,BG 370,LT 371,LV 372,EE 373,MD 374,AM 375,BY " +
        "376,AD 377,MC 378,SM 380,UA 381,RS 382,ME 383,XK 385,HR 386,SI 387,BA 389,MK 420,CZ 421,SK 423,LI " +
        "500,FK 501,BZ 502,GT 503,SV 504,HN 505,NI 506,CR 507,PA 508,PM 509,HT 590,GP 590,BL 590,MF 591,BO " +
        "592,GY 593,EC 594,GF 595,PY 596,MQ 597,SR 598,UY 599,CW 599,BQ 670,TL 672,NF 673,BN 674,NR 675,PG " +
        "676,TO 677,SB 678,VU 679,FJ 680,PW 681,WF 682,CK 683,NU 685,WS 686,KI 687,NC 688,TV 689,PF 690,TK " +
        "691,FM 692,MH 850,KP 852,HK 853,MO 855,KH 856,LA 880,BD 886,TW 960,MV 961,LB 962,JO 963,SY 964,IQ " +
        "965,KW 966,SA 967,YE 968,OM 970,PS 971,AE 972,IL 973,BH 974,QA 975,BT 976,MN 977,NP 992,TJ 993,TM " +
        "994,AZ 995,GE 996,KG 998,UZ").split(" ").toTypedArray()

    /** The session label format used by the menu and food-court screens ("Mon Jan 15 01 2024"). */
    private const val SESSION_DATE_PATTERN = "EEE MMM dd MM yyyy"
    private const val DISPLAY_DATE_PATTERN = "EEE, dd MMM yyyy"
    private const val TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss"

    private val backgroundExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "AppUtils-background").apply { isDaemon = true } }
    }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Application context seen last, for helpers called without a context. */
    private var lastContext: Context? = null

    // ---------------------------------------------------------------------------------------
    // Build flavour, app id and server settings

    /**
     * The build flavour: "daldazo" unless the system property "app.flavor" names another one
     * ("foodbook", "foodforme", "jumpr", "bonappetit", "timetoeat"). Interned, because Java
     * callers compare it with `==`.
     */
    @JvmStatic
    fun getFlavor(): String = System.getProperty("app.flavor", DEFAULT_FLAVOR)!!.intern()

    @JvmStatic fun getAppFlavor(): String = getFlavor()
    @JvmStatic fun appFlavor(): String = getFlavor()
    @JvmStatic fun flavor(): String = getFlavor()
    @JvmStatic fun getAppName(): String = getFlavor()
    @JvmStatic fun getAppType(): String = getFlavor()
    @JvmStatic fun getAppVariant(): String = getFlavor()
    @JvmStatic fun getBrand(): String = getFlavor()
    @JvmStatic fun brand(): String = getFlavor()
    @JvmStatic fun getBase(): String = getFlavor()

    /** The "appid" every request carries: the system property "app.id", else the flavour. */
    @JvmStatic
    fun getAppId(): String = System.getProperty("app.id") ?: getFlavor()

    /** The server base URL: the system property "app.baseUrl", else [DEFAULT_BASE_URL]. */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("app.baseUrl") ?: DEFAULT_BASE_URL

    /** A server the code names by its own [host] (invoices, subscriptions, web pages): the "app.baseUrl" server when that is set. */
    @JvmStatic
    fun getHostUrl(host: String): String = System.getProperty("app.baseUrl") ?: host

    // ---------------------------------------------------------------------------------------
    // Countries

    /** Every country as "dialPrefix,ISO", e.g. "91,IN". */
    @JvmStatic
    fun getCountryData(): Array<String> = COUNTRIES

    @JvmStatic val countries: Array<String> get() = COUNTRIES
    @JvmStatic val countryCodes: Array<String> get() = COUNTRIES
    @JvmStatic val countryCodeEntries: Array<String> get() = COUNTRIES

    /** Name of the country with this ISO code in the device language; "" for none. */
    @JvmStatic
    fun getCountryName(code: String?): String =
        if (code.isNullOrBlank()) "" else Locale("", code.trim().uppercase(Locale.ROOT)).displayCountry

    @JvmStatic fun countryNameFor(code: String?): String = getCountryName(code)
    @JvmStatic fun formatCountryCode(code: String?): String = getCountryName(code)

    /** Flag emoji of a two-letter ISO code, built from regional indicator letters; "" otherwise. */
    @JvmStatic
    fun flagEmoji(code: String?): String {
        val iso = code?.trim()?.uppercase(Locale.ROOT) ?: return ""
        if (iso.length != 2 || !iso.all { it in 'A'..'Z' }) return ""
        val sb = StringBuilder()
        for (letter in iso) sb.appendCodePoint(0x1F1E6 + (letter - 'A'))
        return sb.toString()
    }

    // ---------------------------------------------------------------------------------------
    // Views: sizes, colours, keyboard, link spans, styles

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic fun I(context: Context, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun colorOf(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic fun getColor(context: Context, colorRes: Int): Int = colorOf(context, colorRes)

    /** Hides the soft keyboard shown for [view], or else for the focused view of the activity. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context?, view: View? = null) {
        val ctx = context ?: view?.context ?: return
        val activity = ctx.findActivity()
        val token = view?.windowToken
            ?: activity?.currentFocus?.windowToken
            ?: activity?.window?.decorView?.windowToken
            ?: return
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic fun hideSoftKeyboard(context: Context?, view: View?) = hideKeyboard(context, view)
    @JvmStatic fun hideKeyboardFrom(context: Context?, view: View?) = hideKeyboard(context, view)

    /** Makes each given part of the text clickable, calling its listener with the text view. */
    @JvmStatic
    fun setClickableSpans(textView: TextView, links: Array<out Pair<String, View.OnClickListener>>) {
        val text = textView.text ?: return
        val spannable = SpannableString(text)
        for ((part, listener) in links) {
            val start = text.toString().indexOf(part)
            if (part.isEmpty() || start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
            }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = setClickableSpans(textView, links)
    @JvmStatic fun setClickableText(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = setClickableSpans(textView, links)
    @JvmStatic fun applyLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = setClickableSpans(textView, links)

    /**
     * Gives the view a transparent background with a 1 dp outline in the theme's primary colour
     * and corners of [cornerRadiusDp].
     */
    @JvmStatic
    fun applyViewStyle(view: View, cornerRadiusDp: Int) {
        val context = view.context
        val value = TypedValue()
        val color = if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        } else {
            Color.GRAY
        }
        view.background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = dpToPx(context, cornerRadiusDp.toFloat())
            setStroke(dpToPx(context, 1f).toInt(), color)
        }
    }

    @JvmStatic fun applyStyle(view: View, cornerRadiusDp: Int) = applyViewStyle(view, cornerRadiusDp)
    @JvmStatic fun applyLayoutOption(view: View, cornerRadiusDp: Int) = applyViewStyle(view, cornerRadiusDp)
    @JvmStatic fun styleView(view: View, cornerRadiusDp: Int) = applyViewStyle(view, cornerRadiusDp)

    /** Shows at most [maxLines] lines, ending with an ellipsis. */
    @JvmStatic
    fun limitLines(textView: TextView, maxLines: Int) {
        textView.maxLines = maxLines
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    // ---------------------------------------------------------------------------------------
    // Web pages and sharing

    /**
     * Opens [url] in the app's web page screen (WebAppViewActivity, started by class name) with
     * the extras it reads: linkurl, title, shareable, zoomable and, when given, flag,
     * shareableLink and closewocheck. Nothing opens without a context or a URL.
     */
    @JvmStatic
    @JvmOverloads
    fun openWebPage(
        context: Context?,
        url: String?,
        title: String?,
        shareable: Boolean = false,
        zoomable: Boolean = false,
        flag: String? = null,
        shareableLink: String? = null,
        closeWithoutCheck: Boolean? = null
    ) {
        if (context == null || url.isNullOrBlank()) return
        val intent = Intent().setClassName(context, WEB_ACTIVITY)
            .putExtra("linkurl", url)
            .putExtra("title", title ?: "")
            .putExtra("shareable", shareable)
            .putExtra("zoomable", zoomable)
        if (flag != null) intent.putExtra("flag", flag)
        if (shareableLink != null) intent.putExtra("shareableLink", shareableLink)
        if (closeWithoutCheck != null) intent.putExtra("closewocheck", closeWithoutCheck)
        startFrom(context, intent)
    }

    @JvmStatic
    fun openWebPage(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic @JvmOverloads
    fun openUrl(context: Context?, url: String?, title: String?, shareable: Boolean = false, zoomable: Boolean = false, flag: String? = null) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun openUrl(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun openUrl(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable)

    @JvmStatic @JvmOverloads
    fun openWebView(context: Context?, url: String?, title: String?, shareable: Boolean = false, zoomable: Boolean = false, flag: String? = null) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun openWebView(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun openWebUrl(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun openLink(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, shareableLink: String?, closeWithoutCheck: Boolean?) =
        openWebPage(context, url, title, shareable, zoomable, flag, shareableLink, closeWithoutCheck)

    @JvmStatic
    fun openLink(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun showTextDialog(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?, defaultsMask: Int) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    @JvmStatic
    fun showFoodItem(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, flag: String?) =
        openWebPage(context, url, title, shareable, zoomable, flag)

    /** With a page flag this opens a web page; the three-argument form is [showAlert]. */
    @JvmStatic @JvmOverloads
    fun showDialog(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean = false) =
        openWebPage(context, url, title, shareable, zoomable)

    /** Opens a page whose share action shares [shareableLink]. */
    @JvmStatic
    fun shareLink(context: Context?, url: String?, title: String?, shareable: Boolean, zoomable: Boolean, shareableLink: String?) =
        openWebPage(context, url, title, shareable, zoomable, null, shareableLink)

    /** Offers [text] to other apps through the system share sheet. */
    @JvmStatic
    fun shareText(context: Context?, text: String?) {
        if (context == null || text.isNullOrEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startFrom(context, Intent.createChooser(send, context.getString(R.string.apputils_share_via)))
    }

    @JvmStatic fun share(context: Context?, text: String?) = shareText(context, text)
    @JvmStatic fun shareLink(context: Context?, link: String?) = shareText(context, link)

    // ---------------------------------------------------------------------------------------
    // Dialogs

    /**
     * Message dialog with an OK button; OK closes it and, with [finishOnOk], also finishes the
     * activity. Without an activity to show it on, the message becomes a toast.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlert(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) {
        val activity = usableActivity(context)
        if (activity == null) {
            toast(context, message)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title?.takeIf { it.isNotEmpty() })
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.cancel()
                if (finishOnOk) activity.finish()
            }
            .show()
    }

    @JvmStatic @JvmOverloads fun showMessage(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)
    @JvmStatic @JvmOverloads fun showMessageDialog(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)
    @JvmStatic fun showDialog(context: Context?, title: String?, message: String?) = showAlert(context, title, message)
    @JvmStatic @JvmOverloads fun showError(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)
    @JvmStatic @JvmOverloads fun showErrorDialog(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)
    @JvmStatic @JvmOverloads fun showDetailsDialog(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)
    @JvmStatic fun showAlertDialogDismissible(context: Context?, title: String?, message: String?, finishOnOk: Boolean) = showAlert(context, title, message, finishOnOk)
    @JvmStatic fun showRetryableAlert(context: Context?, title: String?, message: String?, finishOnOk: Boolean) = showAlert(context, title, message, finishOnOk)
    @JvmStatic @JvmOverloads fun showAlertDialog(context: Context?, title: String?, message: String?, finishOnOk: Boolean = false) = showAlert(context, title, message, finishOnOk)

    /**
     * Dialog whose OK button runs [onOk]; with [withCancel] it also has a Cancel button and can be
     * cancelled by back or an outside tap.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context?, title: String?, message: String?, withCancel: Boolean, onOk: DialogInterface.OnClickListener?) {
        val activity = usableActivity(context)
        if (activity == null) {
            toast(context, message)
            return
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(title?.takeIf { it.isNotEmpty() })
            .setMessage(message)
            .setCancelable(withCancel)
            .setPositiveButton(android.R.string.ok, onOk ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        if (withCancel) builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, title: String?, message: String?, withCancel: Boolean, onOk: DialogInterface.OnClickListener?) =
        showConfirmDialog(context, title, message, withCancel, onOk)

    /** Result dialog titled and marked by [status]: "success", or anything else for a failure. */
    @JvmStatic
    fun showStatusDialog(context: Context?, message: String?, status: String?) {
        val activity = usableActivity(context)
        if (activity == null) {
            toast(context, message)
            return
        }
        val success = status.equals("success", ignoreCase = true)
        AlertDialog.Builder(activity)
            .setIcon(if (success) android.R.drawable.ic_dialog_info else android.R.drawable.ic_dialog_alert)
            .setTitle(if (success) R.string.apputils_status_success else R.string.apputils_status_failed)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @JvmStatic fun showResultDialog(context: Context?, message: String?, status: String?) = showStatusDialog(context, message, status)

    /** A dialog builder with an OK button that closes the dialog; the caller adds the message. */
    @JvmStatic
    fun buildAlertDialog(context: Context): AlertDialog.Builder =
        AlertDialog.Builder(context).setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }

    /** A dialog with an OK button, not yet shown; the caller sets the message and shows it. */
    @JvmStatic
    fun createAlertDialog(context: Context): AlertDialog = buildAlertDialog(context).create()

    @JvmStatic fun createDialog(context: Context): AlertDialog = createAlertDialog(context)

    /**
     * Dialog for a server alert (UnifiedAlert: title, subtitle and positive_button_title; the
     * button only closes it).
     */
    @JvmStatic
    fun createAlertDialog(context: Context, inflater: LayoutInflater?, alert: Any?): AlertDialog {
        val fields = jsonOf(alert)
        val button = textOf(fields, "positive_button_title", "positiveButtonTitle")
        return AlertDialog.Builder(context)
            .setTitle(textOf(fields, "title"))
            .setMessage(textOf(fields, "subtitle", "subTitle"))
            .setPositiveButton(button ?: context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Explains a permission before the system asks for it: [key] is "APP_PERMISSION_CAMERA" or
     * "APP_PERMISSION_STORAGE". Allow runs [listener].onPositive, Not now its onNegative.
     */
    @JvmStatic
    fun createPermissionDialog(context: Context, inflater: LayoutInflater?, key: String?, listener: db.DialogListener?): AlertDialog {
        val message = if (key == "APP_PERMISSION_STORAGE") R.string.apputils_permission_storage else R.string.apputils_permission_camera
        return AlertDialog.Builder(context)
            .setTitle(R.string.apputils_permission_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.apputils_permission_allow) { dialog, _ ->
                dialog.dismiss()
                listener?.onPositive()
            }
            .setNegativeButton(R.string.apputils_permission_not_now) { dialog, _ ->
                dialog.dismiss()
                listener?.onNegative()
            }
            .create()
    }

    /**
     * Details of an offer (title, description, promo code, expiry), not yet shown; an offer with
     * terms gets a button that opens them.
     */
    @JvmStatic
    fun createOfferDialog(activity: Activity, offer: Any?): AlertDialog {
        val fields = jsonOf(offer)
        val title = textOf(fields, "title", "short_title", "shortTitle")
        val lines = ArrayList<String>()
        textOf(fields, "description")?.let { lines.add(it) }
        textOf(fields, "promocode", "promoCode")?.let { lines.add(activity.getString(R.string.apputils_promo_code, it)) }
        textOf(fields, "expire")?.let { lines.add(activity.getString(R.string.apputils_valid_till, it)) }
        val extras = fields?.get("extras")?.takeIf { it.isJsonObject }?.asJsonObject
        val terms = textOf(extras, "terms_and_condition", "termsAndCondition")
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        if (terms != null) {
            builder.setNeutralButton(R.string.apputils_terms_and_conditions) { _, _ ->
                openWebPage(activity, terms, activity.getString(R.string.apputils_terms_and_conditions))
            }
        }
        return builder.create()
    }

    @JvmStatic fun offerDialog(activity: Activity, offer: Any?): AlertDialog = createOfferDialog(activity, offer)

    /** Shows a progress dialog (see ProgressDialog.show); null without an activity. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun showProgressDialog(context: Context?, title: String?, message: String?, indeterminate: Boolean, cancelable: Boolean): Dialog? {
        val activity = usableActivity(context) ?: return null
        return ProgressDialog.show(activity, title, message, indeterminate, cancelable)
    }

    /** Toast telling that the server could not be reached. */
    @JvmStatic
    fun showNetworkError() {
        val context = appContext() ?: return
        mainHandler.post { Toast.makeText(context, R.string.apputils_network_error, Toast.LENGTH_LONG).show() }
    }

    // ---------------------------------------------------------------------------------------
    // Progress overlay (CustomProgressLayout and other loading views)

    /** Shows or hides the loading view; a non-empty [text] goes to its first text view. */
    @JvmStatic
    fun showProgress(progressView: View?, show: Boolean, text: String?) {
        if (progressView == null) return
        progressView.visibility = if (show) View.VISIBLE else View.GONE
        if (show && !text.isNullOrEmpty()) firstTextView(progressView)?.text = text
    }

    @JvmStatic fun setLoading(progressView: View?, show: Boolean, text: String?) = showProgress(progressView, show, text)
    @JvmStatic fun showLoader(progressView: View?, show: Boolean, text: String?) = showProgress(progressView, show, text)
    @JvmStatic fun toggleLoader(progressView: View?, show: Boolean, text: String?) = showProgress(progressView, show, text)

    // ---------------------------------------------------------------------------------------
    // Background tasks

    /**
     * Runs [task].run on a background thread (one task at a time, in order), then
     * [task].onComplete on the main thread, also when the first step failed.
     */
    @JvmStatic
    fun runInBackground(task: db.UpdateDialogCallback) {
        backgroundExecutor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post { task.onComplete() }
        }
    }

    @JvmStatic fun execute(task: db.UpdateDialogCallback) = runInBackground(task)
    @JvmStatic fun registerCallback(task: db.UpdateDialogCallback) = runInBackground(task)

    // ---------------------------------------------------------------------------------------
    // Dates and times (server time: device time plus the session's time difference)

    /** Now in server time. */
    @JvmStatic
    fun getCurrentDate(): Date? = Date(serverTimeMillis())

    @JvmStatic fun currentDateTime(): Date? = getCurrentDate()
    @JvmStatic fun currentTime(): Date? = getCurrentDate()

    @JvmStatic
    fun getCurrentCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = serverTimeMillis() }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentTimestamp(): String = SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US).format(Date(serverTimeMillis()))

    @JvmStatic fun getTimestamp(): String = getCurrentTimestamp()

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getTodayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(serverTimeMillis()))

    /** A time of day ("HH:mm:ss" or "HH:mm") on today's date; null if it does not parse. */
    @JvmStatic
    fun parseTime(time: String?): Date? {
        val seconds = secondsOfDay(time) ?: return null
        val calendar = getCurrentCalendar()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.SECOND, seconds)
        return calendar.time
    }

    /** "HH:mm" as "hh:mm AM"; text that does not parse comes back unchanged. */
    @JvmStatic
    fun formatTime(time: String?): String {
        val date = parse(time, "HH:mm") ?: return time ?: ""
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date).uppercase(Locale.getDefault())
    }

    /** A server timestamp ("yyyy-MM-dd HH:mm:ss", or a date alone; a slot's "dd-MM-yyyy HH:mm:ss"); null if it does not parse. */
    @JvmStatic
    fun parseDate(text: String?): Date? =
        parse(text, TIMESTAMP_PATTERN) ?: parse(text, "yyyy-MM-dd'T'HH:mm:ss") ?: parse(text, "yyyy-MM-dd") ?: parse(text, "dd-MM-yyyy HH:mm:ss")

    @JvmStatic fun parseTimestamp(text: String?): Date? = parseDate(text)

    /** A server timestamp as "dd-MMM-yyyy hh:mm AM" (date, time, marker); unparsable text as is. */
    @JvmStatic
    fun formatTimestamp(timestamp: String?): String {
        val date = parseDate(timestamp) ?: return timestamp ?: ""
        return SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(date)
    }

    @JvmStatic fun formatOrderDate(timestamp: String?): String? = formatTimestamp(timestamp)

    /** A session date ("Mon Jan 15 01 2024") as "Mon, 15 Jan 2024"; other text as is. */
    @JvmStatic
    fun formatDate(sessionDate: String?): String {
        val date = parse(sessionDate, SESSION_DATE_PATTERN, Locale.getDefault()) ?: return sessionDate ?: ""
        return formatDate(date)
    }

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.getDefault()).format(date)

    @JvmStatic fun formatDisplayDate(sessionDate: String?): String = formatDate(sessionDate)
    @JvmStatic fun formatDateLabel(sessionDate: String?): String = formatDate(sessionDate)
    @JvmStatic fun toDisplayText(sessionDate: String?): String = formatDate(sessionDate)

    /** The dates a menu can be chosen for: today and the next six days, as session dates. */
    @JvmStatic
    fun getLocationList(): ArrayList<String> {
        val format = SimpleDateFormat(SESSION_DATE_PATTERN, Locale.getDefault())
        val calendar = getCurrentCalendar()
        val dates = ArrayList<String>()
        repeat(7) {
            dates.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    /** True for a day before today. */
    @JvmStatic
    fun isPastDate(date: Date): Boolean = dayKey(date) < dayKey(Date(serverTimeMillis()))

    @JvmStatic fun isExpired(date: Date): Boolean = isPastDate(date)

    /** True for a later day of this year (today is neither past nor upcoming). */
    @JvmStatic
    fun isUpcomingDate(date: Date): Boolean {
        val day = Calendar.getInstance().apply { time = date }
        val today = getCurrentCalendar()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic fun isToday(date: Date): Boolean = isUpcomingDate(date)

    /** True for a day in a later year. */
    @JvmStatic
    fun isFutureDate(date: Date): Boolean =
        Calendar.getInstance().apply { time = date }.get(Calendar.YEAR) > getCurrentCalendar().get(Calendar.YEAR)

    @JvmStatic fun isFuture(date: Date): Boolean = isFutureDate(date)

    // ---------------------------------------------------------------------------------------
    // Amounts

    /**
     * An amount as text with at most two decimals, rounded half up and without trailing zeros
     * (12.5 gives "12.5", 10.0 gives "10"); callers add the currency.
     */
    @JvmStatic
    fun formatAmount(amount: Double): String = DecimalFormat().apply {
        maximumFractionDigits = 2
        isDecimalSeparatorAlwaysShown = false
        roundingMode = RoundingMode.HALF_UP
    }.format(amount)

    @JvmStatic fun formatPrice(amount: Double): String = formatAmount(amount)
    @JvmStatic fun formatDecimal(amount: Double): String = formatAmount(amount)
    @JvmStatic fun roundPrice(amount: Double): String = formatAmount(amount)
    @JvmStatic fun roundAmount(amount: Double): String = formatAmount(amount)
    @JvmStatic fun roundOff(amount: Double): String = formatAmount(amount)
    @JvmStatic fun normalizePrice(amount: Double): String = formatAmount(amount)
    @JvmStatic fun toAmount(amount: Double): String = formatAmount(amount)
    @JvmStatic fun toPriceValue(amount: Double): String = formatAmount(amount)
    @JvmStatic fun toPriceString(amount: Double): String = formatAmount(amount)

    // ---------------------------------------------------------------------------------------
    // Serving times

    /**
     * True when now (server time) lies in one of the ranges of [servingTime], e.g. "11:00-15:00"
     * or "07:00-10:00,18:00-21:00" (a range may run past midnight). Always true with
     * [allowOutside] (pre-orders, unavailable items allowed) and for an empty serving time.
     */
    @JvmStatic
    fun isWithinServingTime(servingTime: String?, allowOutside: Boolean): Boolean {
        if (allowOutside || servingTime.isNullOrBlank()) return true
        val calendar = getCurrentCalendar()
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
        for (range in servingTime.split(",")) {
            val ends = range.split("-")
            if (ends.size != 2) continue
            val start = secondsOfDay(ends[0]) ?: continue
            val end = secondsOfDay(ends[1]) ?: continue
            val inside = if (start <= end) now in start..end else now >= start || now <= end
            if (inside) return true
        }
        return false
    }

    @JvmStatic fun isServingTimeValid(servingTime: String?, allowOutside: Boolean): Boolean = isWithinServingTime(servingTime, allowOutside)
    @JvmStatic fun isInServingTime(servingTime: String?, allowOutside: Boolean): Boolean = isWithinServingTime(servingTime, allowOutside)
    @JvmStatic fun isAvailableNow(servingTime: String?, allowOutside: Boolean): Boolean = isWithinServingTime(servingTime, allowOutside)
    @JvmStatic fun isWithinTimings(servingTime: String?, allowOutside: Boolean): Boolean = isWithinServingTime(servingTime, allowOutside)
    @JvmStatic fun isSessionValid(servingTime: String?, allowOutside: Boolean): Boolean = isWithinServingTime(servingTime, allowOutside)

    /** True when now lies between two times of day ("HH:mm" or "HH:mm:ss"). */
    @JvmStatic
    fun isNowBetween(start: String, end: String): Boolean = isWithinServingTime("$start-$end", false)

    // ---------------------------------------------------------------------------------------
    // JSON and query strings

    /** A copy of [array] without the element at [index]. */
    @JvmStatic
    fun removeJsonItem(array: JSONArray, index: Int): JSONArray {
        val copy = JSONArray()
        for (i in 0 until array.length()) {
            if (i != index) copy.put(array.opt(i))
        }
        return copy
    }

    @JvmStatic fun removeIndex(array: JSONArray, index: Int): JSONArray = removeJsonItem(array, index)
    @JvmStatic fun removeFromJsonArray(array: JSONArray, index: Int): JSONArray = removeJsonItem(array, index)

    /** The keys as a snapshot, so the object can be changed while they are walked. */
    @JvmStatic
    fun iterateKeys(keys: Iterator<String>): Iterator<String> = keys.asSequence().toList().iterator()

    /**
     * "?k1=v1&k2=v2" with URL-encoded keys and values ("" for an empty map). Whole numbers are
     * written without ".0", since Gson reads every JSON number as a Double.
     */
    @JvmStatic
    fun buildQueryString(params: Map<String?, Any?>?): String {
        val pairs = params?.entries?.filter { it.key != null } ?: return ""
        if (pairs.isEmpty()) return ""
        return pairs.joinToString("&", prefix = "?") { (key, value) ->
            val text = when {
                value == null -> ""
                value is Double && value % 1.0 == 0.0 && Math.abs(value) < 1e15 -> value.toLong().toString()
                else -> value.toString()
            }
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(text, "UTF-8")
        }
    }

    // ---------------------------------------------------------------------------------------
    // Session

    /** The signed-in employee id stored at login; "" when signed out. */
    @JvmStatic
    fun getUserId(): String =
        appContext()?.getSharedPreferences("employeeid", Context.MODE_PRIVATE)?.getString("employeeid", "") ?: ""

    /** The push registration token FCMMessagingService.onNewToken stored; "" when none is saved yet. */
    @JvmStatic
    fun getSavedRegistrationId(context: Context): String =
        context.getSharedPreferences("registration_id", Context.MODE_PRIVATE).getString("registration_id", "") ?: ""

    /** Signs out on this device: drops the stored cookies and employee id, the login state and a link's location. */
    @JvmStatic
    fun prepareAuth() {
        AppSession.sharedInstance.savedText = ""
        val context = appContext() ?: return
        for (name in arrayOf("cookie", "session", "employeeid")) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
        }
        AppSession.sharedInstance.preferenceStore?.setState("init")
    }

    /**
     * The account list's Logout: also forgets a link sign-in (as AppPreferences.setAuthIntentLoggedIn(context, null),
     * a file left out of the build, does), then signs out and restarts at the splash as the forced logout does.
     */
    @JvmStatic
    fun clearSession() {
        appContext()?.getSharedPreferences("auth_intent_logged_in", Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
        onInvalidCookie()
    }

    /** Forced logout after the server rejected the session: sign out and restart at the splash. */
    @JvmStatic
    fun onInvalidCookie() {
        prepareAuth()
        val context = appContext() ?: return
        val intent = Intent().setClassName(context, SPLASH_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @JvmStatic fun handleUnauthorized() = onInvalidCookie()

    /** Before a new screen replaces the task: closes the keyboard of [activity]. */
    @JvmStatic
    fun resetNavigation(activity: Activity) = hideKeyboard(activity)

    /** The payment page reached its order-placed address: close it with a success result. */
    @JvmStatic
    fun onOrderPlaced(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", "success"))
        activity.finish()
    }

    // ---------------------------------------------------------------------------------------
    // Order history date filter (location settings: generalsettings.frontend_extras.order_history_filter)

    /** Month filter: for each of the last months, its label and first and last day. */
    class DateFilter(months: Int) {
        @JvmField val labels = ArrayList<String>()
        @JvmField val startDates = ArrayList<String>()
        @JvmField val endDates = ArrayList<String>()

        /** Copies of [labels], for lists that get extra rows appended. */
        @JvmField val options: ArrayList<String>
        @JvmField val monthYearList: ArrayList<String>

        init {
            val label = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val month = getCurrentCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }
            repeat(months) {
                labels.add(label.format(month.time))
                startDates.add(day.format(month.time))
                val last = month.clone() as Calendar
                last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH))
                endDates.add(day.format(last.time))
                month.add(Calendar.MONTH, -1)
            }
            options = ArrayList(labels)
            monthYearList = ArrayList(labels)
        }
    }

    /** Whether the location turns the order history filter on; null when it does not say. */
    @JvmStatic
    fun isOrderHistoryFilterEnabled(): Boolean? {
        val filter = orderHistoryFilter() ?: return null
        return if (filter.has("enabled") && !filter.isNull("enabled")) filter.optBoolean("enabled") else null
    }

    @JvmStatic fun isDateFilterEnabled(): Boolean? = isOrderHistoryFilterEnabled()

    /** How many months the order history filter offers; 0 when not set. */
    @JvmStatic
    fun getOrderHistoryFilterLimit(): Int {
        val filter = orderHistoryFilter() ?: return 0
        return filter.optInt("filter_limit", filter.optInt("filterLimit", 0))
    }

    @JvmStatic fun getOrderHistoryFilterRange(): Int = getOrderHistoryFilterLimit()
    @JvmStatic fun getDateFilterCount(): Int = getOrderHistoryFilterLimit()

    @JvmStatic
    fun getDateFilter(): DateFilter = DateFilter(getOrderHistoryFilterLimit())

    @JvmStatic fun getDateFilters(): DateFilter = getDateFilter()
    @JvmStatic fun getInstance(): DateFilter = getDateFilter()

    // ---------------------------------------------------------------------------------------
    // Ids, hashes, QR codes and encryption

    /** A new random id (32 hex digits), used for recharge nonces and order and subscription ids. */
    @JvmStatic
    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "")

    @JvmStatic fun getOrderId(): String = generateNonce()
    @JvmStatic fun getSubscriptionId(): String = generateNonce()

    /** Bytes as lowercase hex, as in share links of food items. */
    @JvmStatic
    fun encode(bytes: ByteArray?): String = bytes?.joinToString("") { "%02x".format(it) } ?: ""

    /**
     * Check value put last into order QR codes ("orderId#time#items#hash"): SHA-256 of
     * "orderId#restaurantId" as hex.
     */
    @JvmStatic
    fun generateOrderHash(orderId: String?, restaurantId: String?): String =
        encode(MessageDigest.getInstance("SHA-256").digest("$orderId#$restaurantId".toByteArray(Charsets.UTF_8)))

    @JvmStatic fun getVerificationUrl(orderId: String?, restaurantId: String?): String = generateOrderHash(orderId, restaurantId)
    @JvmStatic fun formatSuffix(orderId: String?, restaurantId: String?): String = generateOrderHash(orderId, restaurantId)

    /** QR code of [text] in the given size and colours; null for empty text or an encoding error. */
    @JvmStatic
    fun generateQrCode(text: String?, width: Int, height: Int, foreground: Int, background: Int): Bitmap? {
        if (text.isNullOrEmpty()) return null
        return try {
            val hints = mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    pixels[y * matrix.width + x] = if (matrix.get(x, y)) foreground else background
                }
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Encrypts a password for requests marked "encrypted": AES/CBC/PKCS5, Base64, as
     * app/network/AesCrypto does: key and IV are the UTF-8 bytes of the system properties
     * "app.aesKey" and "app.aesIv" (default empty), cut or zero-padded to 32 and 16 bytes.
     */
    @JvmStatic
    fun encrypt(text: String?): String =
        app.network.AesCrypto().crypt(text ?: "", System.getProperty("app.aesKey", "")!!, System.getProperty("app.aesIv", "")!!)

    // ---------------------------------------------------------------------------------------
    // Image URLs

    /** URL of an image: a full URL as is, otherwise the name under the server's "images/". */
    @JvmStatic
    fun getImageUrl(image: String?): String = when {
        image.isNullOrBlank() -> ""
        image.startsWith("http://") || image.startsWith("https://") -> image
        else -> getBaseUrl() + "images/" + image.trimStart('/')
    }

    /** URL of an image named [name] under [source] when that is a URL, else as [getImageUrl]. */
    @JvmStatic
    fun buildImageUrl(name: String?, source: String?): String =
        if (!name.isNullOrBlank() && source != null && (source.startsWith("http://") || source.startsWith("https://"))) {
            source.trimEnd('/') + "/" + name.trimStart('/')
        } else {
            getImageUrl(name)
        }

    // ---------------------------------------------------------------------------------------
    // Internals

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** The activity behind [context] if a dialog can still be shown on it. */
    private fun usableActivity(context: Context?): Activity? {
        remember(context)
        val activity = context?.findActivity() ?: return null
        return if (activity.isFinishing || activity.isDestroyed) null else activity
    }

    private fun toast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext ?: context, message, Toast.LENGTH_LONG).show()
    }

    private fun startFrom(context: Context, intent: Intent) {
        remember(context)
        if (context.findActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun remember(context: Context?) {
        if (context != null) lastContext = context.applicationContext ?: context
    }

    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                firstTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** The session's application context, else the one seen last. */
    private fun appContext(): Context? = AppSession.sharedInstance.appContext ?: lastContext

    /** Server clock minus device clock, from the session's request manager. */
    private fun serverTimeMillis(): Long {
        val diffSeconds = AppSession.sharedInstance.authManager?.timeDiff ?: 0
        return System.currentTimeMillis() + diffSeconds * 1000L
    }

    private fun secondsOfDay(time: String?): Int? {
        val parts = time?.trim()?.split(":") ?: return null
        if (parts.size !in 2..3) return null
        val hours = parts[0].trim().toIntOrNull() ?: return null
        val minutes = parts[1].trim().toIntOrNull() ?: return null
        val seconds = if (parts.size == 3) parts[2].trim().toIntOrNull() ?: return null else 0
        if (hours !in 0..24 || minutes !in 0..59 || seconds !in 0..59) return null
        return hours * 3600 + minutes * 60 + seconds
    }

    private fun parse(text: String?, pattern: String, locale: Locale = Locale.US): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, locale).apply { isLenient = false }.parse(text.trim())
        } catch (e: Exception) {
            null
        }
    }

    private fun dayKey(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * One cart row per buffet restaurant of the cart (CartManager2.buffetRestaurantIds): a buffet
     * is ordered as a whole, so it goes into the order (with its restaurant's items) and into the
     * cart list as an item of its restaurant. The food id is "<restaurant id>:buffet".
     */
    @JvmStatic
    fun getBuffetCartItems(): List<com.pririnex.daldazo.models.order.CartOrderItem> {
        val session = app.AppSession.session
        val restaurants = session.foodCourtList?.restuarant_details?.get(session.selectedFoodCourt)
        return app.cart.CartManager2.getInstance().buffetRestaurantIds.map { restId ->
            val restaurant = restaurants?.firstOrNull { it.uniqid == restId }
            com.pririnex.daldazo.models.order.CartOrderItem().apply {
                foodid = "$restId:buffet"
                foodname = restaurant?.name
                restaurantname = restaurant?.name
                this.restaurant = restaurant
                quantity = 1
            }
        }
    }

    /** The buffet rows the cart list shows with their restaurants (see [getBuffetCartItems]). */
    @JvmStatic
    fun getRestaurantOrder(): List<com.pririnex.daldazo.models.order.CartOrderItem> = getBuffetCartItems()

    /** The order_history_filter object of the stored location, if any. */
    private fun orderHistoryFilter(): JSONObject? = try {
        val json = appContext()?.getSharedPreferences("locationdto", Context.MODE_PRIVATE)?.getString("locationdto", "")
        if (json.isNullOrEmpty()) {
            null
        } else {
            val settings = JSONObject(json).optJSONObject("generalsettings")
            val extras = settings?.optJSONObject("frontend_extras") ?: settings?.optJSONObject("frontendExtras")
            extras?.optJSONObject("order_history_filter") ?: extras?.optJSONObject("orderHistoryFilter")
        }
    } catch (e: Exception) {
        null
    }

    /** A model object as a JSON object (Gson field names), for the dialogs that show one. */
    private fun jsonOf(model: Any?): JsonObject? = try {
        model?.let { Gson().toJsonTree(it) }?.takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun textOf(json: JsonObject?, vararg names: String): String? {
        for (name in names) {
            val element: JsonElement = json?.get(name) ?: continue
            if (element.isJsonPrimitive) element.asString.takeIf { it.isNotBlank() }?.let { return it }
        }
        return null
    }

    /**
     * Price of the options chosen in one sub-menu [category] of an item: every name listed under
     * the category in [selection] costs its option's price times its quantity in [linkedItems]
     * (1 when absent); a chosen group costs the sum of its chosen options the same way.
     */
    @JvmStatic
    fun getLinkedSubItemsPrice(
        foodItem: com.pririnex.daldazo.models.menu.FoodItem?,
        category: String,
        subMenu: com.pririnex.daldazo.models.menu.SubMenu?,
        selection: JSONObject,
        linkedItems: Map<String, List<com.pririnex.daldazo.models.menu.LinkedSubItems>>
    ): Double {
        val options = subMenu?.extras?.get(category) ?: return 0.0
        val names = selection.optJSONArray(category) ?: return 0.0
        val linked = linkedItems[category] ?: emptyList()
        var total = 0.0
        for (i in 0 until names.length()) {
            val name = names.optString(i)
            val option = options[name] ?: continue
            val entry = linked.firstOrNull { it.name == name }
            if (option.type == "group") {
                entry?.items?.forEach { sub ->
                    total += (option.items?.get(sub.name)?.price ?: 0.0) * (sub.quantity ?: 1)
                }
            } else {
                total += (option.price ?: 0.0) * (entry?.quantity ?: 1)
            }
        }
        return total
    }

    @JvmStatic
    fun computeExtrasPrice(
        foodItem: com.pririnex.daldazo.models.menu.FoodItem?,
        category: String,
        subMenu: com.pririnex.daldazo.models.menu.SubMenu?,
        selection: JSONObject,
        linkedItems: Map<String, List<com.pririnex.daldazo.models.menu.LinkedSubItems>>
    ): Double = getLinkedSubItemsPrice(foodItem, category, subMenu, selection, linkedItems)
}
