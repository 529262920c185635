/*
 * Handles the reply to a location lookup made from the access-code screen. It clears the loading
 * state, and on success stores the first returned location in the session and in the "locationdto"
 * preferences. It then finds the Country whose dial prefix matches the location's default, saves
 * it under "countrycode", and opens OTP verification or login/sign-up depending on the location's
 * auth fields.
 */
package app.accesscode

import android.content.Context
import android.content.Intent

import com.pririnex.compass.R
import com.pririnex.daldazo.accesscode.AccessCodeActivity
import com.pririnex.daldazo.login.LoginOrSignUpActivity
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.location.Country
import com.pririnex.daldazo.models.location.LocationArray

import app.AppSession
import app.AppUtils
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.network.RequestCallback

class LocationResponseHandler(val activity: AccessCodeActivity) : RequestCallback {
    override fun deliver(caller: String?, code: Int, result: String?, _landmark: ApiResponse?) {
        // Cleared before any branch, so the start button is enabled again whatever the code,
        // including codes that no branch handles.
        activity.setLoading(false)
        if (code == 0) {
            // Code 0 expects data to be a LocationArray; the cast throws if it is anything else or
            // null.
            val response = _landmark?.data as LocationArray
            if (response.result.size > 0) {
                // Only the first location is used, and it becomes the session location that the
                // prefix lookup and auth-field check below read.
                AppSession.session.location = response.result[0]
                activity.getSharedPreferences("locationdto", Context.MODE_PRIVATE).edit()
                        .putString("locationdto", JsonMapper().toJson(response.result[0])).apply()
                val countrycodePrefix = AppSession.session.location!!.defaultcountrycodeprefix
                val countryAdapter: Array<String> = AppUtils.countryCodeEntries
                var country: Country? = null
                // Entries are "<dial prefix>,<country code>"; pick the one matching the location's prefix
                for (country1 in countryAdapter) {
                    val item = country1.split(",").toTypedArray()
                    val countryPrefix = item[0]
                    val code = item[1]
                    // Matching is on the dial prefix, e.g. a default prefix of "44" against the
                    // entry "44,GB" gives name "GB", code "GB", mobileCode "44"; with no match,
                    // country stays null.
                    if (countrycodePrefix == countryPrefix) {
                        val name = "" + code
                        country = Country()
                        country.name = name
                        country.code = code
                        country.mobileCode = countryPrefix
                        break
                    }
                }
                // Saved after the loop, so an unmatched prefix passes a null country to toJson.
                activity.getSharedPreferences("countrycode", Context.MODE_PRIVATE).edit()
                        .putString("countrycode", JsonMapper().toJson(country)).apply()
                // Locations without signup and login fields go straight to OTP verification
                if (AppSession.session.location!!.authSettings.signup.fields.isEmpty() && AppSession.session.location?.authSettings?.login?.fields?.isEmpty()!!) {
                    activity.startActivity(Intent(activity, OTPVerificationActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginOrSignUpActivity::class.java))
                }
            } else {
                AppUtils.showMessage(activity, "", activity.getString(R.string.access_code_not_found))
            }
        } else if (code == 1 || code == 2) {
            val response = _landmark?.data as ResponseBaseDTO
            AppUtils.showMessage(activity, response.result, response.message)
        }
    }
}
