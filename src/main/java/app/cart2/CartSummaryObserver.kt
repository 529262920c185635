/*
 * Routes changes from several LiveData sources of a CartSummaryActivity into that activity's
 * views. Each instance handles one source, chosen by the mode passed at construction. Error text
 * becomes a dialog, sales credits refill the side adapter, and accessibility messages become
 * spoken announcements. Any mode not listed is treated as a loading flag that toggles views and
 * the action button.
 */
package app.cart2

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import app.AccessibilityAnnouncer
import app.AppUtils
import com.pririnex.daldazo.models.SalesCreditsData
import com.pririnex.daldazo.chekout.CartSummaryActivity

class CartSummaryObserver(
    private val activity: CartSummaryActivity,
    private val mode: Int          // which LiveData this instance observes
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (mode) {

            MODE_ERROR_MESSAGE -> {
                val message = data as String?
                if (!message.isNullOrBlank()) {
                    AppUtils.showDialog(activity, "", message)
                    // Clearing the error makes the LiveData emit again with a blank string, which
                    // the isNullOrBlank check skips. This stops the same message from showing
                    // again when an observer reattaches and receives the latest value.
                    activity.viewModel.errorMessage.value = ""
                }
            }

            MODE_SALES_CREDITS -> {
                val credits = data as ArrayList<SalesCreditsData>?
                if (credits.isNullOrEmpty()) {
                    activity.paymentSummaryBinding.noteCard.visibility = View.GONE
                } else {
                    activity.paymentSummaryBinding.noteCard.visibility = View.VISIBLE
                    activity.sideAdapter.apply {
                        // Clearing before adding replaces the adapter's credits instead of
                        // appending to them. rebuildItems then runs on the new list before
                        // notifyDataSetChanged redraws.
                        salesCredits.clear()
                        salesCredits.addAll(credits)
                        rebuildItems()
                        notifyDataSetChanged()
                    }
                }
            }

            MODE_ACCESSIBILITY -> {
                try {
                    // An Int is resolved as a string resource id and a String is used as it is.
                    // Null or any other type returns without announcing.
                    val msg = when (data) {
                        is Int    -> activity.getString(data)
                        is String -> data
                        else      -> null
                    } ?: return
                    val am = activity.applicationContext
                        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    // The announcement is sent only while accessibility is enabled. Any exception
                    // from the resource lookup or the service is caught and dropped, so a failed
                    // announcement never reaches the caller.
                    if (am.isEnabled) {
                        val event = AccessibilityEvent.obtain().apply {
                            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            className = AccessibilityAnnouncer::class.java.name
                            text.add(msg)
                        }
                        am.sendAccessibilityEvent(event)
                    }
                } catch (e: Exception) { /* announcement errors are ignored */ }
            }

            // any other mode observes the loading state
            else -> {
                // This branch needs a non-null Boolean. True shows rootLayout and priceTextView
                // and disables the action button; false hides both and enables it.
                val loading = data as Boolean
                activity.mBinding.rootLayout.visibility    = if (loading) View.VISIBLE else View.GONE
                activity.mBinding.actionButton.isEnabled   = !loading
                activity.paymentSummaryBinding.priceTextView.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }
}

// Observer mode constants — one per LiveData source
const val MODE_ERROR_MESSAGE  = 0
/**
 * Any mode value outside these three, for example 3, falls into the loading branch.
 */
const val MODE_ACCESSIBILITY  = 1
const val MODE_SALES_CREDITS  = 2
