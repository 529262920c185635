/*
 * Receives results of the unified cart options requests and writes them into CartSummaryViewModel
 * state, rolling back a rejected option on failure. The tag tells apart the option request from
 * the address request.
 */
package app.cart2

import app.AppUtils
import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.menu.UnifiedCartOptionsResponse

class CartOptionsCallback(
    private val viewModel: CartSummaryViewModel,
    private val optionsItem: OptionsItem?,
    private val activity: CartSummaryActivity
) : RequestCallback {

    override fun deliver(
        tag: String?,
        status: Int,
        message: String?,
        response: ApiResponse?
    ) {
        // Both are reset on every delivery, so totalPrice stays 0.0 unless a successful
        // cart_extra_charges response sets it.
        viewModel.placingOrder.value = false
        viewModel.totalPrice.value = 0.0

        // Status values other than 0, 1 and 2 only get the resets above.
        when (status) {
            0 -> {
                try {
                    // A null response or data of another type throws here and is ignored, which
                    // leaves the reset values in place.
                    val data = response?.data as UnifiedCartOptionsResponse
                    when (data.type) {
                        "message" -> {
                            viewModel.buildDisclaimer(data.displayMessage ?: "")
                        }
                        "cart_extra_charges" -> {
                            viewModel.totalPrice.value = data.deliveryPrice ?: 0.0
                        }
                    }
                } catch (e: Exception) {}
                try {
                    if (tag == "UNIFIED_CART_OPTIONS") {
                        viewModel.cartEnabled.value =  true
                        viewModel.refreshOnOptionChange(optionsItem)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1, 2 -> try {
                when (tag) {
                    "UNIFIED_CART_OPTIONS" -> {
                        // Removes the rejected option from the manager's selected extras and
                        // re-enables the cart.
                        CartManager2.getInstance().extraOptions.remove(optionsItem?.id)
                        viewModel.cartEnabled.value = true
                    }
                    "UNIFIED_CART_OPTIONS_ADDRESS" -> {
                        viewModel.warningMessage.value = message
                    }
                }
                // An alert is shown for either failing tag whenever a message is present.
                if (!message.isNullOrEmpty()) {
                    AppUtils.showAlert(activity, "", message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
