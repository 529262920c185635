/*
 * Handles the network reply to a subscription modification request made from
 * SubscriptionModificationActivity. It hides the progress bar first for every status. On status 0
 * it resets the cart manager's nested options, shows the server's message and sets RESULT_OK.
 * Statuses 1 and 2 show a generic error, and any other status only hides the bar.
 */
package subscription

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import app.AppUtils
import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.compass.R
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.subscription.SubscriptionModificationActivity

class SubscriptionModificationCallback(private val activity: SubscriptionModificationActivity) : RequestCallback {
    override fun deliver(tag: String?, status: Int, message: String?, response: ApiResponse?) {
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        when (status) {

            0 -> {
                // The cast throws if the body is null or not a ResponseBaseDTO.
                val responseBaseDTO = response?.body as ResponseBaseDTO
                // Replaces the previous nested options with a new empty map.
                CartManager2.instance.nestedOptions = HashMap()
                AppUtils.showAlert(activity, "", responseBaseDTO.message, true)
                activity.setResult(Activity.RESULT_OK)
            }

            1, 2 ->
                AppUtils.showAlert(activity, "", activity.getString(R.string.something_went_wrong))
        }
    }
}
