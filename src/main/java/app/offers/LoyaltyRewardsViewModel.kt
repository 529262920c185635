/*
 * Loads loyalty points and rewards for the session's current location as soon as the view model is
 * created, and exposes them as LiveData. loadRewards raises loading and builds a callback, then
 * registers that callback with the session's auth manager and posts the request as JSON. On status
 * 0 the callback fills loyaltyPoints and rewards; on statuses 1 and 2 it stores a message and
 * raises errorShown. Without an auth manager nothing is sent and loading is cleared at once.
 */
package app.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.network.ApiRequest
import app.network.ApiResponseHandler2
import app.network.RequestCallback
import com.pririnex.daldazo.models.offer.LoyaltyRewardsRequest
import com.pririnex.daldazo.models.offer.LoyaltyRewardsResponse

class LoyaltyRewardsViewModel(mApplication: Application) : AndroidViewModel(mApplication) {

    @JvmField val rewards = MutableLiveData<ArrayList<Any>>()
    @JvmField val loyaltyPoints = MutableLiveData<Int>()
    @JvmField val loading = MutableLiveData(false)
    /**
     * This is a plain field, set before errorShown is posted, so an observer of errorShown reads
     * the matching text.
     */
    var errorMessage = ""
    @JvmField val errorShown = MutableLiveData(false)

    init {
        loadRewards()
    }

    fun loadRewards() {
        AppSession.session
        val location = AppSession.session.location
        // When there is no location, the request is built with a null location id.
        val requestObject = LoyaltyRewardsRequest(location?.locationid)
        loading.value = true

        AppSession.session
        val authManager = AppSession.session.authManager

        if (authManager != null) {

            val listener: RequestCallback = object : RequestCallback {
                override fun deliver(tag: String?, statusCode: Int, error: String?, response: ApiResponse?) {
                    loading.value = false
                    when (statusCode) {
                        0 -> {
                            val responseObject = response?.data as LoyaltyRewardsResponse
                            loyaltyPoints.value = responseObject.loyaltyPoints
                            // Each reward is copied into a fresh list, so the rewards LiveData
                            // receives a new instance on every successful load.
                            val rewardList = ArrayList<Any>()
                            responseObject.rewards.forEach {
                                rewardList.add(it)
                            }
                            rewards.value = rewardList
                        }
                        1, 2 -> {
                            // When the error is null, a generic message is used so the dialog
                            // never shows empty text.
                            errorMessage = error ?: "Something went wrong. Please try again."
                            // postValue delivers the flag later on the main thread, not
                            // immediately.
                            errorShown.postValue(true)
                        }
                    }
                }
            }
            authManager.trackRequest(listener)

            val apiResponseHandler2 = ApiResponseHandler2(authManager, listener, 0)
            val apiRequest = ApiRequest(apiResponseHandler2, listener, "LOYALTY_REWARDS")

            val path = "v2/app/loyaltyandrewards"
            apiRequest.sendJson(1, path, JsonMapper().toJson(requestObject))
        } else {
            // Loading is cleared here so the indicator does not stay on when no request was made.
            loading.value = false
        }
    }
}
