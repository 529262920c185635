/*
 * A dialog button listener whose variant decides how target and argument are cast and what
 * happens. Variant 0 sends an order-served request for a PaymentSuccessFragment and an order id.
 * Variant 1 returns a reward code to OffersAndDiscountsActivity. Any other variant passes a string
 * to a ConfirmButtonListeners. The caller must pair each variant with matching argument types, or
 * the casts fail on click.
 */
package app.dinein

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.AppSession
import com.pririnex.daldazo.models.account.GenericAppControllerDTO
import com.pririnex.daldazo.models.offer.Reward
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity
import db.ConfirmButtonListeners
import app.network.ApiRequest
import app.network.ApiResponseHandler
import app.network.RequestManager
import com.google.gson.Gson

class DialogClickListener(val target: Any?, val argument: Any?, val variant: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (variant) {
            0 -> {
                val fragment = target as PaymentSuccessFragment
                val orderId = argument as String
                // The spinner is shown here and is hidden again only in
                // CancelOrderCallback.deliver.
                fragment.binding.loadingProgressBar.visibility = View.VISIBLE
                val genericAppControllerDTO = GenericAppControllerDTO()
                genericAppControllerDTO.orderid = orderId
                // The stored cookie goes into the request body, and an empty string is used when
                // none has been saved.
                genericAppControllerDTO.cookie = fragment.requireContext().getSharedPreferences(
                    "cookie",
                    Context.MODE_PRIVATE
                ).getString("cookie", "")
                val authManager: RequestManager? = AppSession.sharedInstance.authManager
                // Without an authManager no request is built or sent.
                if (authManager != null) {
                    val slotsCallback = CancelOrderCallback(fragment, orderId)
                    // The same callback instance is registered with the manager and then passed to
                    // both the handler and the request, so the reply reaches CancelOrderCallback.
                    authManager.trackRequest(slotsCallback)
                    // Branch 11 delivers the ResponseBaseDTO reply of a service call (0 success, 2 refused).
                    val handler = ApiResponseHandler(authManager, slotsCallback, 11)
                    // Posts the DTO, serialized to JSON by Gson, to the order-served path under
                    // the tag "SLOTS_CANCEL".
                    ApiRequest(handler, slotsCallback, "SLOTS_CANCEL").sendJson(
                        1,
                        "v2/app/service/orderserved",
                        Gson().toJson(genericAppControllerDTO)
                    )
                }
            }
            1 -> {
                val reward = target as Reward
                val offersAndDiscountsActivity = argument as OffersAndDiscountsActivity
                val intent = Intent()
                // Discount type 2 together with the reward code is the result handed back to
                // whoever started the activity.
                intent.putExtra("SELECTED_DISCOUNT_TYPE", 2)
                intent.putExtra("EXTRAS_SELECTED_DISCOUNT_CODE", reward.code)
                // -1 is Activity.RESULT_OK. The result must be set before finish() so that it is
                // delivered.
                offersAndDiscountsActivity.setResult(-1, intent)
                dialogInterface.cancel()
                offersAndDiscountsActivity.finish()
            }
            else -> {
                val status = argument as String
                // The dialog is closed before onConfirm runs, and the argument string is forwarded
                // unchanged.
                dialogInterface.cancel()
                (target as ConfirmButtonListeners).onConfirm(status)
            }
        }
    }
}
