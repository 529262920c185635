/*
 * Routes a partial-modify server reply into OrderHistoryViewModel2 by result code. Code 0 stores
 * the response, refills foodList and refundList, then posts Retry. Code 1 posts ShowFailure, and
 * code 2 posts ShowErrorMessage with the server's message added. Each of these three branches ends
 * with refreshOrderList, so Reload follows 300 ms later. Any other code changes nothing.
 */
package orderhistory

import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.order.RefundDetails
import com.pririnex.daldazo.models.order.ResponsePartialOrderModify
import app.libraries.ApiResponse
import app.network.RequestCallback
import org.json.JSONObject

class PartialOrderModifyCallback(
    val viewModel: OrderHistoryViewModel2
) : RequestCallback {

    override fun deliver(tag: String?, code: Int, message: String?, response: ApiResponse?) {
        when (code) {
            0 -> {
                viewModel.modifyResponse =
                    response?.data as ResponsePartialOrderModify

                // Clearing first stops a repeated reply from adding duplicate entries.
                viewModel.foodList.clear()
                viewModel.refundList.clear()

                viewModel.modifyResponse?.let {
                    viewModel.foodList.addAll(it.foodOrderedList)

                    // Refund details arrive as a JSON object of key/value pairs
                    it.refund_details.toString().let { json ->
                        val jsonObject = JSONObject(json)
                        // Each key of the refund object becomes one RefundDetails that holds the
                        // key and its value as a string.
                        jsonObject.keys().forEach { key ->
                            val value = jsonObject.getString(key)
                            viewModel.refundList.add(RefundDetails(key, value))
                        }
                    }
                }

                viewModel.orderState.value = OrderHistoryEvent.Retry.INSTANCE
                viewModel.refreshOrderList()
            }

            1 -> {
                viewModel.orderState.value =
                    OrderHistoryEvent.ShowFailure(
                        code.toString() + message
                    )
                viewModel.refreshOrderList()
            }

            2 -> {
                val resultObject = response?.data as ResponseBaseDTO
                // A null message is written out as "null" before the line break.
                val errorMessage =
                    message + "\n" + resultObject.message

                viewModel.orderState.value =
                    OrderHistoryEvent.ShowErrorMessage(errorMessage)
                viewModel.refreshOrderList()
            }
        }
    }
}
