/*
 * Handles the reply to adding a reward for LoyaltyRewardsViewModel. It clears loading first.
 * Status 0 shows the new point balance and calls loadRewards to refetch the list, which raises
 * loading again. Statuses 1 and 2 store the error, falling back to a generic message, and raise
 * errorShown.
 */
package app.offers

import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.offer.RewardAddResponse

class RewardAddCallback(private val viewModel: LoyaltyRewardsViewModel) : RequestCallback {
    override fun deliver(tag: String?, statusCode: Int, error: String?, response: ApiResponse?) {
        viewModel.loading.value = false
        when (statusCode) {
            0 -> {
                val responseObject = response?.data as RewardAddResponse
                viewModel.loyaltyPoints.value = responseObject.loyaltyPoints
                viewModel.loadRewards()
            }
            1, 2 -> {
                viewModel.errorMessage = error ?: "Something went wrong. Please try again."
                viewModel.errorShown.postValue(true)
            }
        }
    }

}
