/*
 * Clears isSubmitting before anything else, whatever the outcome. For type 0 it also sets
 * slotDetails to true once the seat list is published. Types 1 and 2 pass the raw jsonobject text
 * to errorMessage, and any other type changes nothing further.
 */
package app.booking

import android.app.Application
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.compass.R
import com.pririnex.daldazo.models.seatbooking.SeatsListingResponse

/**
 * Writes the seats of a seat listing response to the view model's `cartItems`,
 * or an error message to `errorMessage`.
 */
class SeatListingCallback(private val viewModel: SeatBookingViewModel) : RequestCallback {

    override fun deliver(key: String?, apirequestType: Int, jsonobject: String?, apiResponse: ApiResponse?) {
        viewModel.isSubmitting.setValue(false)
        when (apirequestType) {
            0 -> {
                try {
                    // Null or differently typed data fails this cast and falls to the generic
                    // error string below.
                    val seatlistingresponse = apiResponse?.data as SeatsListingResponse
                    viewModel.cartItems.setValue(seatlistingresponse.result?.seatbooking)
                    viewModel.slotDetails.setValue(true)
                } catch (e: Exception) {
                    viewModel.errorMessage.setValue(viewModel.getApplication<Application>().getString(R.string.something_went_wrong))
                }
            }

            1 -> viewModel.errorMessage.setValue(jsonobject)

            2 -> viewModel.errorMessage.setValue(jsonobject)
        }
    }
}
