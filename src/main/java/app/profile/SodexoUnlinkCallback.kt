/*
 * Handles the reply to a Sodexo unlink request. On status 0 it marks the user unlinked, clears the
 * cart's sodexo option and posts false to sodexoUnlinked; otherwise it only shows an error.
 */
package app.profile

import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.ResponseBaseDTO

internal class SodexoUnlinkCallback(private val viewModel: ProfileViewModel): RequestCallback {
    override fun deliver(dataId: String?, statusCode: Int, message: String?, response: ApiResponse?) {
        // Cleared first, so any progress message ends whatever the outcome.
        viewModel.statusMessage.value = null
        // Statuses 0 and 2 carry a ResponseBaseDTO body; a failure without one (status 1) has none.
        val respData = response?.body as? ResponseBaseDTO
        when(statusCode){
            0->{
                viewModel.errorMessage.value = respData?.message
                viewModel.user.value?.sodexoLinked = false
                CartManager2.instance.sodexoOption = null
                viewModel.sodexoUnlinked.value = false
            }
            2 -> {
                viewModel.errorMessage.value = respData?.message
            }
            else->{
                // With no body to read, the callback's own message is shown.
                viewModel.errorMessage.value = message
            }
        }
    }
}
