/*
 * Runs the wallet network calls and publishes their results through LiveData. requestWalletAction
 * sends a named action through the session's auth manager and, on success, routes the reply by
 * that action name. recharge fills rechargeResult; verifyrecharge updates balance and the cached
 * balance, then reloads the details; getrechargedetails fills walletDetails; getrechargelink
 * shares a message. loading is set true before each call and false when a reply is delivered, and
 * requestTermsAndConditions follows the same pattern to open the terms page.
 */
package ui.wallet

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.AppUtils
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.home.account.WalletActivity
import com.pririnex.daldazo.models.CheckOutOrderExtras
import com.pririnex.daldazo.models.account.GenerateAndShareLink
import com.pririnex.daldazo.models.account.GenericAppControllerDTO
import com.pririnex.daldazo.models.account.WalletDetailsDTO
import org.json.JSONException
import org.json.JSONObject

class WalletViewModel(private val application: Application) : AndroidViewModel(application) {
    /**
     * All four holders are set with setValue, which must run on the main thread, so each deliver
     * call has to arrive there.
     */
    val loading = MutableLiveData<Boolean>()
    val walletDetails = MutableLiveData<WalletDetailsDTO>()
    val rechargeResult = MutableLiveData<CheckOutOrderExtras>()
    val balance = MutableLiveData<Double>()

    @JvmField
    var nonce = ""

    fun requestWalletAction(walletActivity: WalletActivity, action: String, extra: String?, extraId: Int?) {
        loading.setValue(true)

        // A recharge followed by verifyrecharge therefore sends the same nonce twice, while every
        // other action gets a fresh one.
        if (action != "verifyrecharge" && action != "getrechargedetails")
            nonce = AppUtils.generateNonce()

        val requestCallback = object : RequestCallback {
            override fun deliver(key: String?, code: Int, message: String?, response: ApiResponse?) {
                // loading is cleared for every result code, including codes not handled below.
                loading.setValue(false)

                when (code) {
                    0 -> {
                        when (action) {
                            "recharge" -> {
                                val mapper = Gson()
                                // The data is turned into text and parsed back with Gson, so its
                                // toString form must be JSON that matches CheckOutOrderExtras.
                                val orderExtras: CheckOutOrderExtras = mapper.fromJson(response?.data.toString(), CheckOutOrderExtras::class.java)
                                rechargeResult.setValue(orderExtras)
                            }
                            "verifyrecharge" -> {
                                // Any failure here, such as data that is not a JSONObject, is
                                // dropped silently, and then no details reload is made.
                                try {
                                    val jsonObject = response?.data as JSONObject
                                    // A missing key or a non-numeric value gives null here, which
                                    // skips the cache write but not the details reload.
                                    val newBalance = (jsonObject.opt("balance") as? Number)?.toDouble()
                                    balance.setValue(newBalance)

                                    newBalance?.run {
                                        val walletBalance = this.toString()
                                        val sharedPreferences = walletActivity.getSharedPreferences("smart_cash", Context.MODE_PRIVATE)
                                        val editor = sharedPreferences.edit()
                                        editor.putString("smart_cash", walletBalance)
                                        editor.apply()
                                    }

                                    // The reload keeps the current nonce and ends by setting
                                    // walletDetails with the refreshed figures.
                                    requestWalletAction(walletActivity, "getrechargedetails", null, null)
                                } catch (ex: Exception) {
                                    /* Do nothing */
                                }
                            }
                            "getrechargedetails" -> walletDetails.setValue(response?.data as WalletDetailsDTO?)
                            "getrechargelink" -> {
                                val generateAndShareLink = response?.data as GenerateAndShareLink
                                AppUtils.shareText(walletActivity, generateAndShareLink.message)
                            }
                        }
                    }
                    // Codes other than 0, 1 and 2 only clear loading.
                    1, 2 -> {
                        if (action == "verifyrecharge")
                            AppUtils.showResultDialog(walletActivity, walletActivity.getString(R.string.failed_recharge), "fail")
                        else
                            AppUtils.showAlert(walletActivity, "", message)
                    }
                }
            }
        }

        // If authManager is null, no request goes out and loading stays true.
        AppSession.session.authManager?.recharge(requestCallback, action, nonce, extra, extraId)
    }

    fun requestTermsAndConditions(activity: WalletActivity) {
        loading.setValue(true)

        val genericAppControllerDTO = GenericAppControllerDTO()
        genericAppControllerDTO.action = "ewallettermsandconditions"

        val requestCallback = object : RequestCallback {
            override fun deliver(key: String?, code: Int, message: String?, response: ApiResponse?) {
                loading.setValue(false)

                when (code) {
                    0 -> {
                        // Only a success reply carrying this key is acted on; any other key is
                        // ignored.
                        if (key == "FEEDBACKEENDPOINTCHECK") {
                            try {
                                // The data must be a JSON string with a url field, which opens in
                                // a web view titled with the terms_and_conditions string.
                                val jsonObject = JSONObject(response!!.data as String)
                                AppUtils.openWebView(activity, jsonObject.getString("url"), application.getString(R.string.terms_and_conditions), false)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    1, 2 -> {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        AppSession.session.authManager?.postGenericAppController(requestCallback, genericAppControllerDTO)
    }
}
