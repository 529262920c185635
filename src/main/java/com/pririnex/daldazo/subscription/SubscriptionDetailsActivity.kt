/*
 * Shows one subscription order's details. onCreate parses a SubscribedOption from the intent's
 * JSON extra and hands its items to the adapter, sorted ascending by value. It fills the price,
 * date and fee views and builds the disclaimer text from the CartManager2 labels. The fromCheckout
 * flag picks the order-success or order-history label list, and also decides whether back press
 * asks for confirmation. Views are fetched through findCachedView, which remembers each view it
 * finds by id.
 */
package com.pririnex.daldazo.subscription

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.AppUtils
import app.cart.CartManager2
import app.customize.PresetClickListener
import app.customize.SwitchableClickListener
import app.customize.ViewClickHandler
import app.discount.JsonMapper
import app.menu2.SubscriptionDetailsAdapter
import com.bumptech.glide.Glide
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import com.pririnex.daldazo.models.subscription.SubscribedOption
import com.pririnex.daldazo.theme.CustomButton
import format.PriceFormatter
import java.util.Collections
import java.util.LinkedHashMap

class SubscriptionDetailsActivity : BaseAppActivity() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private var adapter: SubscriptionDetailsAdapter? = null
    private var subscribedOption: SubscribedOption? = null
    /**
     * Read from the "fromCheckOutScreen" extra and false when absent; it decides both the
     * back-press behaviour and which disclaimer list onCreate uses.
     */
    private var fromCheckout: Boolean = false

    override fun onBackPressed() {
        // Cleared on every back press before either branch, so it is already null even if the user
        // then answers "no" in the dialog.
        CartManager2.getInstance().pendingSlotJson = null
        when (fromCheckout) {
            true -> {
                // The message is closing_message, a blank line, then whatever disclaimer text
                // onCreate put in subscriptionDisclaimerTextView.
                val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme).setMessage(
                    resources.getString(R.string.closing_message) +
                            "\n\n" +
                            ((findCachedView(R.id.subscriptionDisclaimerTextView) as TextView).text ?: "")
                )
                    .setNegativeButton(resources.getString(R.string.no), PresetClickListener.subscriptionAction)
                    .setPositiveButton(resources.getString(R.string.yes), SwitchableClickListener(this, 4))
                    .create()
                // Touching outside does not dismiss the dialog, so one of the two buttons must be
                // chosen.
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_details)
        try {
            subscribedOption =
                JsonMapper().fromJson(intent.getStringExtra("subscribedoption"), SubscribedOption::class.java)
            fromCheckout = intent.getBooleanExtra("fromCheckOutScreen", false)
            // The !! throws when subscriptionItems is null; the catch below then only prints it,
            // leaving every view after this point unfilled.
            adapter = SubscriptionDetailsAdapter(entriesSortedByValues(subscribedOption?.subscriptionItems!!))
            (findCachedView(R.id.weeklySubRecyclerView) as RecyclerView).adapter = adapter
            (findCachedView(R.id.subHeader) as TextView).text = subscribedOption?.subscriptionPlanDetails?.subscription_option?.label
            (findCachedView(R.id.orderDate) as TextView).text = subscribedOption?.ordereddate
            (findCachedView(R.id.orderTime) as TextView).text = subscribedOption?.orderedtime
            (findCachedView(R.id.totalPerMealPrice) as AppCompatTextView).text =
                PriceFormatter.format(AppUtils.formatAmount(subscribedOption?.subscriptionPrice ?: 1.00).toString())
            (findCachedView(R.id.totalPerMealPrice) as AppCompatTextView).text =
                PriceFormatter.format(AppUtils.formatAmount(subscribedOption?.subscriptionPrice ?: 1.00).toString())
            (findCachedView(R.id.discountPrice) as AppCompatTextView).text =
                PriceFormatter.format(AppUtils.formatAmount(subscribedOption?.discount ?: 1.00))
            (findCachedView(R.id.totalFee) as AppCompatTextView).text =
                PriceFormatter.format(AppUtils.formatAmount(subscribedOption?.total ?: 1.00).toString())
            (findCachedView(R.id.backButton) as CustomButton).setOnClickListener(ViewClickHandler(this, 25))
            (findCachedView(R.id.subscriptionDisclaimerTextView) as TextView).visibility = View.VISIBLE
            // The delivery fee row is made visible only for a non-null fee strictly above 0.0; a
            // fee of 0.0 or null leaves the row as the layout has it.
            if (subscribedOption?.delConvenienceFee != null && (subscribedOption?.delConvenienceFee ?: 0.00) > 0.0
            ) {
                (findCachedView(R.id.deliveryFeeLayout) as LinearLayout).visibility = View.VISIBLE
                (findCachedView(R.id.deliveryFeeTextView) as AppCompatTextView).text =
                    PriceFormatter.format(AppUtils.formatAmount(subscribedOption?.delConvenienceFee ?: 0.00).toString())
            }
            // Each label is prefixed with a newline, so labels "A" and "B" give "\nA\nB", and a
            // null label adds just "\n".
            val disclaimer = if (fromCheckout) {
                (findCachedView(R.id.successiconImageView) as AppCompatImageView).visibility = View.VISIBLE
                (findCachedView(R.id.titleTextView) as TextView).visibility = View.VISIBLE
                (findCachedView(R.id.backButton) as CustomButton).visibility = View.VISIBLE
                Glide.with(this).asDrawable()
                    .load(R.drawable.successicon_green_tick)
                    .into(findCachedView(R.id.successiconImageView) as AppCompatImageView)
                var s = ""
                (CartManager2.getInstance().labels?.disclaimer?.orderSuccessPage ?: ArrayList()).forEach {
                    s += ("\n" + (it.label ?: ""))
                }
                s
            } else {
                // Back navigation is set up here only on the non-checkout path.
                initBackNavigation()
                var s = ""
                (CartManager2.getInstance().labels?.disclaimer?.orderHistoryPage ?: ArrayList()).forEach {
                    s += ("\n" + (it.label ?: ""))
                }
                s
            }
            // Empty only when the chosen list is null or empty; the view stays visible from the
            // earlier step and keeps its layout text.
            if (disclaimer.isEmpty()) return
            (findCachedView(R.id.subscriptionDisclaimerTextView) as TextView).text =
                disclaimer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only non-null lookups are stored, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    /**
     * The type parameters are named String and SubscriptionItem, so the keys can be of any type;
     * the values only need to be Comparable.
     */
    fun <String, SubscriptionItem : Comparable<SubscriptionItem>> entriesSortedByValues(
        map: HashMap<String, SubscriptionItem>
    ): HashMap<String, SubscriptionItem> {
        val list = ArrayList(map.entries)
        // Ascending by value
        Collections.sort(list) { first, second -> first.value.compareTo(second.value) }
        // A LinkedHashMap keeps insertion order, so values 3, 1, 2 come back iterating as 1, 2, 3
        // even though the declared return type is HashMap.
        val sortedMap = LinkedHashMap<String, SubscriptionItem>()
        for (entry in list) {
            sortedMap[entry.key] = entry.value
        }
        return sortedMap
    }
}
