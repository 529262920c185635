package app.mivifen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.cart.CartManager2
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.network.ApiRequest
import app.network.RequestCallback
import app.network.ResponseHandler
import com.pririnex.daldazo.models.Address
import com.pririnex.daldazo.models.AddressManagementModel
import com.pririnex.daldazo.models.BaseRequest

/**
 * ViewModel for managing address-related data and operations.
 *
 * This ViewModel handles the business logic for address management including:
 * - Loading addresses from the API
 * - Managing loading states
 * - Handling errors
 *
 * @property isLoading LiveData tracking whether an operation is in progress
 * @property errorMessage LiveData containing any error messages
 * @property addresses LiveData containing the list of user addresses
 */
class AddressViewModel2(myApplication: Application) : AndroidViewModel(myApplication) {

    /** Refresh state flag, initially false. */
    @JvmField
    val isRefreshing = MutableLiveData(false)

    /** The same LiveData as [isRefreshing], under the name the delete callback uses. */
    @JvmField
    val refreshing = isRefreshing

    /** Loading state flag: true when a network operation is in progress */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val loading = isLoading

    /** Error message for displaying user-friendly error information */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val error = errorMessage

    /** List of user's saved addresses */
    @JvmField
    val addresses = MutableLiveData<ArrayList<Address>>()


    // ============================= API Calls =============================

    /**
     * Loads user addresses from the API.
     *
     * Makes a request to fetch the address list and updates the LiveData
     * with the results.
     *
     * @param setDefault when `true`, marks each address as default or not (against the
     *   address selected in [CartManager2], or else [AddressManagementModel.addressDefault]),
     *   selects an address in [CartManager2] if none is selected yet and flags the
     *   selected address as default.
     */
    fun loadAddresses(setDefault: Boolean) {
        try {

            isLoading.value = true

            // The shared session is loaded first so authManager can be read from it.
            AppSession.session
            val handler = AppSession.sharedInstance.authManager

            // With no auth manager, no request is sent, no error is reported and isLoading stays
            // true.
            handler?.let { session ->

                val callback = object : RequestCallback {
                    override fun deliver(tag: String?,
                                         status: Int,
                                         failReason: String?,
                                         result: ApiResponse?
                    ) {

                        // Cleared before the status check so that both success and failure end the
                        // loading state.
                        isLoading.value = false

                        // Only status 0 counts as success; any other status publishes failReason,
                        // which may be null.
                        if (status == 0) {

                            // A null body, or a body of another type, makes this cast throw.
                            val response = result?.data as AddressManagementModel

                            // Pluck out the list from the response
                            val value = response.data
                            // A null or empty list is published as it is, and CartManager is left
                            // untouched.
                            if (value.isNullOrEmpty()) {
                                addresses.value = value
                                return
                            }

                            if (setDefault) {
                                value.forEach { item ->
                                    // Stamp the default flag on every address: compare with the
                                    // address selected in CartManager if there is one, else with
                                    // the server's default.
                                    item.addressDefault = if (CartManager2.getInstance().customAddress != null) {
                                        // Matching is by name, so every address sharing the
                                        // selected name is flagged as default.
                                        item.name == CartManager2.getInstance().customAddress?.getName()
                                    } else {
                                        item.name == response.addressDefault
                                    }

                                    // If this item is the address currently selected in CartManager,
                                    // replace the stored reference with it.
                                    if (item.name == CartManager2.getInstance().customAddress?.getName()) {
                                        // The selected address is swapped for the freshly loaded
                                        // object with the same name, so later flag changes apply
                                        // to the item in the published list.
                                        CartManager2.getInstance().setCustomAddress(item)
                                    }

                                }
                                // No address selected yet: pick one.
                                if (CartManager2.getInstance().customAddress == null) {
                                    // In the other branch, the first address is used when no loaded
                                    // address carries the server's default name.
                                    if (response.addressDefault.isNullOrEmpty()) {
                                        // Server has no default name: fall back to an
                                        // element picked from the list.
                                        CartManager2.getInstance().setCustomAddress(value.first())
                                    } else {
                                        // Find and select the address the server flagged as default.
                                        val defaultItem = value.firstOrNull { it.name == response.addressDefault } ?: value.first()
                                        CartManager2.getInstance().setCustomAddress(defaultItem)
                                    }
                                }
                                // Ensure the currently selected address always has the
                                // default flag set to true after loading.
                                CartManager2.getInstance().customAddress?.addressDefault = true
                            }

                            // Publish the processed list to the UI bound LiveData
                            addresses.value = value

                            // Returning here leaves errorMessage unchanged on success.
                            return
                        }

                        // Report the failure reason.
                        errorMessage.value = failReason
                    }
                }

                val request = BaseRequest()
                // The callback is handed to the session before the request is sent.
                session.trackRequest(callback)
                ApiRequest(ResponseHandler(session, callback, 3), callback, "USER_ADDRESS")
                    .sendJson(
                        0,
                        "v2/app/user/address/list",
                        JsonMapper().toJson(request)
                    )
            }

        } catch (e: Exception) {
            // Failures here are only printed; errorMessage is not set and isLoading may stay true.
            e.printStackTrace()
        }
    }


}
