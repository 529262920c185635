/*
 * Handles the reply to a slot booking request for a SeatBookingViewModel, always clearing
 * isSubmitting first. For type 0 it builds seat details from the seat options held in CartManager2
 * and marks the view model's selectedSlot as booked with the returned QR code. It then clears
 * those options and publishes the slot through slot. Type 2 reads the message from a
 * ResponseBaseDTO, and type 1 passes the raw text to errorMessage.
 */
package app.booking

import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.foodcourt.SlotBookDTO
import com.pririnex.daldazo.models.ordersandslots.SeatDetails

class SlotBookingCallback(private val viewModel: SeatBookingViewModel) : RequestCallback {

    override fun deliver(key: String?, apirequestType: Int, jsonobject: String?, apiResponse: ApiResponse?) {
        viewModel.isSubmitting.setValue(false)
        when (apirequestType) {
            0 -> {
                try {
                    val slotBookDTO = apiResponse?.data as SlotBookDTO
                    var seatDetails: SeatDetails? = null
                    // Each selected seat replaces the details, so the last one is kept
                    CartManager2.getInstance().extraOptions.forEach { (_, uid) ->
                        try {
                            // The title is looked up by option id in the first cart item's options
                            // map. A non-String id or value, or an empty list, throws and that
                            // seat is skipped; a missing entry gives a null title.
                            val seattitle =
                                viewModel.cartItems.value?.get(0)?.options?.get(uid as String) as String?

                            seatDetails = SeatDetails(seattitle, null)
                        } catch (e: Exception) {
                        }
                    }
                    viewModel.selectedSlot?.seatDetails = seatDetails
                    viewModel.selectedSlot?.user_booked = true
                    viewModel.selectedSlot?.qrcode = slotBookDTO.qrcode
                    CartManager2.getInstance().extraOptions.clear()
                    viewModel.slot.setValue(viewModel.selectedSlot)
                    return
                } catch (e: Exception) {

                }
                // Any failure above skips the return, so the raw response text becomes the error
                // message.
                viewModel.errorMessage.setValue(jsonobject)
            }
            2 -> {
                try {
                    val errorsubscription = apiResponse?.data as ResponseBaseDTO
                    viewModel.errorMessage.setValue(errorsubscription.component2())
                } catch (e: Exception) {
                }
            }
            1 -> viewModel.errorMessage.setValue(jsonobject)
        }
    }
}
