/*
 * Builds the access-code entry screen. onCreate inflates the layout, wires the country picker,
 * help link, code field, start button and language selector to listener objects, and colours the
 * start button and help link by app flavor. onStart resolves the stored base country code to a
 * Country from the "<dial prefix>,<country code>" entries, keeps it as selectedCountry, saves it
 * under "countrycode" and shows its flag and name. View lookups go through a per-activity cache,
 * and setLoading toggles the progress bar and start button; the response handlers call it when a
 * request finishes.
 */
package com.pririnex.daldazo.accesscode

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.location.Country

import app.AccessibilityFocusRunnable
import app.AppUtils
import app.accesscode.AccessCodeClickListener
import app.accesscode.ClickDispatcher
import app.accesscode.KeyboardDismissListener
import app.AppSession
import app.discount.JsonMapper
import app.clicks.SwitchClickListener

class AccessCodeActivity : BaseAppActivity() {

    /**
     * Set on every onStart from the stored base country code; null when no entry matches it.
     */
    var selectedCountry: Country? = null
    /**
     * Keyed by view id and filled on first lookup, so each id costs one findViewById for the life
     * of the activity.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The !! makes an id missing from the layout throw instead of caching null; the cast to T is
     * unchecked, so asking for the wrong type fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T = viewCache.getOrPut(id) {
        (findViewById<View>(id))!!
    } as T

    /** [findViewCached] and [setLoading] under the names the start button's click (SwitchClickListener 1) reads. */
    fun findCachedViewById(id: Int): View = findViewCached(id)
    fun showProgress(loading: Boolean) = setLoading(loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_access_code)

        val imageView = findViewCached<AppCompatImageView>(R.id.shield)
        // Posting with zero delay queues the runnable, so it runs after onCreate returns rather
        // than during it.
        imageView.postDelayed(AccessibilityFocusRunnable(imageView), 0)

        val header = findViewCached<TextView>(R.id.titleCodeHeader)
        header.text = getString(R.string.welcome_to) + " " + getString(R.string.app_name)

        // The same listener class serves the language selector below; the int argument (0 here, 1
        // there) tells the two apart.
        findViewCached<CardView>(R.id.countryCodeView).setOnClickListener(AccessCodeClickListener(this, 0))

        val helpButton = findViewCached<TextView>(R.id.helpButton)
        AppUtils.applyLinks(helpButton, Pair(getString(R.string.help).trim(), ClickDispatcher(this, 0)))

        findViewCached<EditText>(R.id.accessCode).setOnEditorActionListener(
                KeyboardDismissListener(this)
        )

        // One rounded drawable with a 16-pixel corner radius; its colour is chosen per flavor
        // below before it becomes the start button's background.
        val drawable = GradientDrawable()
        drawable.cornerRadius = 16f

        // foodbook, jumpr and bonappetit also hide the country picker; any flavor not named here
        // falls to open_blue.
        when (AppUtils.appFlavor()) {
            "foodbook" -> {
                drawable.setColor(this.resources.getColor(R.color.foodbook_theme_color))
                findViewCached<TextView>(R.id.helpButton).setTextColor(this.resources.getColor(R.color.foodbook_theme_color))
                findViewCached<CardView>(R.id.countryCodeView).visibility = View.GONE
            }
            "jumpr", "bonappetit" -> {
                drawable.setColor(AppUtils.colorOf(this, R.color.black))
                findViewCached<TextView>(R.id.helpButton).setTextColor(AppUtils.colorOf(this, R.color.black))
                findViewCached<CardView>(R.id.countryCodeView).visibility = View.GONE
            }
            "foodforme" -> {
                drawable.setColor(AppUtils.colorOf(this, R.color.app_green))
                findViewCached<TextView>(R.id.helpButton).setTextColor(AppUtils.colorOf(this, R.color.app_green))
            }
            "daldazo" -> {
                drawable.setColor(AppUtils.colorOf(this, R.color.theme_color))
                findViewCached<TextView>(R.id.helpButton).setTextColor(AppUtils.colorOf(this, R.color.theme_color))
            }
            "timetoeat" -> {
                drawable.setColor(AppUtils.colorOf(this, R.color.time_eat))
                findViewCached<TextView>(R.id.helpButton).setTextColor(AppUtils.colorOf(this, R.color.time_eat))
            }
            else -> {
                drawable.setColor(AppUtils.colorOf(this, R.color.open_blue))
                findViewCached<TextView>(R.id.helpButton).setTextColor(AppUtils.colorOf(this, R.color.open_blue))
            }
        }
        findViewCached<AppCompatButton>(R.id.getStarted).background = drawable
        // While setLoading(true) is in effect this button is disabled, so repeat taps are blocked
        // until a handler calls setLoading(false).
        findViewCached<AppCompatButton>(R.id.getStarted).setOnClickListener(SwitchClickListener(this, 1))

        findViewCached<TextView>(R.id.languageSelectionTextView).setOnClickListener(AccessCodeClickListener(this, 1))

        setTitle("")
    }

    override fun onStart() {
        // Resolving here rather than in onCreate re-reads the country each time the screen becomes
        // visible again.
        super.onStart()

        // The stored base country code, or the base's default when none has been stored.
        val countryCode = AppSession.session.getBaseCountryCode()
        val countryAdapter: Array<String> = AppUtils.countryCodeEntries
        var country: Country? = null
        // Entries are "<dial prefix>,<country code>"; pick the one matching the stored country code
        for (country1: String in countryAdapter) {
            val item = country1.split(",").toTypedArray()
            val countryPrefix = item[0]
            val code = item[1]
            // Unlike LocationResponseHandler, this matches on the country code in the second
            // field, and the dial prefix is taken from the first field of the matching entry.
            if (countryCode == code) {
                val name = "" + code
                country = Country()
                country.name = name
                country.code = code
                country.mobileCode = countryPrefix
                break
            }
        }
        this.selectedCountry = country
        // Written on every onStart under the same file and key that LocationResponseHandler uses,
        // replacing what was there, even when country is null.
        getSharedPreferences("countrycode", Context.MODE_PRIVATE).edit().putString("countrycode", JsonMapper().toJson(country)).apply()
        // With no match, flagEmoji receives a null code and the name falls back to an empty
        // string.
        findViewCached<TextView>(R.id.flagTextView).text = AppUtils.flagEmoji(this.selectedCountry?.code)
        findViewCached<TextView>(R.id.countryNameTextView).text = this.selectedCountry?.name ?: ""
    }

    /**
     * The progress bar and the start button's enabled state always flip together, so the button is
     * usable exactly when no request is shown as running.
     */
    fun setLoading(boolean: Boolean) {
        if (boolean) {
            findViewCached<ProgressBar>(R.id.accessProgressBar).visibility = View.VISIBLE
            findViewCached<AppCompatButton>(R.id.getStarted).isEnabled = false
        } else {
            findViewCached<ProgressBar>(R.id.accessProgressBar).visibility = View.GONE
            findViewCached<AppCompatButton>(R.id.getStarted).isEnabled = true
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
