/*
 * Handles the reply to a discounts request for OffersViewModel. It stamps the session end date and
 * clears loading. Status 0 publishes the returned offers and the whole AvailableDiscounts;
 * statuses 1 and 2 show the error in a dialog.
 */
package app.offers

import android.app.Activity
import app.AppSession
import app.AppUtils
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.AvailableDiscounts
import java.util.Date

class DiscountsCallback(private val viewModel: OffersViewModel, private val activity: Activity) : RequestCallback {
    override fun deliver(tag: String?, statusCode: Int, error: String?, response: ApiResponse?) {
        AppSession.session
        AppSession.session.endDate = Date()
        viewModel.isLoading.value = false
        when (statusCode) {
            0 -> {
                val availableDiscounts = response!!.data as AvailableDiscounts
                val offersArray = availableDiscounts.offers
                // Offers are appended to the existing list, so a second successful reply adds to
                // earlier entries. A null offers array adds nothing, but the list and discounts
                // are still published.
                offersArray?.forEach {
                    viewModel.offers.add(it)
                }
                viewModel.visibleItems.value = viewModel.offers
                viewModel.availableDiscounts.value = availableDiscounts
            }
            1, 2 -> {
                AppUtils.showDialog(activity, "", error)
            }
        }
    }

}
