/*
 * Extends Volley's JsonObjectRequest to send the stored cookie or session value, and a User-Agent
 * with an app marker, on every request. It also saves those values from response headers into
 * SharedPreferences. Parsing copies the HTTP status into the owning ApiRequest, whose success
 * listener reads it later. Requests are given IMMEDIATE priority.
 */
package app.network

import android.content.Context
import app.AppSession
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import java.net.HttpCookie

class CookieHeaderRequest(method: Int, url: String?, jsonRequest: JSONObject?, private val apiRequest: ApiRequest, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
    /**
     * Passing some request headers
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()

        val appSession = AppSession.session
        // Both values use the same cookie header key, so a non-empty session overwrites the cookie
        // value set here.
        if (appSession.appContext!!.getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", "") != "") {
            params["cookie"] =
                "cookie=" + appSession.appContext!!.getSharedPreferences("cookie", Context.MODE_PRIVATE)
                    .getString("cookie", "")
        }
        val session = appSession.appContext!!.getSharedPreferences("session", Context.MODE_PRIVATE)
            .getString("session", "")
        if (!session.isNullOrEmpty()) {
            params["cookie"] =
                "session=" + appSession.appContext!!.getSharedPreferences("session", Context.MODE_PRIVATE)
                    .getString("session", "")
        }

        // The user agent is resolved once and cached in AppSession; the fixed string is used only
        // when the http.agent property is null.
        if (appSession.userAgent == null) {
            val agent = System.getProperty("http.agent")
            appSession.userAgent = agent
                ?: "Mozilla/5.0 (Linux; Android 6.0.1; Nexus 5 Build/MMB29K; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/44.0.2403.117 Mobile Safari/537.34"
        }
        params["User-Agent"] = appSession.userAgent + " MealApp/27"
        return params
    }

    /**
     * Records the status code and stores the session and cookie values sent in the response headers.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        apiRequest.statusCode = response.statusCode
        for (h in response.allHeaders!!) {
            // Cookies are read from both apiKey and Set-Cookie headers; HttpCookie.parse throws
            // IllegalArgumentException on a value it cannot parse.
            if (h.name.equals("apiKey", ignoreCase = true) || h.name.equals("Set-Cookie", ignoreCase = true)) {
                val cookies = HttpCookie.parse(h.value)

                for (cookie in cookies) {
                    if (cookie.name == "session") {
                        AppSession.session.appContext!!
                            .getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("session", cookie.value).apply()
                    }
                    // A cookie value clears the stored session and keeps only the text before the
                    // first semicolon, with cookie= removed, so cookie=abc;x is stored as abc.
                    if (cookie.name == "cookie") {
                        AppSession.session.appContext!!
                            .getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("session", "").apply()
                        AppSession.session.appContext!!
                            .getSharedPreferences("cookie", Context.MODE_PRIVATE).edit()
                            .putString("cookie", cookie.value?.replace("cookie=", "")?.split(";")?.get(0)).apply()
                    }
                }
            }
        }
        // The parent then builds the JSONObject from the response body.
        return super.parseNetworkResponse(response)
    }

    override fun getPriority(): Request.Priority {
        return Request.Priority.IMMEDIATE
    }
}
