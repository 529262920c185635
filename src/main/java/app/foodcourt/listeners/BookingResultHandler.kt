/*
 * Turns the outcome of a slot-booking request into a view-state event on the owning view model.
 * Priority 0 publishes the BookDynamicSlotResponse as BookedDynamicSlot, and priorities 1 and 2
 * publish the message as an error.
 */
package app.foodcourt.listeners

import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.foodcourt.BookDynamicSlotResponse

class BookingResultHandler(private val owner: FoodCourtViewModel)
    : RequestCallback {

    override fun deliver(
        tag: String?,
        priority: Int,
        message: String?,
        response: ApiResponse?
    ) {
        when (priority) {
            0 -> {
                val result = response?.data as BookDynamicSlotResponse
                result.toString()
                owner.viewState.value = FoodCourtEvent.BookedDynamicSlot(result)
            }
            // A null message publishes nothing, and any other priority is ignored.
            1, 2 -> message?.let {
                owner.viewState.value = FoodCourtEvent.ShowErrorMessage(it)
            }
        }
    }
}
