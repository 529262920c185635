package app.viewmodel

import app.libraries.ApiResponse
import app.network.RequestCallback

/**
 * Reply of the meal-card link request (LINKSODEXOCARD, sent by customize.ViewClickHandler kind 7):
 * the link page to open, or the message of a failure, handed to the payment screen's view model.
 */
class LinkSodexoCallback(private val viewModel: PaymentInfoViewModel) : RequestCallback {

    override fun deliver(tag: String?, status: Int, message: String?, response: ApiResponse?) {
        if (status == 0) {
            viewModel.linkData.setValue(message)
        } else {
            viewModel.message.setValue(message)
        }
    }
}
