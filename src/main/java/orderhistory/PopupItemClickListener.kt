/*
 * Handles a pick in OrderHistoryFragment's month-year filter popup. It records the picked index,
 * requests the order history, rebuilds the popup adapter with the new selected index and dismisses
 * the popup. For a real month it then announces the choice when accessibility is enabled, shows
 * the month in countText and moves accessibility focus there. Positions past monthYearList store
 * -1 and hide countText. Any exception in these steps is caught and ignored.
 */
package orderhistory

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.AccessibilityAnnouncer
import app.AccessibilityFocusRunnable
import app.AppUtils
import com.pririnex.compass.R
import app.menu2.DateFilterAdapter

class PopupItemClickListener(
    val fragment: OrderHistoryFragment,
    val popup: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            fragment.selectedDateIndex = position

            // Example: with 12 months the last index is 11, so position 12 stores -1.
            if (position > AppUtils.getInstance().monthYearList.lastIndex) {
                fragment.selectedDateIndex = -1
                fragment.mBinding.countText.visibility = View.GONE
            }

            // Runs after selectedDateIndex is settled, so the request sees -1 for a pick past the
            // months.
            fragment.requestOrderHistory()

            val context = fragment.context
            // With no context, the popup gets a null adapter.
            popup.setAdapter(
                if (context != null)
                    DateFilterAdapter(
                        context,
                        AppUtils.getInstance().monthYearList,
                        fragment.selectedDateIndex
                    )
                else null
            )

            popup.dismiss()

            // A pick past the last month has no month to announce and its label is hidden.
            val monthYear = AppUtils.getInstance().monthYearList.getOrNull(position) ?: return
            // Example: the month label, a space, then the selected string resource.
            val announcementText =
                "$monthYear ${fragment.getString(R.string.selected)}"
            val context1 = fragment.requireContext()
            val accessibilityManager = context1.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

            // Only announce when accessibility is enabled
            if (accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    className = AccessibilityAnnouncer::class.java.name
                    text.add(announcementText)
                }
                accessibilityManager.sendAccessibilityEvent(event)
            }
            fragment.mBinding.countText.apply {
                text = monthYear
                // A zero-delay post lets the focus move after the text change is handled.
                postDelayed(AccessibilityFocusRunnable(this), 0)
            }
        } catch (exception: Exception) {
        }
    }
}
