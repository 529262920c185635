/*
 * Handles the reply to the order-served request that DialogClickListener sends for a
 * PaymentSuccessFragment. It always hides the fragment's progress bar first. On status 1 it shows
 * the error text in a dialog, and on status 2 it shows the server's ResponseBaseDTO message. On
 * status 0 it enables the session, cancels the order's notification, marks the fragment "served",
 * raises the view model's visibility flag and redraws the order QR. All dialogs and UI updates
 * after that first step run only while the fragment is still added.
 */
package app.dinein

import android.app.NotificationManager
import android.view.View
import app.AppSession
import app.AppUtils
import com.pririnex.daldazo.models.ResponseBaseDTO
import app.libraries.ApiResponse
import app.network.RequestCallback
import org.json.JSONException
import app.viewmodel.OrderDetailsViewModel

class CancelOrderCallback(
    val fragment: PaymentSuccessFragment,
    val orderId: String
) : RequestCallback {

    override fun deliver(str: String, status: Int, error: String?, obj: ApiResponse?) {
        fragment.binding.loadingProgressBar.visibility = View.GONE
        if (status != 0) {
            if (status == 1) {
                if (fragment.isAdded) {
                    AppUtils.showMessageDialog(fragment.requireActivity(), "", error)
                }
            } else if (status == 2) {
                val response = obj?.data as ResponseBaseDTO
                if (fragment.isAdded) {
                    AppUtils.showMessageDialog(fragment.requireActivity(), "", response.message)
                }
            }
        } else {
            try {
                // The session flag is set before the isAdded check, so it changes even when the
                // fragment has already been detached.
                AppSession.sharedInstance.enabled = true
                if (!fragment.isAdded) {
                    return
                }
                val notificationManager = fragment.requireActivity().applicationContext.getSystemService(
                    "notification"
                ) as NotificationManager
                // The notification id is the last four characters of the second "Z"-separated part
                val orderParts = Regex("Z").split(orderId, 0).toTypedArray()
                val idPart = orderParts[1]
                // For example, an orderId of "ABCZ123456" splits into ["ABC", "123456"], and
                // "3456" becomes notification id 3456.
                notificationManager.cancel(idPart.substring(idPart.length - 4).toInt())
                fragment.orderStatus = "served"
                (fragment.`viewModel$delegate`.value as OrderDetailsViewModel).visibilityFlag.value = true
                // The QR is rendered again with an empty item list and empty strings, keeping only
                // the order id.
                PaymentSuccessFragment.renderOrderQr(fragment, ArrayList(), orderId, "", "")
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
        }
    }

}
